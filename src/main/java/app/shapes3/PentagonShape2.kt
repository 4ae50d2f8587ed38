/*
 * Defines a box-based shape drawn as a rectangle with its top-right corner cut off, plus its menu
 * icon. addPentagonPoints supplies five vertices. rebuildPath turns them into the drawn path.
 * containsPoint rebuilds them at the current scale and tests a point mapped into local, unmirrored
 * coordinates, with hitMode choosing the interior, the outline or an edge band.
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
import app.misc.ShapeKeyHelper

class PentagonShape2(
    size: IntSize,
    swipeX: Float,
    swipeY: Float,
    density: PointF
) : BoxShape(size, swipeX, swipeY, density) {

    init {
        rebuildPath()
    }

    /**
     * Height is 0.14 of unit, matching getRatio, and the width is 2.5 times that.
     */
    override fun updateSizes() {
        val sizeN = 0.14f * unit
        primarySize.width = sizeN * 2.5f
        primarySize.height = sizeN
        secondarySize.width = sizeN * 2f
        secondarySize.height = sizeN
    }

    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(0)
    }

    fun getRatio(): Float {
        return 0.14f
    }

    /**
     * Rounded outlines go to g0_2.i with a corner of a tenth of the height; otherwise the vertices
     * are joined into a closed polygon.
     */
    override fun rebuildPath() {
        if (rounded) {
            val points = ArrayList<PointF>()
            val w =  primarySize.width
            val h =  primarySize.height
            path.reset()
            PentagonPointsHelper.addPentagonPoints(points, w, h,(w * -0.5f), (-0.5f * h))

            val corner = h * 0.1f
            g0_2.i(path, points, corner, true)
        }
        else {
            val points = ArrayList<PointF>()
            val w =  primarySize.width
            val h =  primarySize.height
            PentagonPointsHelper.addPentagonPoints(points, w, h,(w * -0.5f), (-0.5f * h))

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

        val w = primarySize.width * scaleAccum
        val h = primarySize.height * scaleAccum

        val points = ArrayList<PointF>()
        PentagonPointsHelper.addPentagonPoints(points, w, h,(w * -0.5f), (-0.5f * h))
        // 2: inside or near the outline, 1: near the outline but not deep inside, 0: inside only
        return when (hitMode) {
            2 -> {
                if (hitsInterior(points, local) == true) {
                    return true
                }
                return ShapeFactory.isPointNearPolyline(points, local, tolerance, true)
            }
            // The inner rectangle starts a tenth of the width and height in from the top-left
            // corner and stops at p1.x with no right inset. With width 250 and height 100, bX is
            // 20 and bY is 10.
            1 -> {
                val p0 = points.get(0)
                val p1 = points.get(1)
                val p3 = points.get(3)
                val bX = (p1.x - p0.x) * 0.1f
                val bY = (p3.y - p0.y) * 0.1f
                val r0 = PointF(p0.x + bX, p0.y + bY)
                val r3 = PointF(p1.x, p3.y - bY)
                val inner = RectF(r0.x, r0.y, r3.x, r3.y)
                if (inner.contains(local.x, local.y)) {
                    return false
                }
                val p2 = points.get(2)
                val p1Inner = PointF(p1.x, p1.y + bY)
                val p2Inner = PointF(p2.x - bX, p2.y)
                // The strip under the cut counts as deep interior below a copy of the cut edge
                // moved inward by bX and bY; at x 90 that line gives y -20, so (90, 0) is
                // rejected.
                if (p1.x <= local.x && local.x < p2.x - bX) {
                    val s0 = (p2Inner.y - p1Inner.y) / (p2Inner.x - p1Inner.x)
                    val expectedY = s0 * local.x + (p2Inner.y - p2Inner.x * s0)
                    if (expectedY < local.y && local.y < p3.y - bY) {
                        return false
                    }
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
     * A point is inside when it falls within the rectangle from vertex 0 to vertex 3 but not
     * within the cut-off triangle. That triangle is formed by vertices 1 and 2 and the rectangle's
     * top-right corner, so (120, -45) in the 250 by 100 shape returns false.
     */
    fun hitsInterior(points: ArrayList<PointF>, local: PointF): Boolean {
        val p0 = points.get(0)
        val p3 = points.get(3)
        val baseRect = RectF(p0.x, p0.y, p3.x, p3.y)
        if (baseRect.contains(local.x, local.y) == false) {
            return false
        }
        val p1 = points.get(1)
        val p2 = points.get(2)
        val p2Inner = PointF(baseRect.right, baseRect.top)
        return ShapeKeyHelper.isPointInTriangle(local, p1, p2Inner, p2) == false
    }

    internal class PentagonIcon : BaseIconDrawable(Color.WHITE) {

        val pathHolder: Lazy<Any?> = lazy(PathSupplierA2)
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

        /**
         * The rectangle spans 10 to 90 percent of the icon width and 23 to 77 percent of its
         * height, with a cut of half its height, the same proportion addPentagonPoints uses.
         */
        override fun updatePath() {
            path.reset()
            val r = RectF(0.1f * size, 0.23f * size, 0.9f * size, size * 0.77f)
            val cutX = r.height() * 0.5f
            path.moveTo(r.left, r.top)
            path.lineTo(r.right - cutX, r.top)
            path.lineTo(r.right, r.top + cutX)
            path.lineTo(r.right, r.bottom)
            path.lineTo(r.left, r.bottom)
            path.close()
            strokePaint!!.strokeWidth = size * 0.04f
        }
    }

    /**
     * Appends vertices clockwise from the top-left: the start of the cut on the top edge, its end
     * on the right edge, then the bottom-right and bottom-left corners. The cut is half the height
     * on both axes, so width 250, height 100 and base (-125, -50) give (-125,-50), (75,-50),
     * (125,0), (125,50), (-125,50).
     */
    companion object PentagonPointsHelper {
        fun addPentagonPoints(ptList: ArrayList<PointF>, width: Float, height: Float, baseX: Float, baseY: Float) {
            var x0 = baseX
            var y0 = baseY
            val cutY = height * 0.5f
            x0 += 0f
            y0 += 0f
            val x1 = x0 + width
            val y1 = y0 + height
            ptList.add(PointF(x0, y0))
            ptList.add(PointF(x1 - cutY, y0))
            ptList.add(PointF(x1, y0 + cutY))
            ptList.add(PointF(x1, y1))
            ptList.add(PointF(x0, y1))
        }
    }
}
