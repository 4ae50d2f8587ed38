/*
 * Models a right triangle whose right angle sits at the top-left corner of its box, centred on the
 * origin. The companion builds the three vertices. rebuildPaths turns them into path, and
 * containsPoint rebuilds them at the current scale to hit-test a local point corrected for flips.
 * drawMode selects filled, filled-plus-outline or outline-only hit rules, and the outline-only
 * rule treats an inset inner triangle as hollow. TriangleIcon draws a fixed-proportion triangle
 * into a lazily created path.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.misc.ShapeKeyHelper.isPointInTriangle as isPointInPath
import app.geometry2.ShapeFactory.isPointNearPolyline
import app.icons2.BaseIconDrawable

class TriangleShape5(
    intSize : IntSize,
    boxWidth : Float,
    boxHeight : Float,
    rotationCenter : PointF
) : BoxShape(intSize, boxWidth, boxHeight, rotationCenter) {

    init {
        // Builds path at construction so the outline exists before the first draw.
        rebuildPaths()
    }

    override fun resetSize() {
        // With sizeUnit 100 the base is 18, so size becomes 28.8 by 18, altSize 18 by 18, and
        // intSize.width 72.
        val base = sizeUnit * 0.18f
        size.width = base * 1.6f
        size.height = base
        altSize.width = base
        altSize.height = base
        intSize.width = base * 4
    }

    override fun resetPoints() {
        // Cleared first so that a repeated call leaves exactly five entries.
        pointTypes.clear()
        pointTypes.add(1)
        pointTypes.add(2)
        pointTypes.add(3)
        pointTypes.add(4)
        pointTypes.add(0)
    }

    fun getScale() = 0.18f

    override fun rebuildPaths() {
        val points = ArrayList<PointF>()
        // Offsets of half the width and height centre the triangle's box on the origin.
        TrianglePoints.addTrianglePoints(points,
                size.width, size.height,
                -0.5f * size.width,
                -0.5f * size.height
        )
        path.reset()

        if (needsRedraw) {
            // There is one width per vertex: the first gets 0.1 h and the other two get 1.5 times
            // that, so a height of 20 gives 2, 3 and 3.
            val strokeWidth = 0.1f * size.height
            val strokeWidths = ArrayList<Float>()
            strokeWidths.add(strokeWidth)
            val highlightWidth = 1.5f * strokeWidth
            strokeWidths.add(highlightWidth)
            strokeWidths.add(highlightWidth)
            g0_2.j(path,
                    points,
                    strokeWidths)
        }
        else {
            for (index in points.indices) {
                val point = points[index]
                if (index == 0) {
                    path.moveTo(point.x, point.y)
                }
                else {
                    path.lineTo(point.x, point.y)
                }
            }
            // close() adds the vertical left edge from the bottom-left vertex back to the start.
            path.close()
        }
    }

    override fun containsPoint(point: PointF, lineThickness:Float) : Boolean {
        val localPoint =
                toLocalPoint(point)
        // Mirroring the point on flipped axes lets the unflipped vertices be used as they are.
        localPoint.x *= (if (flipX) -1f else 1f)
        localPoint.y *= (if (flipY) -1f else 1f)
        // The two scale factors are multiplied into a single factor for both dimensions.
        val scale = scaleX * scaleY
        val scaledWidth = scale * size.width
        val scaledHeight = scale * size.height
        val points = ArrayList<PointF>()
        TrianglePoints.addTrianglePoints(points,
                scaledWidth, scaledHeight,
                -0.5f * scaledWidth, -0.5f * scaledHeight
        )
        // Mode 0 is a filled test, and mode 2 adds a lineThickness band along the outline. Mode 1
        // counts only outline hits outside the inner triangle, and any other mode is a miss.
        when (drawMode) {
            0 -> {
                return isPointInPath(localPoint, points[0], points[1], points[2])
            }
            2 -> {
                if (isPointInPath(localPoint, points[0], points[1], points[2])) {
                    return true
                }
                return isPointNearPolyline(points, localPoint, lineThickness, true)
            }
            1 -> {
                // a point inside the inner (hollow) triangle is a miss
                val pointsThick = ArrayList<PointF>()
                val offsetX = 0.0f
                val offsetY = 0.0f
                val left = offsetX + (-0.5f * scaledWidth)
                val top = offsetY + (-0.5f * scaledHeight)
                val right = left + scaledWidth
                // The left inset is a tenth of the width, while the top inset is a tenth of the
                // height.
                val strokeWidth = 0.1f * scaledWidth
                val newLeft = left + strokeWidth
                val bottom = top + scaledHeight
                val newTop = top + 0.1f * scaledHeight
                // The inner hypotenuse keeps the outer slope of -h/w but crosses the top edge at
                // right minus the inset. For a 48 by 30 box the slope is -0.625 and the intercept
                // -3, giving inner vertices -19.2,-12; 14.4,-12; -19.2,9.
                val slope = (bottom - top) / (left - right)
                val intercept = top - (slope * (right - strokeWidth))
                pointsThick.add(PointF(newLeft, newTop))
                // Vertex 1 solves the line for y equal to newTop, and vertex 2 evaluates it at x
                // equal to newLeft.
                pointsThick.add(PointF((newTop - intercept) / slope , newTop))
                pointsThick.add(PointF(newLeft, (newLeft * slope) + intercept))
                if (isPointInPath(localPoint, pointsThick[0], pointsThick[1], pointsThick[2])) {
                    return false
                }
                else {
                    return isPointNearPolyline(points, localPoint, lineThickness, true)
                }
            }
        }
        return false
    }

    class TriangleIcon : BaseIconDrawable(-1) {
        /**
         * PathSupplierC2 creates the Path on first access to path.
         */
        val pathLazy = lazy(PathSupplierC2)
        val path : Path by pathLazy

        override
        fun drawIcon(canvas: Canvas) {
            // The fill is drawn first at alpha 160, then the stroke on top of it.
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }

        override
        fun updatePath() {
            path.reset()
            // With size 100 the corners are 15,20; 85,20; 15,80, keeping the right angle at the
            // top left as in the shape, with a stroke width of 4.
            path.moveTo(0.15f * size, 0.2f * size)
            path.lineTo(0.85f * size, 0.2f * size)
            path.lineTo(0.15f * size, 0.8f * size)
            path.close()
            strokePaint!!.strokeWidth = 0.04f * size
        }
    }

    companion object TrianglePoints {

        /**
         * Appends the top-left, top-right and bottom-left box corners, so the hypotenuse runs from
         * top right to bottom left; a 48 by 30 box at -24,-15 gives -24,-15; 24,-15; -24,15.
         */
        fun addTrianglePoints(
                points : ArrayList<PointF>,
                boxWidth : Float,
                boxHeight : Float,
                offsetX: Float,
                offsetY: Float) {
            val top = offsetY + 0.0f
            val left = offsetX + 0.0f
            val bottom = top + boxHeight
            val right = left + boxWidth
            points.add(PointF(left, top))
            points.add(PointF(right, top))
            points.add(PointF(left, bottom))
        }
    }
}
