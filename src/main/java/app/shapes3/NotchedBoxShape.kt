/*
 * Builds a rectangle with its bottom-right corner cut off diagonally, plus a small right triangle
 * set into that corner. ShapePoints supplies both point lists around the origin. rebuildPaths lays
 * them into outerPath and innerPath, each with an offset that widens the gap between diagonal and
 * triangle, using g0_2.j dash lists when dashed is set. The inner offset also grows with
 * strokeStyle.brush.width, which is why setStrokeSize rebuilds the paths. containsPoint repeats
 * that inner offset at the current scale and zoom to classify touches, and Icon draws a
 * fixed-proportion copy of the shape.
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

class NotchedBoxShape(size: IntSize, centerX: Float, centerY: Float, mirrorOffset: PointF) :
    BoxShape(size, centerX, centerY, mirrorOffset) {

    init {
        rebuildPaths()
    }

    fun getSizeRatio(): Float = 0.14f

    /**
     * With unit 100, u is 14, so size is 35 by 14 and altSize 28 by 14.
     */
    override fun initSizes() {
        val u = unit * getSizeRatio()
        size.apply {
            width = u * 2.5f
            height = u
        }
        altSize.apply {
            width = u * 2f
            height = u
        }
    }

    override fun initOrder() {
        order.apply {
            clear()
            add(1); add(2); add(3); add(4); add(0)
        }
    }

    override fun rebuildPaths() {
        if (dashed) {
            // Each Path is created only when null and is reset otherwise, so the same instances
            // are reused across rebuilds.
            outerPath = (outerPath ?: Path()).apply {
                reset()
                val outerWeight = 0.1f
                // The outer offset is half of a tenth of the height; for a height of 14 it is 0.7.
                val outerStroke = size.height * outerWeight
                val offset = outerStroke * 0.5f
                appendDashedPath(this, offset)
            }
            innerPath = (innerPath ?: Path()).apply {
                reset()
                val outerWeight = 0.1f
                val outerStroke = size.height * outerWeight
                val innerMultiplier = 1.2f
                // The inner offset adds 0.6 of the brush width to the outer offset: with height 14
                // and brush width 10 it is 0.7 + 6 = 6.7, which opens a wider gap at the cut
                // corner than the outer path has.
                val innerStroke = strokeStyle.brush.width * innerMultiplier
                val offset = outerStroke * 0.5f + innerStroke * 0.5f
                appendDashedPath(this, offset)
            }
        } else {
            // The solid branch computes the same two offsets as the dashed branch but appends
            // plain closed subpaths.
            outerPath = (outerPath ?: Path()).apply {
                reset()
                val outerWeight = 0.1f
                val outerStroke = size.height * outerWeight
                val offset = outerStroke * 0.5f
                appendShapePath(this, offset)
            }
            innerPath = (innerPath ?: Path()).apply {
                reset()
                val outerWeight = 0.1f
                val outerStroke = size.height * outerWeight
                val innerMultiplier = 1.2f
                val innerStroke = strokeStyle.brush.width * innerMultiplier
                val offset = outerStroke * 0.5f + innerStroke * 0.5f
                appendShapePath(this, offset)
            }
        }
    }

    /**
     * The touch is mirrored for flips, and bounds is the scaled rectangle centred on the origin.
     * bounds ignores the cut corner, so touchMode 0 and 2 count the whole rectangle as inside.
     */
    override fun containsPoint(point: PointF, tolerance: Float): Boolean {
        val local = toLocal(point)
        local.x *= if (flipX) -1f else 1f
        local.y *= if (!flipY) 1f else -1f
        val scaleFactor = scale * zoom
        val width = size.width * scaleFactor
        val height = size.height * scaleFactor
        val left = width * -0.5f
        val top = height * -0.5f
        val bounds = RectF(left, top, width * 0.5f, height * 0.5f)
        when (touchMode) {
            0 -> return bounds.contains(local.x, local.y)
            1 -> {
                // This equals the inner path's offset (0.05 of the height plus 0.6 of the brush
                // width) multiplied by scaleFactor, so the diagonal used here matches the drawn
                // inner outline at the current scale.
                val outerOffset = size.height * 0.1f * 0.5f
                val offset = (strokeStyle.brush.width * 0.5f * 1.2f + outerOffset) * scaleFactor
                val pts = ArrayList<PointF>()
                ShapePoints.addPentagon(pts, width, height, offset, left, top)
                // Point 0 is the top-left and point 3 is the lower end of the diagonal. With width
                // 35, height 14 and offset 1.4, the cut is 7, the points are (-17.5,-7),
                // (17.5,-7), (17.5,0), (10.5,7) and (-17.5,7), the insets are 2.8 and 1.4, and the
                // rejected rectangle spans -14.7 to 10.5 across and -5.6 to 5.6 down.
                val topLeft = pts[0]
                val cutBottom = pts[3]
                val insetX = (cutBottom.x - topLeft.x) * 0.1f
                val insetY = (cutBottom.y - topLeft.y) * 0.1f
                // Touches inside the body of the outline are ignored
                if (RectF(topLeft.x + insetX, topLeft.y + insetY, cutBottom.x, cutBottom.y - insetY).contains(local.x, local.y)) {
                    return false
                }
                val cutRight = pts[2]
                // In that example the strip runs from x 10.5 to 14.7, and its rejected part lies
                // between the inset top and a line from (10.5, 5.6) to (14.7, 0).
                if (cutBottom.x <= local.x && local.x < cutRight.x - insetX) {
                    // Region under the cut corner, bounded by the diagonal edge
                    val start = PointF(cutBottom.x, cutBottom.y - insetY)
                    val end = PointF(cutRight.x - insetX, cutRight.y)
                    val slope = (end.y - start.y) / (end.x - start.x)
                    val edgeY = slope * local.x + (end.y - end.x * slope)
                    if (topLeft.y + insetY < local.y && local.y < edgeY) {
                        return false
                    }
                }
                // Anything not rejected is accepted only within tolerance of isNearOutline, which
                // uses the plain 0.4 cut with no stroke offset.
                return isNearOutline(bounds, local, tolerance)
            }
            2 -> {
                if (bounds.contains(local.x, local.y)) {
                    return true
                }
                return isNearOutline(bounds, local, tolerance)
            }
            else -> return false
        }
    }

    /**
     * The paths are rebuilt after super.setStrokeSize because innerPath's offset reads
     * strokeStyle.brush.width.
     */
    override fun setStrokeSize(sizePx: Int) {
        super.setStrokeSize(sizePx)
        rebuildPaths()
    }

    /**
     * Tests the four rectangle edges and then the diagonal with legs of 0.4 of the rect height,
     * returning at the first segment within tolerance. A point near the rectangle's own
     * bottom-right corner, beyond the diagonal, therefore still counts as on the outline.
     */
    fun isNearOutline(rect: RectF, point: PointF, tolerance: Float): Boolean {
        if (GeometryUtils.isNearSegment(rect.left, rect.top, rect.right, rect.top, point.x, point.y, tolerance)) {
            return true
        }
        if (GeometryUtils.isNearSegment(rect.right, rect.top, rect.right, rect.bottom, point.x, point.y, tolerance)) {
            return true
        }
        if (GeometryUtils.isNearSegment(rect.right, rect.bottom, rect.left, rect.bottom, point.x, point.y, tolerance)) {
            return true
        }
        if (GeometryUtils.isNearSegment(rect.left, rect.bottom, rect.left, rect.top, point.x, point.y, tolerance)) {
            return true
        }
        val cut = rect.height() * 0.4f
        if (GeometryUtils.isNearSegment(rect.right, rect.bottom - cut, rect.right - cut, rect.bottom, point.x, point.y, tolerance)) {
            return true
        }
        return false
    }

    /**
     * Adds the pentagon and the corner triangle as two separate closed subpaths of one path, both
     * centred on the origin; callers reset the path first.
     */
    fun appendShapePath(path: Path, strokeOffset: Float) {
        val pts = ArrayList<PointF>()
        val w = size.width
        val h = size.height
        val startX = -w * 0.5f
        val startY = -h * 0.5f
        NotchedBoxShape.ShapePoints.addPentagon(pts, w, h, strokeOffset, startX, startY)
        for (i in pts.indices) {
            val p = pts[i]
            if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
        }
        path.close()
        pts.clear()
        NotchedBoxShape.ShapePoints.addTriangle(pts, w, h, strokeOffset, startX, startY)
        for (i in pts.indices) {
            val p = pts[i]
            if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
        }
        path.close()
    }

    fun appendDashedPath(path: Path, strokeOffset: Float) {
        val w = size.width
        val h = size.height
        val dashFactor = 0.1f
        // The dash length is a tenth of the height; for a height of 14 it is 1.4.
        val dashSize = dashFactor * h
        val pts = ArrayList<PointF>()
        NotchedBoxShape.ShapePoints.addPentagon(pts, w, h, strokeOffset, -w * 0.5f, -h * 0.5f)
        val dashes = ArrayList<Float>()
        // One entry per pentagon vertex, indexed like pts: vertices 2 and 3, the two ends of the
        // diagonal, get 0, and the others get dashSize.
        for (i in pts.indices) {
            if (i == 2 || i == 3) {
                dashes.add(0f)
            } else {
                dashes.add(dashSize)
            }
        }
        g0_2.j(path, pts, dashes)

        pts.clear()
        NotchedBoxShape.ShapePoints.addTriangle(pts, w, h, strokeOffset, -w * 0.5f, -h * 0.5f)
        dashes.clear()
        // For the triangle, the first and last entries are 0 and the middle one, for the corner
        // vertex, is dashSize.
        dashes.add(0f)
        dashes.add(dashSize)
        dashes.add(0f)
        g0_2.j(path, pts, dashes)
    }

    companion object ShapePoints {
        /**
         * The cut grows with strokeOffset while addTriangle's cut shrinks by it, so a larger
         * offset widens the gap between diagonal and triangle. For height 14 and offset 0.7, the
         * pentagon cut is 6.3 and the triangle cut is 4.9.
         */
        fun addPentagon(
            list: ArrayList<PointF>,
            width: Float,
            height: Float,
            strokeOffset: Float,
            left: Float,
            top: Float
        ) {
            // Rectangle with its bottom-right corner cut off diagonally
            val cut = 0.4f * height + strokeOffset
            val inset = 0f
            val startX = left + inset
            val startY = inset + top
            val rightX = width + startX
            val bottomY = height + startY
            list.add(PointF(startX, startY))
            list.add(PointF(rightX, startY))
            list.add(PointF(rightX, bottomY - cut))
            list.add(PointF(rightX - cut, bottomY))
            list.add(PointF(startX, bottomY))
        }

        /**
         * Appends the triangle as the upper point on the right edge, then the corner itself, then
         * the point on the bottom edge.
         */
        fun addTriangle(
            list: ArrayList<PointF>,
            width: Float,
            height: Float,
            strokeOffset: Float,
            left: Float,
            top: Float
        ) {
            // Small triangle filling the cut-off corner
            val cut = 0.4f * height - strokeOffset
            val rightX = width + left
            list.add(PointF(rightX, height - cut + top))
            val bottomY = height + top
            list.add(PointF(rightX, bottomY))
            list.add(PointF(width - cut + left, bottomY))
        }
    }

    class Icon : BaseIconDrawable(-1) {
        val iconPath: Path by lazy { Path() }

        /**
         * The fill is drawn at alpha 160, then the stroke is drawn over it.
         */
        override fun drawIcon(canvas: Canvas) {
            fillPaint!!.alpha = 160
            canvas.drawPath(iconPath, fillPaint!!)
            canvas.drawPath(iconPath, strokePaint!!)
        }

        /**
         * Within a square of side size, the rectangle spans 0.1 to 0.9 across and 0.23 to 0.77
         * down, and half its height is cut off the corner. The triangle's legs are shortened by a
         * tenth of the height plus the stroke width. With size 100: rect height 54, cut 27, stroke
         * 2, and triangle legs of 27 - 5.4 - 2 = 19.6.
         */
        override fun updatePath() {
            val size = size
            val rect = RectF(size * 0.1f, 0.23f * size, 0.9f * size, size * 0.77f)
            val cut = rect.height() * 0.5f
            val strokeWidth = size * 0.02f
            iconPath.reset()
            iconPath.moveTo(rect.left, rect.top)
            iconPath.lineTo(rect.right, rect.top)
            iconPath.lineTo(rect.right, rect.bottom - cut)
            iconPath.lineTo(rect.right - cut, rect.bottom)
            iconPath.lineTo(rect.left, rect.bottom)
            iconPath.close()
            val corner = cut - rect.height() * 0.1f - strokeWidth
            iconPath.moveTo(rect.right, rect.bottom - corner)
            iconPath.lineTo(rect.right, rect.bottom)
            iconPath.lineTo(rect.right - corner, rect.bottom)
            iconPath.close()
            strokePaint!!.strokeWidth = strokeWidth
        }
    }
}
