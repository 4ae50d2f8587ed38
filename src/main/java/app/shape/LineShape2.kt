/*
 * Draws a single horizontal line centred on the shape's origin. setHandleSizes derives outerSize
 * and innerSize from baseWidth, and updatePath builds mainPath from outerSize.width. isInsideBody
 * tests a point against that segment at the current zoom and density. LineIcon draws the same line
 * at icon size.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class LineShape2(
    bounds: IntSize,
    startX: Float,
    startY: Float,
    position: PointF
) : HandleShape(bounds, startX, startY, position) {

    init {
        updatePath()
        strokeConfig.color = Color.BLACK
        setStyleMode(0)
    }

    override fun canResize(): Boolean {
        return false
    }

    override fun isFillable(): Boolean {
        return false
    }

    override fun getHandleRatio(): Float {
        return 0.14f
    }

    override fun setHandleSizes() {
        // With baseWidth 100, s = 14, giving outerSize 28 by 4.9 and innerSize 14 by 4.9.
        val s = baseWidth * 0.14f
        outerSize.width = 2f * s
        outerSize.height = s * 0.35f
        innerSize.width = s
        innerSize.height = s * 0.35f
    }

    override fun setDrawOrder() {
        handles.clear()
        handles.add(1)
        handles.add(2)
        handles.add(3)
        handles.add(0)
    }

    /**
     * Reuses mainPath when present and resets it; with outerSize.width 28, the segment runs from
     * (-14, 0) to (14, 0).
     */
    override fun updatePath() {
        val halfLength = outerSize.width * 0.5f
        val startX = -1 * halfLength
        val endX = 0f + halfLength
        val targetPath = mainPath ?: Path()
        mainPath = targetPath
        targetPath.reset()
        targetPath.moveTo(startX, 0f)
        targetPath.lineTo(endX, 0f)
    }

    /**
     * The half length is multiplied by zoom and density before the tolerance test against the y =
     * 0 segment.
     */
    override fun isInsideBody(point: PointF, tolerance: Float): Boolean {
        val local = toLocal(point)
        val halfWidth = zoom * density * outerSize.width * 0.5f
        return ShapeFactory.isPointNearSegment(
            -halfWidth,
            0f,
            halfWidth,
            0f,
            local.x,
            local.y,
            tolerance
        )
    }

    class LineIcon(
        iconSize: Int
    ) : BaseIconDrawable(iconSize) {

        val path = lazy { Path() }

        override fun getPaintTypes(): IntArray {
            return intArrayOf(2)
        }

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(path.value, strokePaint)
        }

        /**
         * A line from 10% to 90% across at mid-height, stroked at 4% of size.
         */
        override fun updatePath() {
            path.value.reset()
            path.value.moveTo(size * 0.1f, size * 0.5f)
            path.value.lineTo(size * 0.9f, size * 0.5f)
            strokePaint.strokeWidth = size * 0.04f
        }
    }
}
