/*
 * A standalone Drawable that fills and strokes one rounded rectangle covering its bounds, with
 * both colors set through PaintUtils. onBoundsChange rebuilds the outline, corner radius and
 * stroke width, and draw reuses them.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.paint.PaintUtils

class RoundedRectDrawable : Drawable() {

    private val cornerRatio = 0.10f
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = lazy(RoundRectPathFactory)

    private var lastWidth = 0
    private var lastHeight = 0
    private var size = 0f

    init {
        fillPaint.style = Paint.Style.FILL
        PaintUtils.setColor(fillPaint, 0xFFFFFFFFL)
        strokePaint.style = Paint.Style.STROKE
        PaintUtils.setColor(strokePaint, 0xFFC4E151L)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path.value, fillPaint)
        canvas.drawPath(path.value, strokePaint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity() = PixelFormat.TRANSPARENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val newWidth = bounds.width()
        val newHeight = bounds.height()

        // Rebuild the outline only when the size actually changes
        if (lastWidth != newWidth || lastHeight != newHeight) {
            lastWidth = newWidth
            lastHeight = newHeight
            // The shorter side drives the corner radius and stroke width, so both stay
            // proportional to the smaller dimension.
            size = 1f * (if (lastWidth > lastHeight) lastHeight else lastWidth)

            path.value.reset()

            val corner = size * cornerRatio
            val strokeWidth = size * 0.02f
            // Insetting by half the stroke keeps the whole border inside the bounds. For 200 by
            // 100 bounds, size is 100, the corner is 10, the stroke is 2 and the rect runs from
            // (1,1) to (199,99).
            val rect = RectF(
                strokeWidth * 0.5f, strokeWidth * 0.5f, (lastWidth - strokeWidth * 0.5f), (lastHeight - strokeWidth * 0.5f)
            )

            path.value.addRoundRect(rect, corner, corner, Path.Direction.CCW)
            strokePaint.strokeWidth = strokeWidth
        }
    }

    object RoundRectPathFactory : (() -> Path) {
        override fun invoke() = Path()
    }

}
