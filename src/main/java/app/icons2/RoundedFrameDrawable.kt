/*
 * Draws one white rounded rectangle, inset from the drawable's bounds on every side, both filled
 * and stroked.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Missing art: a plain white rounded rectangle, inset by the gap, outlined with the line width.
 */
class RoundedFrameDrawable(private val inset: Float, strokeWidth: Float, private val radius: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // FILL_AND_STROKE spreads half the stroke width outside the rect: bounds 0 to 100, inset 8
        // and stroke 4 paint from 6 to 94.
        style = Paint.Style.FILL_AND_STROKE
        this.strokeWidth = strokeWidth
        color = -1
    }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        rect.inset(inset, inset)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    /**
     * TRANSLUCENT, because the corners and the inset margin are left unpainted.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
