/*
 * Defines a five-point outline shape on BoxShape, built by ShapePaths.getPentagonPoints, plus a
 * matching icon. rebuildPath writes origin-centered points into getPath(). containsPoint
 * regenerates those points at size × scaleFactor × zoom and tests the touch according to drawMode:
 * inside the area, inside or near the outline, or near the outline but not deep inside it.
 * isPointInPolygon uses exactly the first five points.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.dialog.ShapePaths
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable
import app.misc.ShapeKeyHelper
import kotlin.math.min

class TriangleShape2(
    size: IntSize,
    width: Float,
    height: Float,
    center: PointF
) : BoxShape(size, width, height, center) {

    init {
        rebuildPath()
    }

    /**
     * Width is unit × 0.2 and height is 0.952 of that, e.g. 200 × 190.4 for unit 1000; getScale
     * returns the same 0.2.
     */
    override fun updateSizes() {
        val shorter = unit * 0.2f
        this.size.width = shorter
        this.size.height = 0.952f * shorter
    }

    override fun resetPointIds() {
        pointIds.clear()
        pointIds.add(1)
        pointIds.add(2)
        pointIds.add(0)
    }

    fun getScale(): Float {
        return 0.2f
    }

    override fun rebuildPath() {

        // Points centered on the origin
        val pts = ArrayList<PointF>()
        val w = this.size.width
        val h = this.size.height
        ShapePaths.getPentagonPoints(
            w,
            h,
            w * -0.5f,
            -0.5f * h,
            pts
        )

        // The path is reset first so that only the new outline remains.
        getPath().reset()

        // When rounded, the value passed to g0_2.i is 5% of the smaller side, 9.52 for 200 ×
        // 190.4. Otherwise the points are joined by straight lines and the path is closed back to
        // the first point.
        if (rounded) {
            g0_2.i(
                getPath(),
                pts,
                min(this.size.width, this.size.height) * 0.05f,
                true
            )
        } else {
            for (i in pts.indices) {
                val p = pts[i]
                if (i == 0) getPath().moveTo(
                    p.x,
                    p.y
                )
                else getPath().lineTo(
                    p.x,
                    p.y
                )
            }
            getPath().close()
        }
    }

    override fun containsPoint(
        screen: PointF,
        hitTolerance: Float,
    ): Boolean {

        // Both axes are negated for their flips, and the points are rebuilt at screen scale rather
        // than the touch point being scaled down.
        val local = toLocal(screen).apply {
            x *= if (flipX) -1 else 1
            y *= if (flipY) -1 else 1
        }

        val s = scaleFactor * zoom
        val scaledWidth = size.width * s
        val scaledHeight = size.height * s

        val pts = ArrayList<PointF>()
        ShapePaths.getPentagonPoints(
            scaledWidth,
            scaledHeight,
            scaledWidth * -0.5f,
            -0.5f * scaledHeight,
            pts
        )

        // Mode 0 tests the area, mode 2 tests the area or the outline within hitTolerance, and
        // mode 1 tests only the outline while excluding an inset interior. Any other mode is never
        // a hit.
        val mode = drawMode

        if (mode == 0) {
            return isPointInPolygon(
                pts,
                local
            )
        }

        else if (mode == 2) {
            return if (isPointInPolygon(
                    pts,
                    local
                )
            ) true
            else ShapeFactory.isPointNearPolyline(
                pts,
                local,
                hitTolerance,
                true
            )
        }

        else if (mode == 1) {

            val p0 = pts[0]
            val p1 = pts[1]
            val p2 = pts[2]
            val top = p0.y
            val bottom = p2.y

            // The inset is 10% of the height between pts[0] and pts[2]. For a span from -95.2 to
            // 95.2 it is 19.04, giving top0 = -76.16 and bottom0 = 76.16.
            val dy = (bottom - top) * 0.1f

            val top0 = top + dy
            val bottom0 = bottom - dy

            val pTop = PointF(
                p0.x,
                top0
            )

            // Point on the edge p0-p1 line through pTop, at the height of p1
            val lm = (p1.y - p0.y) / (p1.x - p0.x)
            // Solves y = lm·x + (top0 − lm·p0.x) for y = p1.y. lm must be finite and nonzero, so
            // p0 and p1 need different x and different y values.
            val pl = PointF(
                (p1.y - (top0 - p0.x * lm)) / lm,
                p1.y
            )

            // Point on the edge p1-p2 direction through pl, at the lower inset height
            val rm = (p2.y - p1.y) / (p2.x - p1.x)
            // Uses the same solving as above, with slope rm through pl, at y = bottom0.
            val pr = PointF(
                (bottom0 - (pl.y - pl.x * rm)) / rm,
                bottom0
            )

            // Mirrored across the vertical axis
            val p2m = PointF(
                -pr.x,
                pr.y
            )
            // Mirroring by negating x matches the outline only when the points are symmetric about
            // x = 0.
            val p3m = PointF(
                -pl.x,
                pl.y
            )

            // Points inside the inner region are not a hit
            val pointInTriangle =
                ShapeKeyHelper.isPointInTriangle(
                    local,
                    pTop,
                    pl,
                    pr
                )
                        || ShapeKeyHelper.isPointInTriangle(
                    local,
                    pTop,
                    pr,
                    p2m
                )
                        || ShapeKeyHelper.isPointInTriangle(
                    local,
                    pTop,
                    p2m,
                    p3m
                )
            // A touch inside the three inset triangles fanned from pTop is rejected before the
            // distance to the outline is checked.
            if (pointInTriangle) return false
            else return ShapeFactory.isPointNearPolyline(
                pts,
                local,
                hitTolerance,
                true
            )
        }
        return false
    }

    /**
     * A point outside getBounds() returns false before any triangle test. Otherwise a fan from
     * pts[0] over pts[1..4] is checked, so pts must hold at least five points and any later points
     * are ignored.
     */
    fun isPointInPolygon(
        pts: ArrayList<PointF>,
        point: PointF
    ): Boolean {
        if (!getBounds().contains(point.x, point.y)) {
            return false
        }
        // Fan of triangles from the first point
        return ShapeKeyHelper.isPointInTriangle(point, pts[0], pts[1], pts[2])
                || ShapeKeyHelper.isPointInTriangle(point, pts[0], pts[2], pts[3])
                || ShapeKeyHelper.isPointInTriangle(point, pts[0], pts[3], pts[4])
    }

    fun isClosed(): Boolean {
        return false
    }

    class TriangleIcon : BaseIconDrawable(Color.WHITE) {
        private val trianglePath by lazy(PathFactory2)

        override fun drawIcon(canvas: Canvas) {
            // Alpha is set on every draw before the fill, and then the stroke is drawn over the
            // same path.
            fillPaint!!.alpha = 160
            canvas.drawPath(
                trianglePath,
                fillPaint!!
            )
            canvas.drawPath(
                trianglePath,
                strokePaint!!
            )
        }

        /**
         * The outline fills 80% of the icon and the offsets center it. For size 100 it is 80 ×
         * 76.16 at offset (10, 11.92), stroked 4 wide.
         */
        override fun updatePath() {
            val shortSide = (size * 0.8f)
            val hsUnit = 0.952f * shortSide

            val points = ArrayList<PointF>()
            ShapePaths.getPentagonPoints(
                shortSide,
                hsUnit,
                (size - shortSide) * 0.5f,
                (size - hsUnit) * 0.5f,
                points
            )
            trianglePath.reset()
            for (idx in points.indices) {
                val p = points[idx]
                if (idx == 0) trianglePath.moveTo(
                    p.x,
                    p.y
                )
                else trianglePath.lineTo(
                    p.x,
                    p.y
                )
            }
            trianglePath.close()
            strokePaint!!.strokeWidth = size * 0.04f
        }
    }

}
