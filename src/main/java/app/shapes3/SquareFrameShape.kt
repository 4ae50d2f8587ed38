/*
 * Defines a box-based rectangular frame shape with fill disabled, plus its menu icon. rebuildPath
 * builds the rectangle centred on the origin, with optional rounded corners. containsPoint tests a
 * point mapped into local coordinates against frameRect. hitMode chooses between the whole area,
 * the edges, or the edges without the deep interior.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class SquareFrameShape(
    size: IntSize,
    swipeX: Float,
    swipeY: Float,
    density: PointF
) : BoxShape(size, swipeX, swipeY, density) {

    init {
        rebuildPath()
        strokeSize = 30
    }

    /**
     * Height is 0.12 of unit, matching getRatio, and the width is twice that; secondarySize is a
     * square with side equal to the height.
     */
    override fun updateSizes() {
        val sizeN = 0.12f * unit
        primarySize.width = sizeN * 2
        primarySize.height = sizeN
        secondarySize.width = sizeN
        secondarySize.height = sizeN
    }

    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(5)
        pointOrder.add(0)
    }

    fun getRatio(): Float {
        return 0.12f
    }

    /**
     * The path is reset before either branch. Rounded corners pass 15 percent of
     * secondarySize.width to g0_2.i.
     */
    override fun rebuildPath() {
        val points = ArrayList<PointF>()
        val w =  primarySize.width
        val h =  primarySize.height

        var x0 = -0.5f  * w
        var y0 = -0.5f * h
        x0 += 0f
        y0 += 0f
        var x1 = x0 + w
        val y1 = y0 + h
        points.add(PointF(x0, y0))
        points.add(PointF(x1, y0))
        points.add(PointF(x1, y1))
        points.add(PointF(x0, y1))

        path.reset()
        if (rounded) {
            val corner = secondarySize.width * 0.15f
            g0_2.i(path, points, corner, true)
        }
        else {
            val count = points.size
            for (i in 0 until count) {
                val p = points[i]
                if (i == 0) {
                    path.moveTo(p.x, p.y)
                }
                else {
                    path.lineTo(p.x, p.y)
                }
            }
            path.close()
        }
    }

    override fun containsPoint(target: PointF, tolerance: Float): Boolean {
        // Unlike the notched shapes, no flip or scale correction is applied here; the rectangle
        // comes straight from frameRect.
        val local = toLocal(target)
        val outer = frameRect()

        // 2: inside or near the outline, 1: near the outline but not deep inside, 0: inside only
        return when (hitMode) {
            2 -> {
                if (outer.contains(local.x, local.y)) {
                    return true
                }
                return hitsFrame(outer, local, tolerance)
            }
            1 -> {
                // A 200 by 100 frame gives insets of 20 at the sides and 10 at the top and bottom;
                // points inside them are rejected and all others must be within tolerance of an
                // edge.
                val inset = outer.width() * 0.10f
                val insetH = outer.height() * 0.10f
                val inner = RectF(
                    outer.left + inset,
                    outer.top + insetH,
                    outer.right - inset,
                    outer.bottom - insetH,
                )
                if (inner.contains(local.x, local.y)) {
                    return false
                }
                return hitsFrame(outer, local, tolerance)
            }
            0 -> {
                return outer.contains(local.x, local.y)
            }
            else -> false
        }
    }

    /**
     * Checks the top, right, bottom and left edges in turn and returns on the first one within
     * tolerance.
     */
    fun hitsFrame(r: RectF, local: PointF, tolerance: Float): Boolean {
        if (ShapeFactory.isPointNearSegment(r.left,  r.top,  r.right,  r.top,    local.x,  local.y, tolerance)) {
            return true
        }
        if (ShapeFactory.isPointNearSegment(r.right, r.top,  r.right,  r.bottom, local.x,  local.y, tolerance)) {
            return true
        }
        if (ShapeFactory.isPointNearSegment(r.right, r.bottom, r.left,  r.bottom, local.x,  local.y, tolerance)) {
            return true
        }
        if (ShapeFactory.isPointNearSegment(r.left,  r.bottom, r.left,  r.top,    local.x,  local.y, tolerance)) {
            return true
        }
        return false
    }


    override fun canDrawFill(): Boolean = false

    val isClosed: Boolean
        get() = false

    internal class SquareFrameIcon : BaseIconDrawable(Color.WHITE) {

        /**
         * The bounds stay all zero, so the icon draws nothing until updatePath sets them.
         */
        val bounds = RectF()

        override fun updatePath() {
            val left = 0.1f * size
            val right = 0.9f * size
            val top = 0.2f * size
            val bottom = 0.8f * size
            bounds.set(left, top, right, bottom)
            strokePaint!!.strokeWidth = size * 0.04f
        }

        override fun drawIcon(canvas: Canvas) {
            val f = fillPaint!!
            f.alpha = 160
            canvas.drawRect(bounds, f)
            canvas.drawRect(bounds, strokePaint!!)
        }
    }
}
