/*
 * Draws a horizontal double line whose lower stroke is 1.6 times as wide as the upper. updateSizes
 * derives sizes and a dash effect from baseWidth. rebuildPath places both lines into shapePath and
 * secondLine from handleSize and the stroke width, and drawOutline strokes them with matching
 * widths. Because the line positions depend on the stroke width, the stroke-style and mode
 * overrides call rebuildPath again. DoubleLineIcon draws the same pair at icon size.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class DoubleLineShape2(
    bounds: IntSize,
    startX: Float,
    startY: Float,
    position: PointF
) : HandleShape(bounds, startX, startY, position) {

    val secondLine = lazy { Path() }

    init {
        rebuildPath()
        paintConfig.color = Color.BLACK
        setDefaultMode(0)
    }

    override fun canResize(): Boolean {
        return false
    }

    fun isAnimated(): Boolean {
        return false
    }

    fun isDoubled(): Boolean {
        return true
    }

    override fun getHandleRatio(): Float {
        return 0.14f
    }

    override fun updateSizes() {
        // With baseWidth 100, s = 14, giving mainSize 28 by 4.9 and handleSize 14 by 4.9.
        val s = baseWidth * 0.14f
        mainSize.width = 2f * s
        mainSize.height = s * 0.35f
        handleSize.width = s
        handleSize.height = s * 0.35f

        val pattern = DashEffect(s).apply {
            setLevel(13)
        }
        dashEffect = pattern
    }

    override fun setDrawOrder() {
        handles.clear()
        handles.add(1)
        handles.add(2)
        handles.add(3)
        handles.add(0)
    }

    /**
     * Places both lines so that their outer stroke edges land at plus and minus anchorY. Example:
     * handleSize.height 7 and stroke 2 give padding 3.2 and anchorY 6.1. The top line sits at -5.1
     * and, at width 2, spans -6.1 to -4.1. The bottom line sits at 4.5 and, at width 3.2, spans
     * 2.9 to 6.1.
     */
    override fun rebuildPath() {
        val s = handleSize
        val strokeWidth = paintConfig.stroke.width
        val doublePadding = strokeWidth * 1.6f
        val anchorY = ((s.height + strokeWidth + doublePadding) * 0.5f)
        val topLineY = 0f - anchorY + strokeWidth * 0.5f
        val bottomLineY = 0f + anchorY - doublePadding * 0.5f
        val halfWidth = mainSize.width * 0.5f
        val startX = -1 * halfWidth
        val endX = 0f + halfWidth
        val targetPath = shapePath ?: Path()
        shapePath = targetPath
        targetPath.reset()
        targetPath.moveTo(startX, topLineY)
        targetPath.lineTo(endX, topLineY)
        secondLine.value.reset()
        secondLine.value.moveTo(startX, bottomLineY)
        secondLine.value.lineTo(endX, bottomLineY)
    }

    override fun drawOutline(canvas: Canvas, antialias: Boolean) {
        // With antialias the shared paint is copied, so the cap, colour and width changes stay
        // local; otherwise paint itself is modified. shapePath must already be built, which the
        // init block's rebuildPath call ensures.
        val linePaint = if (antialias) Paint(paint) else paint
        linePaint.strokeCap = if (roundCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        linePaint.color = paintConfig.color
        linePaint.strokeWidth = paintConfig.stroke.width
        canvas.drawPath(shapePath!!, linePaint)
        // The factor 1.6 matches doublePadding in rebuildPath, so the stroke fills the space
        // reserved for it.
        linePaint.strokeWidth = paintConfig.stroke.width * 1.6f
        canvas.drawPath(secondLine.value, linePaint)
    }

    /**
     * The line offsets read the stroke width, so the path is rebuilt after the base call.
     */
    override fun setStrokeStyle(style: Int) {
        super.setStrokeStyle(style)
        rebuildPath()
    }

    override fun setStyleMode(mode: Int) {
        super.setStyleMode(mode)
        rebuildPath()
    }

    /**
     * Tests only the centre segment along y = 0, with its half length multiplied by scaleX *
     * scaleY; a point counts as a hit when it lies within tolerance of that segment.
     */
    override fun isInsideBody(point: PointF, tolerance: Float): Boolean {
        val local = toLocalPoint(point)
        val halfWidth = mainSize.width * 0.5f * (scaleX * scaleY)
        return ShapeFactory.isPointNearSegment(
            -halfWidth,
            0f,
            halfWidth,
            0f,
            local.x,
            local.y,
            tolerance
        )
    }

    class DoubleLineIcon(
        iconSize: Int
    ) : BaseIconDrawable(iconSize) {

        val upperPath = lazy { Path() }
        val lowerPath = lazy { Path() }
        var upperStrokeWidth = 0f
        var lowerStrokeWidth = 0f

        override fun getPaintTypes(): IntArray {
            return intArrayOf(2)
        }

        /**
         * Both paths share strokePaint, so its width is switched before each draw.
         */
        override fun drawIcon(canvas: Canvas) {
            strokePaint.strokeWidth = upperStrokeWidth
            canvas.drawPath(upperPath.value, strokePaint)
            strokePaint.strokeWidth = lowerStrokeWidth
            canvas.drawPath(lowerPath.value, strokePaint)
        }

        /**
         * Lines run from 10% to 90% across, at 45% and 55% down; the lower stroke is 4.5% of size
         * and the upper 2.5%.
         */
        override fun updatePath() {
            upperPath.value.reset()
            upperPath.value.moveTo(size * 0.1f, size * 0.45f)
            upperPath.value.lineTo(size * 0.9f, size * 0.45f)
            lowerPath.value.reset()
            lowerPath.value.moveTo(size * 0.1f, size * 0.55f)
            lowerPath.value.lineTo(size * 0.9f, size * 0.55f)
            upperStrokeWidth = size * 0.025f
            lowerStrokeWidth = size * 0.045f
        }
    }
}
