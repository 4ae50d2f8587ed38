/*
 * Models a box shape drawn as a rectangle whose four corners are scooped inward by quadratic
 * curves: the companion's fillCrossShapePoints yields three points per corner, buildPath joins
 * them into a closed path, and containsPoint rebuilds them at zoomed scale to hit-test by hitMode.
 * The corner inset includes half the stroke width, so setStrokeSize rebuilds the path after every
 * change. The nested icon draws the same kind of outline at its own width.
 */
package app.shapes3

import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class CrossShape(size: IntSize, widthFactor: Float, heightFactor: Float, position: PointF)
    : BoxShape(size, widthFactor, heightFactor, position) {
    init {
        buildPath()
        // setStrokeSize is overridden to rebuild, so the path is built again here with the new
        // stroke.
        setStrokeSize(30)
    }

    fun isStroked()  = false

    fun getSizeFactor() = 0.12f

    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(5)
        pointOrder.add(0)
    }

    override fun updateDimensions() {
        // With unitSize 100, h is 12, giving a 24 by 12 body and a 12 by 12 head.
        val h = unitSize * 0.12f

        bodySize.width = h * 2.0f
        bodySize.height = h

        headSize.width = h * 1.0f
        headSize.height = h
    }


    override fun buildPath() {
        val s        = headSize.width * 0.2f

        // corner inset grows with half the stroke width
        val h        = paintStyle.stroke.width * 0.5f + s
        val pts      = ArrayList<PointF>()
        val w = bodySize.width * 1.0f
        val total = bodySize.height
        fillCrossShapePoints(pts, w, total, -w * 0.5f, -total * 0.5f, h)
        path.reset()
        val n = 4
        val a = 3
        // Each corner gives an entry point, a control point at the inset corner and an exit point;
        // lineTo between corners draws the straight edges, and close draws the top edge back to
        // pts[0]. Because each control point lies inside the box, each curve bends inward.
        for (i in 0 until n) {
            val p1 = pts[a * i]
            val p2 = pts[a * i + 1]
            val p3 = pts[a * i + 2]
            if (i == 0) path.moveTo(p1.x, p1.y) else path.lineTo(p1.x, p1.y)
            path.quadTo(p2.x, p2.y, p3.x, p3.y)
        }
        path.close()
    }

    override fun canDrawStroke() = false

    override fun containsPoint(worldPt: PointF, tolerance: Float): Boolean {
        // No flip is applied; the point set is symmetric about both axes.
        val local = toLocal(worldPt)
        val z     = zoom * scale
        val w = bodySize.width * z
        val h = bodySize.height * z
        // Unlike buildPath, this inset leaves out the stroke term.
        val gap      = headSize.width * 0.2f * z
        val verts    = ArrayList<PointF>()
        fillCrossShapePoints(verts, w, h, -w * 0.5f, -h * 0.5f, gap)

        return when (hitMode) {
            0 -> containsPoint(verts, local)
            1 -> {
                // These pick the inner columns and the full top and bottom edges; the rectangle
                // between them, trimmed by a tenth of the height at top and bottom, is rejected
                // before the outline test.
                val leftEd  = verts[11].x
                val rightEd = verts[0].x
                val top     = verts[0].y
                val bot     = verts[5].y
                val det     = ((bot - top) * 0.1f)
                !RectF(leftEd, top + det, rightEd, bot - det).contains(local.x, local.y) && ShapeFactory.isPointNearPolyline(verts, local, tolerance, true)
            }
            2 -> containsPoint(verts, local) || ShapeFactory.isPointNearPolyline(verts, local, tolerance, true)
            else -> false
        }
    }

    override fun setStrokeSize(pixels: Int) {
        super.setStrokeSize(pixels)
        buildPath()
    }

    fun containsPoint(verts: List<PointF>, local: PointF): Boolean {
        // The bounds span the whole box; beside the inner columns only the band between innerTop
        // and innerBottom counts, so each corner square is excluded. Example: with a 24 by 12 box
        // and inset 2.4, (-11, -5.5) lies left of x -9.6 and above y -3.6, so it misses.
        val bounds   = RectF(verts[9].x, verts[0].y, verts[2].x, verts[5].y)
        if (!bounds.contains(local.x, local.y)) return false

        if (local.x < verts[11].x) {
            val l = RectF(verts[9].x, verts[9].y, verts[7].x, verts[7].y)
            return l.contains(local.x, local.y)
        } else if (local.x > verts[0].x) {
            val r = RectF(verts[1].x, verts[1].y, verts[3].x, verts[3].y)
            return r.contains(local.x, local.y)
        }
        return true
    }

    override fun isRounded() = false

    /**
     * Appends the twelve outline points of the shape inside the box
     * ([ox], [oy]) – ([ox] + [w], [oy] + [h]): for each corner a start point,
     * a quad control point at the inset corner and an end point, inset by [radius].
     */
    companion object ShapePoints {

        @JvmStatic
        fun fillCrossShapePoints(
            path: ArrayList<PointF>,
            w: Float, h: Float,
            ox: Float, oy: Float,
            radius: Float,
        ) {
            // Points run clockwise from the right end of the top edge, three per corner, in
            // top-right, bottom-right, bottom-left, top-left order.
            val x0 = 0f + ox
            val y0 = 0f + oy
            val x1 = w + x0
            val y1 = h + y0
            val innerRight = x1 - radius
            path.add(PointF(innerRight, y0))
            val innerTop = y0 + radius
            path.add(PointF(innerRight, innerTop))
            path.add(PointF(x1, innerTop))
            val innerBottom = y1 - radius
            path.add(PointF(x1, innerBottom))
            path.add(PointF(innerRight, innerBottom))
            path.add(PointF(innerRight, y1))
            val innerLeft = radius + x0
            path.add(PointF(innerLeft, y1))
            path.add(PointF(innerLeft, innerBottom))
            path.add(PointF(x0, innerBottom))
            path.add(PointF(x0, innerTop))
            path.add(PointF(innerLeft, innerTop))
            path.add(PointF(innerLeft, y0))
        }
    }

    class CrossIcon: BaseIconDrawable(Color.WHITE) {

        val pathHolder = lazy(PathFactory32)
        val path: Path
            get() = pathHolder.value as Path

        override fun updatePath() {
            val s = width

            // Width 100 gives an 80 by 60 outline, centred by offsets of 10 and 20, with corners
            // inset by 12.
            val totalW   = s * 0.8f
            val totalH   = s * 0.6f

            val s2       = s * 0.12f

            val dX       = (s - totalW) * 0.5f
            val dY       = (s - totalH) * 0.5f
            val pts      = ArrayList<PointF>()
            CrossShape.ShapePoints.fillCrossShapePoints(pts, totalW, totalH, dX, dY, s2)

            path.reset()
            // Build closed outline with quad-curved corners
            val n = 4
            val a = 3
            for (i in 0 until n) {
                val p1 = pts[a * i]
                val p2 = pts[a * i + 1]
                val p3 = pts[a * i + 2]
                if (i == 0) path.moveTo(p1.x, p1.y) else path.lineTo(p1.x, p1.y)
                path.quadTo(p2.x, p2.y, p3.x, p3.y)

            }
            path.close()
            strokePaint!!.strokeWidth = s * 0.03f
        }

        override fun drawIcon(canvas: android.graphics.Canvas) {
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }
    }

}
