/*
 * Models a tag-shaped box: a rectangle whose lower-left corner is cut back to a notch. A single
 * point builder turns the body width and height plus a tail length into five outline points, and
 * both path building and hit testing start from those same points. resetSize derives every
 * dimension from baseSize, buildPath turns the points into a solid or dashed closed outline, and
 * containsPoint chooses an inside test, an outline test or both according to drawMode. A nested
 * drawer draws a matching outline for the toolbar icon.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable
import app.crop2.IntSize

class TagShape(size: IntSize, scale: Float, rotation: Float, initialCornerRadius: PointF) :
    BoxShape(size, scale, rotation, initialCornerRadius) {

    companion object PointsBuilder {
        /**
         * Appends five points clockwise from the top-left corner; for w 35, h 10, tail 10 and
         * offsets -17.5 and -5 they are (-17.5,-5), (17.5,-5), (17.5,5), (-15.5,5) and
         * (-15.5,-3.2).
         */
        fun fillPoints(
            pts: ArrayList<PointF>,
            w: Float,
            h: Float,
            tailSize: Float,
            ox: Float,
            oy: Float,
        ) {
            val left = 0.0f + ox
            val right = left + w
            val top = 0.0f + oy
            val bottom = top + h
            val t0x = left
            val t0y = top
            val t1x = right
            val t1y = top
            val t2x = right
            val t2y = bottom
            // The notch is set in from the left edge by 20% of the tail length and drops to 18% of
            // it below the top.
            val t3x = left + 0.2f * tailSize
            val t3y = bottom
            val t4x = t3x
            val t4y = top + tailSize * 0.18f

            pts.add(PointF(t0x, t0y))
            pts.add(PointF(t1x, t1y))
            pts.add(PointF(t2x, t2y))
            pts.add(PointF(t3x, t3y))
            pts.add(PointF(t4x, t4y))
        }
    }

    init {
        buildPath()
        strokeSize = 30
    }

    public override fun resetSize() {
        // With baseSize 100, s is 11, so the body is 38.5 by 11, the tail measures 27.5 by 11 and
        // the icon height is 16.5.
        val s = 0.11f * baseSize

        bodySize.width = 3.5f * s
        bodySize.height = 1.0f * s
        tailSize.width = 2.5f * s
        tailSize.height = 1.0f * s
        iconSize.height = 1.5f * s
    }

    public override fun resetIndices() {
        indices.clear()
        indices.add(1)
        indices.add(2)
        indices.add(3)
        indices.add(4)
        indices.add(5)
        indices.add(0)
    }

    fun getScale(): Float {
        return 0.11f
    }

    override fun buildPath() {

        val w = bodySize.width
        val h = bodySize.height
        val tail = tailSize.height
        // The offsets centre the outline on the local origin.
        val ox = -0.5f * w
        val oy = -0.5f * h
        val pts = ArrayList<PointF>()
        PointsBuilder.fillPoints(pts, w, h, tail, ox, oy)

        path.reset()

        if (dashed) {
            // Each inner point gets a dash length of 10% of the tail height.
            val dash = tail * 0.10f
            val intervals = ArrayList<Float>()
            intervals.add(0.0f)
            // The interval list holds one entry per point, with zero at the first and the last;
            // five points give 0, d, d, d, 0.
            val last = pts.size - 1
            for (i in 1..<last) {
                intervals.add(dash)
            }
            intervals.add(0.0f)

            g0_2.j(path, pts, intervals)
        } else {
            // The first point starts the subpath, each later one adds a straight edge, and close
            // joins the notch back to the top-left corner.
            for (i in pts.indices) {
                val p = pts[i]
                if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
            }
            path.close()
        }
    }

    override fun containsPoint(point: PointF, tolerance: Float): Boolean {

        // Get the local point to check
        val lp = toLocal(point)

        // Apply flip transformations
        if (flipX) lp.x *= -1
        if (flipY) lp.y *= -1

        // Calculate the actual dimensions of the shape
        val s = scaleX * scaleY
        // The product of both scale factors is applied to every dimension, so the points match the
        // drawn size and not the unscaled one.
        val w = s * bodySize.width
        val h = s * bodySize.height
        val tail = s * tailSize.height
        val ox = -0.5f * w
        val oy = -0.5f * h

        val pts = ArrayList<PointF>()
        PointsBuilder.fillPoints(pts, w, h, tail, ox, oy)

        // Mode 0 tests only the filled area, mode 1 tests only a band near the outline, and mode 2
        // accepts either; any other mode never reports a hit.
        when (drawMode) {
            0 -> {
                return containsInTail(pts, lp)
            }

            1 -> {
                // The inner rectangle runs from the notch x to the bottom-right corner; at scale 1
                // with w 35 and h 10 that is x -15.5 to 17.5, inset by 3.3 horizontally and 1
                // vertically.
                val x0 = pts[4].x
                val y0 = pts[0].y
                val x1 = pts[2].x
                val y1 = pts[2].y

                val dx = 0.10f * (x1 - x0)
                val dy = 0.10f * (y1 - y0)

                // Points well inside the outline don't count as a hit
                val rect = RectF(x0 + dx, y0 + dy, x1 - dx, y1 - dy)

                if (rect.contains(lp.x, lp.y)) {
                    return false
                }

                // Gets here only for points outside the inset rectangle, so only points near an
                // edge can count as a hit.
                return ShapeFactory.isPointNearPolyline(pts, lp, tolerance, true)
            }

            2 -> {
                if (containsInTail(pts, lp)) return true

                return ShapeFactory.isPointNearPolyline(pts, lp, tolerance, true)
            }
        }

        return false
    }

    /**
     * Accepts a point only if it lies in the bounding box from pts[0] to pts[2]; RectF.contains
     * treats the right and bottom edges as outside and is false for an empty box.
     */
    fun containsInTail(pts: ArrayList<PointF>, point: PointF): Boolean {
        val topLeft = pts[0]
        val bottomRight = pts[2]
        if (!RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y).contains(point.x, point.y)) {
            return false
        }
        val notch = pts[4]
        if (point.x >= notch.x) {
            return true
        }
        // Left of the notch the shape is bounded by the slanted edge from pts[0] to pts[4]
        val first = pts[0]
        // For the points (-17.5,-5) and (-15.5,-3.2) the slope is 0.9, and at x -16.5 the edge is
        // at y -4.1, so only y from -5 to -4.1 counts there.
        val slope = (first.y - notch.y) / (first.x - notch.x)
        val edgeY = slope * point.x + (notch.y - notch.x * slope)
        return first.y <= point.y && point.y <= edgeY
    }

    class TagIconDrawer : BaseIconDrawable(Color.WHITE) {

        val pathLazy = lazy(IconPathFactory)
        fun getPath(): Path = pathLazy.value

        override fun updatePath() {
            // With size 100 the half-height is 22, the tail 44, and the notch falls 8.8 in from
            // the left edge and 7.92 below the top.
            val hIcon = 0.22f * size

            val left = 0.08f * size
            // centerY comes from BaseIconDrawable, so the outline is centred vertically on it.
            val top = centerY - hIcon
            val right = 0.92f * size
            val bottom = centerY + hIcon

            val tailSize = hIcon * 2.0f

            // The path is reset on every update because each call redraws the whole outline.
            getPath().reset()
            getPath().moveTo(left, top)
            getPath().lineTo(right, top)
            getPath().lineTo(right, bottom)
            getPath().lineTo(left + 0.20f * tailSize, bottom) // bottom tail start (left side)
            getPath().lineTo(left + 0.20f * tailSize, top + 0.18f * tailSize)
            getPath().close()

            // Scales the stroke with the icon, giving 3 for size 100.
            strokePaint!!.strokeWidth = 0.03f * size
        }

        override fun drawIcon(canvas: Canvas) {
            // The alpha is set again on every draw, so the fill is always partly transparent under
            // the full-strength stroke drawn next.
            fillPaint!!.alpha = 160

            // 绘制填充
            val p = getPath()
            canvas.drawPath(p, fillPaint!!)
            // 绘制描边
            canvas.drawPath(getPath(), strokePaint!!)
        }
    }
}
