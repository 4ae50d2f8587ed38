/*
 * Draws an editable box-based quadrilateral with an inset top-left corner and a shortened top
 * edge, plus a preview icon. PolygonPointsHelper.computePoints turns a width, height and top-left
 * origin into four corners. buildPath calls it at the unscaled size to fill points and path, and
 * containsPoint calls it at the scaled size for hit tests. The companion fractions are shared by
 * computePoints, the mode 1 hit test and the preview.
 */
package app.shapes3

import android.graphics.Canvas
import app.crop2.IntSize
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable
import app.misc.ShapeKeyHelper

class PolygonShape(size: IntSize, offsetX: Float, offsetY: Float, origin: PointF) :
    BoxShape(size, offsetX, offsetY, origin) {

    /**
     * Declared above init because Kotlin runs initializers in textual order, and the buildPath
     * call in init fills this list.
     */
    val points = ArrayList<PointF>()

    init {
        buildPath()
    }

    /**
     * With unitScale 100, s is 12, giving a 42 × 12 box and a handle 30 wide.
     */
    override fun updateDimensions() {
        val s = shapeRatio * unitScale
        size.width = 3.5f * s
        size.height = s
        handleSize.width = 2.5f * s
    }

    override fun resetHandles() {
        pointOrder.clear()
        pointOrder.addAll(
            listOf(
                1, 2, 3, 4, 0
            )
        )
    }

    val shapeRatio get() = 0.12f

    override fun buildPath() {
        // Both branches refill points from the current size before resetting path. needsRedraw
        // only decides whether path and points go to g0_2.i, with a tenth of the height and true,
        // or whether straight segments are drawn through the corners.
        if (needsRedraw) {
            // Cleared first because computePoints appends and never clears.
            points.clear()
            PolygonPointsHelper.computePoints(
                w = size.width,
                h = size.height,
                left = -0.5f * size.width,
                top = -0.5f * size.height,
                pts = points
            )
            path.reset()
            androidx.lifecycle.g0_2.i(path, points, size.height * 0.1f, true)
        } else {
            points.clear()
            PolygonPointsHelper.computePoints(
                w = size.width,
                h = size.height,
                left = -0.5f * size.width,
                top = -0.5f * size.height,
                pts = points
            )
            path.reset()
            // The first corner starts the figure and each later corner adds a side; close()
            // supplies the last side.
            points.forEachIndexed { index, point ->
                if (index == 0) {
                    path.moveTo(point.x, point.y)
                } else {
                    path.lineTo(point.x, point.y)
                }
            }
            path.close()
        }

    }


    // === Hit detection ===

    override fun containsPoint(
        point: PointF,
        hitPadding: Float
    ): Boolean {

        val local = localPoint(point)
        local.x *= if (mirrorX) -1f else 1f
        local.y *= if (mirrorY) -1f else 1f

        // The corners are recomputed at the scaled size into a fresh list, leaving the points
        // field untouched.
        val polygonPoints = ArrayList<PointF>()

        val finalScale = scaleX * scaleY
        val width = size.width * finalScale
        val height = size.height * finalScale

        val left = -0.5f * width
        val top = -0.5f * height
        PolygonPointsHelper.computePoints(width, height, left, top, polygonPoints)

        when (drawMode) {
            0 -> {
                return hitPolygonEdges(polygonPoints, local)
            }

            1 -> {
                val triPoints = mutableListOf<PointF>()
                val x0 = left
                val y0 = top
                // The inner quadrilateral is inset by a tenth of the width and height. For a 42 ×
                // 12 box at left -21, top -6, it runs (-14.4, -1.68), (16.8, -4.8), (16.8, 4.8),
                // (-16.8, 4.8).
                val seedRegionWidth = width * TRI_OFFSET_X
                val seedRegionHeight = height * TRI_OFFSET_Y
                val tri1 = PointF(
                    x0 + height * TRI_HIT_X + seedRegionWidth,
                    y0 + height * TRI_HIT_Y + seedRegionHeight
                )
                val tri2 = PointF(
                    x0 + width - height * TRI_SLOPE_X,
                    y0 + seedRegionHeight
                )
                val tri3 = PointF(
                    x0 + width - seedRegionWidth,
                    y0 + height - seedRegionHeight
                )
                val tri4 = PointF(
                    x0 + seedRegionWidth,
                    y0 + height - seedRegionHeight
                )
                triPoints.add(tri1)
                triPoints.add(tri2)
                triPoints.add(tri3)
                triPoints.add(tri4)

                // The two triangles share tri1 and tri3 and together cover the inner
                // quadrilateral, so a point in either one misses.
                if (ShapeKeyHelper.isPointInTriangle(local, triPoints[0], triPoints[1], triPoints[2])) {
                    return false
                }
                if (ShapeKeyHelper.isPointInTriangle(local, triPoints[0], triPoints[2], triPoints[3])) {
                    return false
                }

                return ShapeFactory.isPointNearPolyline(polygonPoints, local, hitPadding, true)
            }

            2 -> {
                if (hitPolygonEdges(polygonPoints, local)) return true
                return ShapeFactory.isPointNearPolyline(polygonPoints, local, hitPadding, true)
            }
        }

       return false
    }

    // Tests the point against the left, top and right edges of the polygon
    fun hitPolygonEdges(poly: ArrayList<PointF>, p: PointF ): Boolean {
        // Indices 0 to 3 must hold the corners in the order computePoints writes them. y grows
        // downward, so each branch hits when p lies below that edge's line at p.x.
        val tl = poly[0]
        val tr = poly[1]
        val br = poly[2]
        val bl = poly[3]

        // Left edge
        if (p.x <= tl.x && p.y > tl.y) {
            // For corners (-18.6, -2.88) and (-21, 6) the slope is -3.7. At x -20 the line sits at
            // y 2.3, so (-20, 4) hits.
            val slope = (bl.y - tl.y) / (bl.x - tl.x)
            return slope * p.x + (bl.y - bl.x * slope) < p.y
        }
        // Top edge
        if (tl.x < p.x && p.x <= tr.x) {
            val slope = (tr.y - tl.y) / (tr.x - tl.x)
            return slope * p.x + (tl.y - tl.x * slope) < p.y
        }
        // Right edge
        if (tr.x < p.x && p.y > tr.y) {
            val slope = (br.y - tr.y) / (br.x - tr.x)
            // A point in the right band that is above the right edge's line falls through to
            // false.
            if (slope * p.x + (br.y - br.x * slope) < p.y) return true
        }

        return false
    }

    /**
     * TRI_HIT_X, TRI_HIT_Y and TRI_SLOPE_X scale the height, while TRI_OFFSET_X and TRI_OFFSET_Y
     * scale width and height for the mode 1 inset.
     */
    companion object {
        private const val TRI_HIT_X = 0.2f
        private const val TRI_HIT_Y = 0.26f
        private const val TRI_OFFSET_X = 0.1f
        private const val TRI_OFFSET_Y = 0.1f
        private const val TRI_SLOPE_X = 0.35f
    }

    object PolygonPointsHelper {

        /**
         * With w 42, h 12, left -21 and top -6, the corners are (-18.6, -2.88), (16.8, -6), (21,
         * 6) and (-21, 6). Only the two top corners move inward, both by amounts tied to the
         * height.
         */
        fun computePoints(
            w: Float,
            h: Float,
            left: Float,
            top: Float,
            pts: ArrayList<PointF>
        ) {
            val innerRadius = h * TRI_SLOPE_X
            val tl = PointF(
                left + h * TRI_HIT_X,
                top + h * TRI_HIT_Y
            )
            val tr = PointF(
                left + w - innerRadius,
                top
            )
            val br = PointF(left + w, top + h)
            val bl = PointF(left, top + h)

            pts.add(tl)
            pts.add(tr)
            pts.add(br)
            pts.add(bl)
        }
    }


    class PolygonPreview : BaseIconDrawable(Color.WHITE) {
        /**
         * Created on first access by PathFactoryB and reused afterwards.
         */
        private val pathHolder by lazy(PathFactoryB)

        val path: Path
            get() = pathHolder

        override fun updatePath() {

            val left = size * 0.1f
            val top = size * 0.27f
            val right = size * 0.9f
            val bottom = size * 0.73f

            // For size 100 the height is 46, so the corners come to (19.2, 38.96), (73.9, 27),
            // (90, 73) and (10, 73).
            val h = bottom - top

            val tl = PointF(left + h * TRI_HIT_X, top + h * TRI_HIT_Y)
            val tr = PointF(right - h * TRI_SLOPE_X, top)
            val br = PointF(right, bottom)
            val bl = PointF(left, bottom)

            path.reset()
            path.moveTo(tl.x, tl.y)
            path.lineTo(tr.x, tr.y)
            path.lineTo(br.x, br.y)
            path.lineTo(bl.x, bl.y)
            path.close()

            strokePaint!!.strokeWidth = size * 0.03f
        }

        override fun drawIcon(canvas: Canvas) {
            // The fill is drawn at alpha 160 first, and the stroke is drawn over it.
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }
    }
}
