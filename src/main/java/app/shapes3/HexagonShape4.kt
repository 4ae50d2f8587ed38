/*
 * Builds a wide rectangle whose left and right sides are notched inward at mid height, as six
 * points around the origin from ShapePoints.addHexagon. rebuildPaths turns those points into
 * outlinePath, either joined directly or passed to g0_2.i with a dash length when dashed is set.
 * containsPoint rebuilds the same points at the current scale and zoom and tests the touch in the
 * local frame returned by toLocal. The nested Icon draws the same notched outline in fixed
 * proportions, filled at partial alpha and then stroked.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.geometry2.ShapeFactory as GeometryUtils
import app.icons2.BaseIconDrawable

class HexagonShape4(
    size: IntSize,
    centerX: Float, centerY: Float,
    mirrorOffset: PointF
) : BoxShape(size, centerX, centerY, mirrorOffset) {
    
    /**
     * rebuildPaths runs before setStrokeSize(30), so the first outline comes from the size fields
     * as they stand when this block runs.
     */
    init {
        rebuildPaths()
        setStrokeSize(30)
    }
    
    fun getSizeRatio(): Float = 0.11f

    /**
     * Sizes derive from unit times 0.11: with unit 100, u is 11, so size becomes 38.5 by 11 and
     * altSize 27.5 by 11.
     */
    override fun initSizes() {
        val u = unit * getSizeRatio()
        size.apply {
            width = u * 3.5f
            height = u * 1.0f 
        }
        altSize.apply {
            width = u * 2.5f
            height = u
        }
    }
    
    override fun initOrder() {
        order.apply {
            clear()
            add(1); add(2); add(3); add(4); add(0)
        }
    }
    
    override fun canDrawFill(): Boolean = false
    fun isClosed(): Boolean = false
    
    override fun rebuildPaths() {
        // Main Path: Hexagon
        if (dashed) {
            // Both branches build the same hexagon centred on the origin, with its top-left corner
            // at minus half the width and minus half the height.
            val pts = ArrayList<PointF>()
            ShapePoints.addHexagon(pts, size.width, size.height, -size.width * 0.5f, -size.height * 0.5f)
            outlinePath.reset()
            // The dash length is a tenth of the outline height, so it scales with the shape rather
            // than with the stroke.
            val dash = size.height * 0.10f
            g0_2.i(outlinePath, pts, dash, true)
        } else {
            val pts = ArrayList<PointF>()
            ShapePoints.addHexagon(pts, size.width, size.height, -size.width * 0.5f, -size.height * 0.5f)
            outlinePath.reset()
            // Vertices are joined in list order and closed, tracing the top edge, the right notch,
            // the bottom edge and the left notch.
            for ((index, pt) in pts.withIndex()) {
                if (index == 0) {
                    outlinePath.moveTo(pt.x, pt.y)
                } else {
                    outlinePath.lineTo(pt.x, pt.y)
                }
            }
            outlinePath.close()
        }
    }

    override fun containsPoint(point: PointF, tolerance: Float): Boolean {
        // The touch is mirrored when flipX or flipY is set, and the hexagon is rebuilt at size
        // times scale and zoom, so the point and the outline share the same units.
        val local = toLocal(point)
        local.x *= if (flipX) -1f else 1f
        local.y *= if (!flipY) 1f else -1f
        val scaleFactor = scale * zoom
        val width = size.width * scaleFactor
        val height = size.height * scaleFactor
        val pts = ArrayList<PointF>()
        ShapePoints.addHexagon(pts, width, height, width * -0.5f, -0.5f * height)
        // touchMode 0 accepts points inside the hexagon, 1 accepts only points near the outline, 2
        // accepts either, and any other value rejects.
        when (touchMode) {
            0 -> return isInside(pts, local)
            1 -> {
                // The rejected inner rectangle runs between the two notch points horizontally and
                // over the full height, shrunk by 10 percent of each span on every side.
                val left = pts[5].x
                val top = pts[0].y
                val right = pts[2].x
                val bottom = pts[3].y
                val notch = (right - left) * 0.1f
                val notchY = (bottom - top) * 0.1f
                // Touches inside the body of the outline are ignored
                if (RectF(left + notch, top + notchY, right - notch, bottom - notchY).contains(local.x, local.y)) {
                    return false
                }
                return GeometryUtils.isNearPolyline(pts, local, tolerance, true)
            }
            2 -> {
                if (isInside(pts, local)) {
                    return true
                }
                return GeometryUtils.isNearPolyline(pts, local, tolerance, true)
            }
            else -> return false
        }
    }

    /**
     * Works only on points laid out as addHexagon builds them: it first checks the bounding box
     * from point 0 to point 3, then checks the slanted side edges of whichever half the point lies
     * in.
     */
    fun isInside(pts: ArrayList<PointF>, point: PointF): Boolean {
        val topLeft = pts[0]
        val bottomRight = pts[3]
        if (!RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y).contains(point.x, point.y)) {
            return false
        }
        // Upper half is bounded by edges 0-5 and 1-2, lower half by 5-4 and 2-3
        val upper = point.y <= pts[5].y
        val leftStart = if (upper) pts[0] else pts[5]
        val leftEnd = if (upper) pts[5] else pts[4]
        val rightStart = if (upper) pts[1] else pts[2]
        val rightEnd = if (upper) pts[2] else pts[3]
        // Each side edge is the line y = slope * x + b, where b = start.y - start.x * slope,
        // solved for x at the point's y. With corners at ±19.25, ±5.5 and notches at ±16.5, 0, a
        // point at y = -2.75 gives a left slope of 2, b = 33 and minX = -17.875, and a right slope
        // of -2 with maxX = 17.875.
        val leftSlope = (leftEnd.y - leftStart.y) / (leftEnd.x - leftStart.x)
        val rightSlope = (rightEnd.y - rightStart.y) / (rightEnd.x - rightStart.x)
        val minX = (point.y - (leftStart.y - leftStart.x * leftSlope)) / leftSlope
        val maxX = (point.y - (rightStart.y - rightStart.x * rightSlope)) / rightSlope
        return minX <= point.x && point.x <= maxX
    }

    companion object ShapePoints {
        /**
         * Appends six vertices in screen order from the top-left: top-left, top-right, right
         * notch, bottom-right, bottom-left, left notch. containsPoint and isInside read indices 0,
         * 2, 3 and 5 by position.
         */
        fun addHexagon(list: ArrayList<PointF>, width: Float, height: Float, left: Float, top: Float) {
            // Rectangle with both short sides notched inwards at mid height
            val indent = 0.25f * height
            val inset = 0f
            val startX = left + inset
            val endX = width + startX
            val startY = inset + top
            val endY = height + startY
            val midY = (startY + endY) * 0.5f
            list.add(PointF(startX, startY))
            list.add(PointF(endX, startY))
            list.add(PointF(endX - indent, midY))
            list.add(PointF(endX, endY))
            list.add(PointF(startX, endY))
            list.add(PointF(startX + indent, midY))
        }
    }

    class Icon : BaseIconDrawable(-1) {
        val iconPath: Path by lazy { Path() }

        /**
         * The fill is drawn at alpha 160 before the stroke, so the stroke lies over the fill's
         * edge.
         */
        override fun drawIcon(canvas: Canvas) {
            fillPaint!!.alpha = 160
            canvas.drawPath(iconPath, fillPaint!!)
            canvas.drawPath(iconPath, strokePaint!!)
        }

        /**
         * The outline is centred vertically on centerY, and indent is half of halfHeight, a
         * quarter of the full height, the same ratio addHexagon uses. With size 100 the outline
         * spans x 8 to 92, is 44 tall, and has notches 11 deep.
         */
        override fun updatePath() {
            val size = size
            val halfHeight = 0.22f * size
            val left = 0.08f * size
            val mid = centerY
            val top = mid - halfHeight
            val right = size * 0.92f
            val bottom = mid + halfHeight
            val indent = halfHeight * 0.5f
            iconPath.reset()
            iconPath.moveTo(left, top)
            iconPath.lineTo(right, top)
            iconPath.lineTo(right - indent, centerY)
            iconPath.lineTo(right, bottom)
            iconPath.lineTo(left, bottom)
            iconPath.lineTo(left + indent, centerY)
            iconPath.close()
            strokePaint!!.strokeWidth = size * 0.03f
        }
    }
}
