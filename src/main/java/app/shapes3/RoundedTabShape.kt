/*
 * Draws an editable box-based tab with a semicircular left end and slightly rounded right corners,
 * plus a preview icon. updateDimensions sets size and handleSize from unitScale, and buildPath
 * draws the outline centred on the origin. containsPoint picks a test by drawMode. The filled test
 * treats the right corners as square, while the tolerance test accepts only a band between the
 * outer shape and an inner area.
 */
package app.shapes3

import android.graphics.Canvas
import app.crop2.IntSize
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.icons2.BaseIconDrawable
import kotlin.math.sqrt

class RoundedTabShape(size: IntSize, offsetX: Float, offsetY: Float, origin: PointF) :
    BoxShape(size, offsetX, offsetY, origin) {

    init {
        buildPath()
    }

    // === Scaling ===
    val shapeRatio get() = 0.11f

    /**
     * With unitScale 100, s is 11, giving a 27.5 × 11 box and a 16.5 × 11 handle.
     */
    override fun updateDimensions() {
        val s = shapeRatio * unitScale
        size.width = 2.5f * s
        size.height = s
        handleSize.width = 1.5f * s
        handleSize.height = s
    }

    override fun resetHandles() {
        pointOrder.clear()
        pointOrder.addAll(listOf(1, 2, 3, 4, 0))
    }

    /**
     * For a 27.5 × 11 box, the left end is the oval from x -13.75 to -2.75, centred at -8.25, and
     * the right corners round off by 1.1.
     */
    override fun buildPath() {
        val halfW = size.width * 0.5f
        val halfH = size.height * 0.5f
        val cx = 0f
        val cy = 0f

        val left = cx - halfW
        val right = cx + halfW
        val top = cy - halfH
        val bottom = cy + halfH
        val cornerRadius = size.height * 0.1f

        path.reset()
        // Starting at the oval's bottom point lets arcTo begin where the path already is. The
        // sweep of 180 degrees from 90 passes the leftmost point and ends at the top.
        path.moveTo(left + halfH, bottom)
        path.arcTo(RectF(left, top, left + size.height, bottom), 90f, 180f)
        path.lineTo(right - cornerRadius, top)
        // Each right corner is a quadratic curve whose control point is the sharp corner itself.
        path.quadTo(right, top, right, top + cornerRadius)
        path.lineTo(right, bottom - cornerRadius)
        path.quadTo(right, bottom, right - cornerRadius, bottom)
        path.close()
    }

    override fun canDrawStroke(): Boolean = false


    // === Hit detection ===

    override fun containsPoint(point: PointF, hitPadding: Float): Boolean {
        val local = localPoint(point)
        local.x *= if (mirrorX) -1f else 1f
        local.y *= if (mirrorY) -1f else 1f

        val finalScale = scaleX * scaleY
        val width = size.width * finalScale
        val height = size.height * finalScale

        return when (drawMode) {
            0 -> hitLeftHalf(width, height, local)
            1 -> hitWithTolerance(width, height, local, hitPadding)
            2 -> {
                if (hitLeftHalf(width, height, local)) true
                else hitWithTolerance(width, height, local, hitPadding)
            }
            else -> false
        }
    }

    /**
     * The test hits anywhere in the bounds right of the round end's centre, or inside its circle.
     * With width 27.5 and height 11, the centre is at -8.25 and the radius is 5.5. The point (-13,
     * 3) gives 22.56 + 9 = 31.56, which is more than 30.25, so it misses.
     */
    fun hitLeftHalf(width: Float, height: Float, p: PointF): Boolean {
        val halfWidth = width * 0.5f
        val halfHeight = height * 0.5f
        val bounds = RectF(-halfWidth, -halfHeight, halfWidth, halfHeight)

        if (!bounds.contains(p.x, p.y)) return false

        val cutRadius = halfHeight
        val cutCenterX = (width - height) * -0.5f

        val insideCircle = (p.x - cutCenterX).let { dx ->
            val dy = p.y - 0f
            dx * dx + dy * dy < cutRadius * cutRadius
        }

        val insideRight = p.x >= cutCenterX

        return insideRight || insideCircle
    }

    fun hitWithTolerance(width: Float, height: Float, p: PointF, tolerance: Float): Boolean {
        // tolerance is treated as a squared distance, so a tolerance of 16 widens each side of the
        // bounds by 4.
        val t = sqrt(tolerance)
        val halfWidth = width * 0.5f + t
        val halfHeight = height * 0.5f + t
        val bounds = RectF(-halfWidth, -halfHeight, halfWidth, halfHeight)

        if (!bounds.contains(p.x, p.y)) return false

        val cutRadius = 0.4f * height
        val offset = 0.5f * (width - height)
        val cutCenterX = -offset
        val fill = RectF(cutCenterX, -cutRadius, width * 0.4f, cutRadius)

        // Take width 27.5, height 11 and tolerance 4. (0, 0) lies in fill and misses, and (0, 5)
        // lies outside fill and hits. (-14, 0) has distSq 33.06, which falls between 19.36 and
        // 56.25, so it hits.
        return if (p.x >= cutCenterX) {
            !fill.contains(p.x, p.y)
        } else {
            val distSq = (p.x - cutCenterX).let { dx ->
                val dy = p.y - 0f
                dx * dx + dy * dy
            }
            distSq < halfHeight * halfHeight && distSq > cutRadius * cutRadius
        }
    }

    override fun canRotate(): Boolean {
        return false
    }

    class RoundedTabPreview : BaseIconDrawable(Color.WHITE) {
        /**
         * Created on first access by PathProvider2 and reused afterwards.
         */
        private val pathHolder by lazy(PathProvider2)

        val path: Path
            get() = pathHolder

        override fun updatePath() {
            path.reset()
            val s = size
            val centerX = 0.1f * s
            val centerY = 0.3f * s
            val rightX = 0.9f * s
            val baseY = 0.7f * s
            // For size 100, the tab spans 10 to 90 across and 30 to 70 down, so its height is 40
            // and the corner radius is 4.
            val height = baseY - centerY
            val cornerRadius = 0.1f * height

            path.moveTo(centerX + 0.5f * height, baseY)
            path.arcTo(RectF(centerX, centerY, centerX + height, baseY), 90f, 180f)
            path.lineTo(rightX - cornerRadius, centerY)
            path.quadTo(rightX, centerY, rightX, centerY + cornerRadius)
            path.lineTo(rightX, baseY - cornerRadius)
            path.quadTo(rightX, baseY, rightX - cornerRadius, baseY)
            path.close()

            strokePaint!!.strokeWidth = size * 0.04f
        }

        override fun drawIcon(canvas: Canvas) {
            // The fill is drawn at alpha 160 first, and the stroke goes on top.
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }
    }
}
