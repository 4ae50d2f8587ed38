/*
 * Models a box shape outlined as a left-pointing arrow: the companion's fillArrowPoints supplies
 * five vertices that buildPath turns into the drawn path and that containsPoint rebuilds at zoomed
 * scale for hit testing. useRounded picks between a corner-rounded path and a straight polygon,
 * and hitMode picks a filled, outline or combined test. The nested icon draws the same head
 * proportions as a translucent fill plus an open stroke.
 */
package app.shapes3

import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.misc.ShapeKeyHelper as PointGeometry
import app.icons2.BaseIconDrawable

class ArrowShape3(size: IntSize, widthFactor: Float, heightFactor: Float, position: PointF)
    : BoxShape(size, widthFactor, heightFactor, position) {

    init {
        buildPath()
    }

    fun getSizeFactor() = 0.12f

    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(0)
    }

    override fun updateDimensions() {
        // With unitSize 100, h is 12, so the body is 36 by 12 and the head 18 by 12.
        val h = unitSize * 0.12f
        bodySize.width = h * 3.0f
        bodySize.height = h
        headSize.width = h * 1.5f
        headSize.height = h
    }

    fun isStroked() = false

    override fun buildPath() {
        if (useRounded) {
            // ── Rounded-corner path ──────────────────────────────────────────────
            val pts = ArrayList<PointF>()
            val w = bodySize.width * 1.0f
            val h = bodySize.height
            ArrowShapePoints.fillArrowPoints(pts, w, h, -w * 0.5f, -h * 0.5f)
            // The corner radius is a tenth of the body height, 1.2 for a 12-high body.
            val radius = bodySize.height * 0.1f
            path.reset()
            androidx.lifecycle.g0_2.i(path, pts, radius, true)
        } else {
            // ── Plain path ────────────────────────────────────────────────────────
            val pts = ArrayList<PointF>()
            val w = bodySize.width * 1.0f
            val h = bodySize.height
            ArrowShapePoints.fillArrowPoints(pts, w, h, -w * 0.5f, -h * 0.5f)
            path.reset()
            // The first vertex starts the contour and each later one adds a straight edge; close
            // adds the edge from the bottom-left shoulder back to the tip.
            for (i in pts.indices) {
                val pt = pts[i]
                if (i == 0) path.moveTo(pt.x, pt.y) else path.lineTo(pt.x, pt.y)
            }
            path.close()
        }
    }

    override fun containsPoint(worldPt: PointF, tolerance: Float): Boolean {
        val local = toLocal(worldPt)
        // Mirroring the point lets the unflipped vertices below serve for flipped shapes.
        local.x *= if (flipX) -1f else 1f
        local.y *= if (flipY) -1f else 1f
        val z   = zoom * scale
        val w   = bodySize.width * z
        val h   = bodySize.height * z
        // The vertices are rebuilt at zoomed, scaled size on each call, since path holds unscaled
        // coordinates.
        val buf = ArrayList<PointF>()
        ArrowShapePoints.fillArrowPoints(buf, w, h, -w * 0.5f, -h * 0.5f)

        return when (hitMode) {

            0 ->
                containsPoint(buf, local)

            1 -> {
                val p1      = buf[1]
                val p3      = buf[3]
                // The offsets are a tenth of the body rectangle's width and height; they shrink
                // the interior regions tested below, so points near an edge still reach the
                // outline test.
                val offsetX = (p3.x - p1.x) * 0.1f
                val offsetY = (p3.y - p1.y) * 0.1f
                val bodyRect = RectF(p1.x, p1.y + offsetY, p3.x - offsetX, p3.y - offsetY)
                if (bodyRect.contains(local.x, p1.y)) return false
                val p0      = buf[0]
                val triA    = PointF(p0.x + offsetX, p0.y)
                val triB    = PointF(p1.x, p1.y + offsetY)
                val triC    = PointF(buf[4].x, buf[4].y - offsetY)
                // A point well inside the arrow head is rejected here, so mode 1 hits only near
                // the outline.
                if (PointGeometry.isPointInTriangle(local, triA, triB, triC)) return false
                ShapeFactory.isPointNearPolyline(buf, local, tolerance, true)
            }

            2 ->
                containsPoint(buf, local) ||
                        ShapeFactory.isPointNearPolyline(buf, local, tolerance, true)

            else -> false
        }
    }

    fun containsPoint(pts: ArrayList<PointF>, local: PointF): Boolean {
        // p1 is the top-left shoulder and p3 the bottom-right corner. Example with a 36 by 12 box
        // centred on the origin: (-15, 0) lies left of the body at x -12 but inside the triangle
        // (-18, 0), (-12, -6), (-12, 6), so it hits.
        val p1      = pts[1]
        val p3      = pts[3]
        val bodyRect = RectF(p1.x, p1.y, p3.x, p3.y)
        return bodyRect.contains(local.x, local.y) ||
                PointGeometry.isPointInTriangle(local, pts[0], pts[1], pts[4])
    }

    /**
     * Point factory for the arrow shape: appends the five outline points of a
     * left-pointing arrow filling the box ([ox], [oy]) – ([ox] + [w], [oy] + [h]).
     *
     * @param path  Destination [ArrayList]; points are appended.
     * @param w     Box width.
     * @param h     Box height.
     * @param ox    Left edge of the box.
     * @param oy    Top edge of the box.
     */
    companion object ArrowShapePoints {

        @JvmStatic
        fun fillArrowPoints(
            path: ArrayList<PointF>,
            w: Float, h: Float,
            ox: Float, oy: Float,
        ) {
            // Example: w 36, h 12, ox -18 and oy -6 give the tip (-18, 0), shoulders at x -12 and
            // right corners at x 18.
            val x0 = 0f + ox          // left edge
            val y0 = 0f + oy          // top edge
            val x1 = x0 + w           // right edge
            val y1 = y0 + h           // bottom edge
            // Insetting the shoulders by half the height makes each head edge rise at 45 degrees.
            val midY = (y0 + y1) * 0.5f

            // vertex 0 — left tip
            path.add(PointF(x0, midY))
            // vertex 1 — top-left shoulder
            path.add(PointF(x0 + h * 0.5f, y0))
            // vertex 2 — top-right corner
            path.add(PointF(x1, y0))
            // vertex 3 — bottom-right corner
            path.add(PointF(x1, y1))
            // vertex 4 — bottom-left shoulder
            path.add(PointF(x0 + h * 0.5f, y1))
        }
    }

    /* Icon: a left-pointing arrow, filled with a semi-transparent fill and
     * outlined with an open stroke path. */

    class ArrowIcon: BaseIconDrawable(Color.WHITE) {

        /**
         * Both Paths are created on first access, not at construction.
         */
        val topFacePathHolder = lazy(PathFactory3)
        val topPath: Path         get() = topFacePathHolder.value
        val pathHolder   = lazy(PathFactory4)
        val path: Path    get() = pathHolder.value

        override fun getPaintTypes() = intArrayOf(2)

        override fun updatePath() {

            val s = width
            // ── Filled arrow outline ──────────────────────────────────────────
            topPath.reset()
            // Width 100 gives a tip at (10, 50), shoulders at x 35 and a right edge at x 90,
            // keeping the 45-degree head.
            topPath.moveTo(s * 0.10f,       s * 0.50f)
            topPath.lineTo(s * 0.35f,       s * 0.25f)
            topPath.lineTo(s * 0.9f,       s * 0.25f)
            topPath.lineTo(s * 0.9f,       s * 0.75f)
            topPath.lineTo(s * 0.35f,       s * 0.75f)
            topPath.close()

            // ── Stroked outline (left open) ───────────────────────────────────
            path.reset()
            // This outline is not closed, so the right edge between (0.9s, 0.75s) and (0.9s,
            // 0.25s) gets no stroke.
            path.moveTo(s * 0.90f,       s * 0.75f)
            path.lineTo(s * 0.35f,       s * 0.75f)
            path.lineTo(s * 0.10f,      s * 0.50f)
            path.lineTo(s * 0.35f,       s * 0.25f)
            path.lineTo(s * 0.90f,       s * 0.25f)

            strokePaint!!.strokeWidth = s * 0.04f

        }

        override fun drawIcon(canvas: android.graphics.Canvas) {

            // The fill goes first so the open stroke lies on top of it.
            fillPaint!!.alpha = 160
            canvas.drawPath(topPath, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }
    }
}
