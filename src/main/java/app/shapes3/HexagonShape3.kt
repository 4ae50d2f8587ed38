/*
 * Defines a box-based shape shaped like a wide band with a V notch cut into each short end, plus
 * its menu icon. addHexagonPoints produces the six vertices. rebuildPath builds the drawn path
 * from them at the stored size. containsPoint rebuilds them at the current scale and tests a touch
 * point mapped into local, unmirrored coordinates, with hitMode choosing the interior, the outline
 * or an edge band.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class HexagonShape3(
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
     * Height is 0.11 of unit, the factor getRatio returns, and the band is 3.5 times as wide, so
     * unit 1000 gives 385 by 110.
     */
    override fun updateSizes() {
        val sizeN = 0.11f * unit
        primarySize.width = 3.5f * sizeN
        primarySize.height = sizeN
        secondarySize.width = 2.5f * sizeN
        secondarySize.height = sizeN
    }

    /**
     * The list is cleared first, so repeated calls leave exactly 1, 2, 3, 4, 0 instead of
     * appending.
     */
    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(0)
    }

    fun getRatio(): Float {
        return 0.11f
    }

    /**
     * Both branches centre the outline on the origin. The rounded branch passes the vertices to
     * g0_2.i with a corner of a tenth of the height. The other branch joins the vertices into a
     * closed polygon starting at vertex 0.
     */
    override fun rebuildPath() {
        val points = ArrayList<PointF>()
        val w =  primarySize.width
        val h =  primarySize.height
        if (rounded) {
            path.reset()
            HexagonPointsHelper.addHexagonPoints(points, w, h,(-0.5f * w), (-0.5f * h))
            val corner = h * 0.1f
            g0_2.i(path, points, corner, true)
        }
        else {
            HexagonPointsHelper.addHexagonPoints(points, w, h,(-0.5f * w), (-0.5f * h))
            path.reset()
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
        val local = toLocal(target)
        val scaleAccum = scaleX * scaleY
        // undo the shape's mirroring
        if (flippedX) {
            local.x *= -1f
        }
        if (flippedY) {
            local.y *= -1f
        }

        // Vertices are rebuilt here rather than read from path, with width and height each
        // multiplied by scaleX * scaleY.
        val w = primarySize.width * scaleAccum
        val h = primarySize.height * scaleAccum
        val points = ArrayList<PointF>()
        HexagonPointsHelper.addHexagonPoints(points, w, h,(-0.5f * w), (-0.5f * h))

        // 2: inside or near the outline, 1: near the outline but not deep inside, 0: inside only
        return when (hitMode) {
            2 -> {
                if (hitsInterior(points, local) == true) {
                    return true
                }
                return ShapeFactory.isPointNearPolyline(points, local, tolerance, true)
            }
            // The inner rectangle runs between the notch tips and between the top and bottom
            // edges, inset by a tenth of each span; points inside it are rejected and all others
            // must lie within tolerance of the outline.
            1 -> {
                val p1 = points.get(5)
                val p0 = points.get(0)
                val p4 = points.get(2)
                val p2 = points.get(3)
                val bX = (p4.x - p1.x) * 0.1f
                val bY = (p2.y - p0.y) * 0.1f
                val inner = RectF(p1.x + bX, p0.y + bY, p4.x - bX, p2.y - bY)
                if (inner.contains(local.x, local.y)) {
                    return false
                }
                return ShapeFactory.isPointNearPolyline(points, local, tolerance, true)
            }
            0 -> {
                return hitsInterior(points, local)
            }
            else -> false
        }
    }

    /**
     * The bounding rectangle is checked first, and RectF.contains excludes its right and bottom
     * edges. Points strictly between the notch tips are inside. For a 350 by 100 band, (-170, 0)
     * lies left of the tip at x -155, where the upper notch edge gives y -41.25 and the lower one
     * 33.75; y 0 falls between them, inside the notch, so the result is false.
     */
    fun hitsInterior(points: ArrayList<PointF>, local: PointF): Boolean {
        val p0 = points.get(0)
        val p3 = points.get(3)
        val baseRect = RectF(p0.x, p0.y, p3.x, p3.y)
        if (baseRect.contains(local.x, local.y) == false) {
            return false
        }
        val p5 = points.get(5)
        val p2 = points.get(2)
        if (p5.x < local.x && local.x < p2.x) {
            return true
        }
        val p1 = points.get(1)
        val p4 = points.get(4)
        // outside the notches cut into the left and right ends
        if (local.x < p5.x) {
            val s0 = (p0.y - p5.y) / (p0.x - p5.x)
            val s1 = (p4.y - p5.y) / (p4.x - p5.x)
            return local.y <= s0 * local.x + (p5.y - s0 * p5.x) || local.y >= s1 * local.x + (p5.y - p5.x * s1)
        }
        else {
            val p3Right = points.get(3)
            val s0 = (p1.y - p2.y) / (p1.x - p2.x)
            val s1 = (p3Right.y - p2.y) / (p3Right.x - p2.x)
            return local.y <= s0 * local.x + (p2.y - s0 * p2.x) || local.y >= s1 * local.x + (p2.y - p2.x * s1)
        }
    }

    val isClosed: Boolean
        get() = false

    internal class HexagonIcon : BaseIconDrawable(Color.WHITE) {

        /**
         * Each access casts the lazy value to Path, so the supplier must yield a Path.
         */
        val pathHolder: Lazy<Any?> = lazy(PathSupplierB2)
        val path: Path
            get() {
                return pathHolder.value as Path
            }

        override fun drawIcon(canvas: Canvas) {
            val f = fillPaint!!
            f.alpha = 160
            canvas.drawPath(path, f)
            canvas.drawPath(path, strokePaint!!)
        }

        override fun updatePath() {
            var x0 = 0.08f * size
            var y0 = centerY - 0.22f * size
            val x1 = 0.92f * size
            val y1 = centerY + 0.22f * size
            // The notch uses the same 0.2 and 0.65 fractions of the height as addHexagonPoints, so
            // the icon keeps the shape's proportions.
            val cut = (y1 - y0) * 0.20f
            val cutC = (y1 - y0) * 0.65f
            path.reset()
            path.moveTo(x0, y0)
            path.lineTo(x1, y0)
            path.lineTo(x1 - cut, y0 + cutC)
            path.lineTo(x1, y1)
            path.lineTo(x0, y1)
            path.lineTo(x0 + cut, y1 - cutC)
            path.close()

            strokePaint!!.strokeWidth = size * 0.03f
        }
    }

    /**
     * Appends vertices clockwise from the top-left: top-right, right notch tip, bottom-right,
     * bottom-left, left notch tip. Width 350, height 100 and base (-175, -50) give (-175,-50),
     * (175,-50), (155,15), (175,50), (-175,50), (-155,-15).
     */
    companion object HexagonPointsHelper {
        fun addHexagonPoints(ptList: ArrayList<PointF>, width: Float, height: Float, baseX: Float, baseY: Float) {
            var cutX = 0.2f * height
            var cutCX = 0.65f * height
            var x0 = baseX
            var y0 = baseY
            x0 += 0f
            y0 += 0f
            val x1 = x0 + width
            val y1 = y0 + height
            ptList.add(PointF(x0, y0))
            ptList.add(PointF(x1, y0))
            ptList.add(PointF(x1 - cutX, y0 + cutCX))
            ptList.add(PointF(x1, y1))
            ptList.add(PointF(x0, y1))
            ptList.add(PointF(x0 + cutX, y1 - cutCX))
        }
    }
}
