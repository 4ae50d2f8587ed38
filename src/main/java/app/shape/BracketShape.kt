/*
 * Builds and hit-tests a rotatable bracket drawn as an open four-point step: a run along the top
 * edge, a vertical drop at handleOffset, and a run along the bottom edge, mirrored when flipped.
 * updateSizes derives every size from baseWidth. rebuildPath turns the BracketPoints output into
 * shapePath and then refreshes the rectangular innerPath. isInsideBody tests either the step or
 * that rectangle, depending on the style mode.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.crop2.SizeF
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class BracketShape(
    bounds: IntSize,
    startX: Float,
    startY: Float,
    position: PointF
) : RotatableShape(bounds, startX, startY, position) {

    /**
     * updateSizes must run before rebuildPath, because rebuildPath reads mainSize and
     * handleOffset.
     */
    init {
        setDrawOrder()
        updateSizes()
        setDefaultMode(0)
        paintConfig.color = Color.BLACK
        paintStyle.color = Color.WHITE
        paintStyle.alpha = 80

        rebuildPath()
    }

    override fun setSecondaryOrder(){
        defaultHandles.clear()
        defaultHandles.add(0)
        defaultHandles.add(2)
    }

    override fun canResize(): Boolean {
        return false
    }

    override fun getHandleRatio(): Float {
        return 0.1f
    }

    /**
     * With baseWidth 100, s = 10, giving mainSize 40 by 10, handleSize 20 by 10 and
     * minHandleOffset 10; handleOffset goes back to 0, so the vertical drop sits at the centre.
     */
    override fun updateSizes() {
        val s = baseWidth * 0.1f
        mainSize.width = s * 4f
        mainSize.height = s
        handleSize.width = s * 2f
        handleSize.height = s
        handleOffset = 0f
        minHandleOffset = s
    }

    override fun setDrawOrder() {
        handles.clear()
        handles.add(1)
        handles.add(2)
        handles.add(3)
        handles.add(4)
        handles.add(7)
        handles.add(0)
    }

    /**
     * Reuses shapePath when present and resets it; the points are joined but never closed, so the
     * bracket stays an open polyline whose bounds are then rebuilt from the new sizes.
     */
    override fun rebuildPath() {
        val offset = handleOffset
        val flipped = flipped
        val sourcePoints = BracketPoints.buildPoints(mainSize, offset, flipped)
        val targetPath = shapePath ?: Path()
        shapePath = targetPath
        targetPath.reset()

        for (index in sourcePoints.indices) {
            val point = sourcePoints[index]
            if (index == 0) {
                targetPath.moveTo(point.x, point.y)
            } else {
                targetPath.lineTo(point.x, point.y)
            }
        }

        buildBoundsPath()
    }

    /**
     * The bounds include the stroke width, so they are rebuilt after the base class applies the
     * mode.
     */
    override fun setStyleMode(mode: Int) {
        super.setStyleMode(mode)
        buildBoundsPath()
    }

    override fun isFillable(): Boolean {
        return false
    }

    /**
     * Builds a closed rectangle centred on the origin, padded by a fifth of handleSize.height and,
     * vertically, by the stroke width. Example: mainSize 40 by 10, handleSize.height 10 and stroke
     * 2 give half extents 21 and 7.
     */
    fun buildBoundsPath() {
        val halfWidth = (handleSize.height * 0.2f + mainSize.width) * 0.5f
        val halfHeight = (handleSize.height * 0.2f + paintConfig.stroke.width + mainSize.height) * 0.5f
        val path = innerPath ?: Path()
        innerPath = path
        path.reset()
        path.moveTo(-halfWidth, -halfHeight)
        path.lineTo(halfWidth, -halfHeight)
        path.lineTo(halfWidth, halfHeight)
        path.lineTo(-halfWidth, halfHeight)
        path.close()
    }

    /**
     * Sizes are multiplied by scaleX * scaleY before testing. Mode 2 repeats the buildBoundsPath
     * formula, mode 0 rebuilds the points instead of reading shapePath, and any other mode reports
     * no hit.
     */
    override fun isInsideBody(point: PointF, tolerance: Float): Boolean {
        val local = toLocalPoint(point)
        val scale = scaleX * scaleY
        // Mode 0 tests the bracket outline, mode 2 the bounding box.
        return when (getStyleMode()) {
            2 -> {
                val halfWidth = (handleSize.height * 0.2f + mainSize.width) * 0.5f * scale
                val halfHeight = (handleSize.height * 0.2f + paintConfig.stroke.width + mainSize.height) * 0.5f * scale
                RectF(-halfWidth, -halfHeight, halfWidth, halfHeight).contains(local.x, local.y)
            }

            0 -> ShapeFactory.isPointNearPolyline(
                BracketPoints.buildPoints(
                    SizeF(mainSize.width * scale, mainSize.height * scale),
                    handleOffset * scale,
                    flipped
                ),
                local,
                tolerance,
                false
            )

            else -> false
        }
    }

    class ChevronIcon(
        iconSize: Int
    ) : BaseIconDrawable(iconSize) {

        val pathHolder = lazy { Path() }
        val path: Path
            get() = pathHolder.value

        override fun getPaintTypes(): IntArray {
            return intArrayOf(2)
        }

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(path, strokePaint)
        }

        /**
         * Draws the same unflipped step in a size-by-size square: from 95% to 50% across at 30%
         * down, down to 70%, then out to 5%, stroked at 3% of size.
         */
        override fun updatePath() {
            path.reset()
            path.moveTo(size * 0.95f, size * 0.3f)
            path.lineTo(size * 0.5f, size * 0.3f)
            path.lineTo(size * 0.5f, size * 0.7f)
            path.lineTo(size * 0.05f, size * 0.7f)
            strokePaint.strokeWidth = size * 0.03f
        }
    }

    companion object BracketPoints {

        /**
         * Returns a new list of four points centred on the origin; middleX and middleY equal the
         * right and bottom edges. Example: size 40 by 10 with offset 0, unflipped, gives (20,-5),
         * (0,-5), (0,5), (-20,5); flipped, it runs from (-20,-5) to (20,5).
         */
        fun buildPoints(size: SizeF, offset: Float, flipped: Boolean): ArrayList<PointF> {
            val halfWidth = size.width * 0.5f
            val halfHeight = size.height * 0.5f
            val leftX = -halfWidth
            val topY = -halfHeight
            val middleX = 0f + halfWidth
            val middleY = 0f + halfHeight
            val points = ArrayList<PointF>()
            if (flipped) {
                points.add(PointF(leftX, topY))
                points.add(PointF(offset, topY))
                points.add(PointF(offset, middleY))
                points.add(PointF(middleX, middleY))
            } else {
                points.add(PointF(middleX, topY))
                points.add(PointF(offset, topY))
                points.add(PointF(offset, middleY))
                points.add(PointF(leftX, middleY))
            }
            return points
        }
    }
}
