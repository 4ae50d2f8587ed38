/*
 * Models a box shape drawn as a 3 by 1 rectangle whose four corners are cut by inward quadratic
 * curves, plus a separate rectangular outline around it. The companion's addCrossPoints yields
 * twelve points, three per corner. rebuildPath turns them into fillPath, and containsPoint reuses
 * them at scaled size for hit testing. The corner depth depends on innerSize and the line spacing
 * level, so rebuildPath, which also calls rebuildOutline, runs again whenever line spacing or
 * stroke size is set. CrossIcon strokes the same figure at icon scale.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable
import app.sticker.DashSpec

class CrossShape2(
    bounds: IntSize, sizeWidth: Float, sizeHeight: Float, origin: PointF
) : BoxShape(bounds, sizeWidth, sizeHeight, origin) {

    init {
        rebuildPath()
        // The overridden setStrokeSize rebuilds the path again after the base setter.
        setStrokeSize(30)
    }

    override fun updateDimensions() {
        // Sets a 3 by 1 box, e.g. unit 1000 gives 360 by 120 with a 120 square inner size. It also
        // sets a LineSpacing at level 10 whose offset is the level times spacingStep plus
        // baseSpacing.
        val baseSize = unit * 0.12f
        size.width = 3 * baseSize
        size.height = baseSize
        innerSize.width = baseSize
        innerSize.height = baseSize
        val lineSpacing = DashSpec.LineSpacing(baseSize)
        lineSpacing.let {
            it.spacingLevel = 10
            it.offset = it.spacingLevel * it.spacingStep + it.baseSpacing
        }
        this.mLineSpacing = lineSpacing
    }

    override fun initOrder() {
        // Lists draw order indices 1 to 5, then 0.
        drawOrder.clear()
        drawOrder.add(1)
        drawOrder.add(2)
        drawOrder.add(3)
        drawOrder.add(4)
        drawOrder.add(5)
        drawOrder.add(0)
    }

    fun getSizeFactor(): Float { return 0.12f }

    override fun rebuildPath() {
        val corners = ArrayList<PointF>()
        val t = innerSize.width * 0.1f
        // The corner depth d is 10% of the inner width plus half the spacing level; e.g. inner
        // width 120 and level 10 give d 17.
        val d = t + 0.5f * lineSpacing.spacingLevel
        CrossPoints.addCrossPoints(corners, size.width, size.height, -size.width * 0.5f, -size.height * 0.5f, d)
        // fillPath is reused when present, otherwise created and stored, and then reset.
        val path = this.fillPath ?: Path()
        this.fillPath = path
        path.reset()
        // Each pass takes one corner triple: it moves or lines to the first point, then curves
        // through the second point to the third. The control point lies inside the box, so each
        // corner becomes a concave scoop of depth d; close adds the last straight edge back to the
        // start.
        for (i in 0..3) {
            val ll = corners[3 * i]
            val lowerCp = corners[3 * i + 1]
            val upperCp = corners[3 * i + 2]
            if (i == 0) {
                path.moveTo(ll.x, ll.y)
            } else {
                path.lineTo(ll.x, ll.y)
            }
            path.quadTo(lowerCp.x, lowerCp.y, upperCp.x, upperCp.y)
        }
        path.close()
        rebuildOutline()
    }

    override fun initDrawModes() {
        // Lists draw modes 1 and 2.
        drawModes.clear()
        drawModes.add(1)
        drawModes.add(2)
    }

    fun supportsRoundCorners() = false

    override fun containsPoint(point: PointF, margin: Float): Boolean {
        val pt = toLocalPoint(point)
        val scaleFactor = scaleX * scaleY
        val w = size.width * scaleFactor
        val h = size.height * scaleFactor
        val corners = ArrayList<PointF>()
        // No flip is applied here, and d is 20% of the inner width times scaleFactor, e.g. 24 at
        // scale 1 with inner width 120.
        val d = innerSize.width * 0.2f * scaleFactor
        CrossPoints.addCrossPoints(corners, w, h, -w * 0.5f, -h * 0.5f, d)

        // Mode 0 tests the interior, mode 1 the outline band, and mode 2 either; any other mode
        // returns false.
        when(hitMode) {

            0 -> {
                return hitTestCurve(corners, pt)
            }

            1 -> {
                // Corners 11 and 0 are the top ends of the left and right scoops and corner 5 is
                // the bottom right one. So r spans between the scoops horizontally and is inset by
                // 10% of the height vertically. E.g. 360 by 120 with d 24 gives r (-156, -48, 156,
                // 48); points inside it are no hit, and all others must be within margin of the
                // corner polyline.
                val ll = corners[11]
                val lr = corners[0]
                val lowerRight = corners[0];
                val upperRight = corners[5]
                val inset = 0.1f * (upperRight.y - lowerRight.y)
                val r = RectF(ll.x, lowerRight.y + inset, lr.x, upperRight.y - inset)
                val inImmersible = r.contains(pt.x, pt.y)
                return if (inImmersible) {
                    false
                } else {
                    ShapeFactory.isPointNearPolyline(corners, pt, margin, true)
                }
            }

            2 -> {
                if (hitTestCurve(corners, pt)) {
                    return true
                }
                return ShapeFactory.isPointNearPolyline(corners, pt, margin, true)
            }
        }

        return false
    }

    override fun setLineSpacing(spacingLevel: Int) {
        super.setLineSpacing(spacingLevel)
        rebuildPath()
    }

    override fun setStrokeSize(strokeSize: Int) {
        super.setStrokeSize(strokeSize)
        rebuildPath()
    }

    /**
     * Tests the interior with each scoop treated as a d by d square. The point must be inside the
     * full box, and in the end columns left of corner 11 or right of corner 0 it must also lie
     * between the scoops vertically. E.g. with d 24 on a 360 by 120 box, pt (170, -55) falls in
     * the right column, whose band is y -36 to 36, so it misses.
     */
    fun hitTestCurve(corners: ArrayList<PointF>, pt: PointF): Boolean {
        val ll = corners[9]
        val lr = corners[2]
        val lowerRight = corners[0];
        val upperRight = corners[5]
        // r runs across the whole box; RectF.contains excludes its right and bottom edges.
        val r = RectF(ll.x, lowerRight.y, lr.x, upperRight.y)
        if (!r.contains(pt.x, pt.y)) {
            return false
        }

        val condition: Boolean
        if (pt.x < corners[11].x) {
            // left arm
            val ul = corners[9]
            val ur = corners[7]
            condition = RectF(ul.x, ul.y, ur.x, ur.y).contains(pt.x, pt.y)
        } else {
            if (pt.x > corners[0].x) {
                // right arm
                val ll = corners[1]
                val lr = corners[3]
                condition = RectF(ll.x, ll.y, lr.x, lr.y).contains(pt.x, pt.y)
            } else {
                condition = true
            }
        }
        return condition
    }

    /**
     * Builds strokePath as a rectangle around the box, widened on every side by 5% of the inner
     * width, half the spacing level and the spacing offset; e.g. inner width 120 and level 10 give
     * 11 plus the offset.
     */
    fun rebuildOutline() {
        val d = 0.05f * innerSize.width + 0.5f * lineSpacing.spacingLevel + lineSpacing.offset
        val path = this.strokePath ?: Path()
        this.strokePath = path
        path.reset()
        val left = -(size.width * 0.5f + d)
        val top = -(size.height * 0.5f + d)
        val right =  size.width * 0.5f + d
        val bottom =  size.height * 0.5f + d
        path.moveTo(left, top)
        path.lineTo(right, top)
        path.lineTo(right, bottom)
        path.lineTo(left, bottom)
        path.close()
    }

    fun isDirectional() = false

    override fun canDrawFill() = false

    companion object CrossPoints {
        /**
         * Emits twelve points, three per corner, clockwise on screen from the top right. Each
         * triple is the point on the horizontal edge d in from the corner, the inner point d in
         * both ways, and the point on the vertical edge d from the corner. E.g. width 360, height
         * 120, offsets -180, -60 and d 17 start with (163,-60), (163,-43), (180,-43).
         */
        fun addCrossPoints(
            corners: ArrayList<PointF>, width: Float, height: Float, dx: Float, dy: Float, d: Float
        ) {
            val left = 0f + dx
            val top = 0f + dy
            val right = left + width
            val bottom = top + height

            corners.add(PointF(right - d, top))
            corners.add(PointF(right - d, top + d))
            corners.add(PointF(right, top + d))
            corners.add(PointF(right, bottom - d))
            corners.add(PointF(right - d, bottom - d))
            corners.add(PointF(right - d, bottom))
            corners.add(PointF(left + d, bottom))
            corners.add(PointF(left + d, bottom - d))
            corners.add(PointF(left, bottom - d))
            corners.add(PointF(left, top + d))
            corners.add(PointF(left + d, top + d))
            corners.add(PointF(left + d, top))
        }

    }

    class CrossIcon : BaseIconDrawable(Color.WHITE) {

        val pathHolder = lazy { Path() }

        override fun getPaintTypes(): IntArray {
            return intArrayOf(2)
        }

        override fun drawIcon(canvas: Canvas) {
            // Only the stroke is drawn, matching the single paint type returned above.
            canvas.drawPath(path, strokePaint!!)
        }

        override fun updatePath() {
            // The figure is 80% of size wide and 60% high, centred, with scoops 12% of size deep;
            // e.g. size 100 gives a box from (10,20) to (90,80) with d 12. Stroke width is 3% of
            // size.
            val baseSize = size
            val powerWidth = baseSize * 0.8f
            val powerHeight = baseSize * 0.6f
            val d = 0.12f * baseSize
            val dx = (baseSize - powerWidth) * 0.5f
            val dy = (baseSize - powerHeight) * 0.5f
            val corners = ArrayList<PointF>()
            CrossPoints.addCrossPoints(corners, powerWidth, powerHeight, dx, dy, d)
            path.reset()
            for (i in 0..3) {
                val ll = corners[3 * i]
                val lowerCp = corners[3 * i + 1]
                val upperCp = corners[3 * i + 2]
                if (i == 0) {
                    path.moveTo(ll.x, ll.y)
                } else {
                    path.lineTo(ll.x, ll.y)
                }
                path.quadTo(lowerCp.x, lowerCp.y, upperCp.x, upperCp.y)
            }
            path.close()
            strokePaint!!.strokeWidth = size * 0.03f
        }

        val path: Path
            get() {
                return pathHolder.value
            }

    }
}
