package androidx.lifecycle

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.hypot
import kotlin.math.min

object g0_2 {
    /** Fills the canvas with an ARGB long colour. */
    @JvmStatic
    fun d(canvas: Canvas, argb: Long) = canvas.drawColor(argb.toInt())

    /** Saves the canvas and clips it to rect; returns the count to restore to. */
    @JvmStatic
    fun h(canvas: Canvas, rect: RectF): Int = canvas.save().also { canvas.clipRect(rect) }

    @JvmStatic
    fun h(canvas: Canvas, rect: Rect): Int = canvas.save().also { canvas.clipRect(rect) }

    /** Adds the polygon (or open polyline) through pts with every corner rounded by radius. */
    @JvmStatic
    fun i(path: Path, pts: List<PointF>, radius: Float, closed: Boolean) = roundedPolygon(path, pts, List(pts.size) { radius }, closed)

    /** Adds the closed polygon through pts, corner n rounded by radii[n] (0 keeps it sharp). */
    @JvmStatic
    fun j(path: Path, pts: List<PointF>, radii: List<Float>) = roundedPolygon(path, pts, radii, true)

    private fun roundedPolygon(path: Path, pts: List<PointF>, radii: List<Float>, closed: Boolean) {
        val n = pts.size
        for (k in 0 until n) {
            val p = pts[k]
            val ends = !closed && (k == 0 || k == n - 1)
            if (radii[k] <= 0f || ends) {
                if (k == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
                continue
            }
            // The corner is cut at radius along both edges (at most half of each) and bridged by a
            // quad whose control point is the corner itself.
            val before = toward(p, pts[(k + n - 1) % n], radii[k])
            val after = toward(p, pts[(k + 1) % n], radii[k])
            if (k == 0) path.moveTo(before.x, before.y) else path.lineTo(before.x, before.y)
            path.quadTo(p.x, p.y, after.x, after.y)
        }
        if (closed) path.close()
    }

    private fun toward(from: PointF, to: PointF, dist: Float): PointF {
        val len = hypot(to.x - from.x, to.y - from.y)
        val t = if (len == 0f) 0f else min(dist, len * 0.5f) / len
        return PointF(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t)
    }
}
