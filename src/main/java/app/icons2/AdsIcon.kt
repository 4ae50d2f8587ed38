/*
 * Draws "Ads" centered inside a stroked ring. onInit styles the text once during construction;
 * updatePath, run on each bounds change, sets the text size, baseline and ring, and drawIcon then
 * paints them.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import androidx.fragment.app.p0_2

/**
 * The color arrives as packed ARGB in a Long, and toInt keeps its low 32 bits.
 */
class AdsIcon(color: Long) : BaseIconDrawable(color.toInt()) {
    private val circlePath by lazy { Path() }
    private var textY = 0F
    override fun drawIcon(canvas: Canvas) {
        canvas.drawText("Ads", centerX, textY, fillPaint!!)
        val circlePath = circlePath
        canvas.drawPath(circlePath, strokePaint!!)
    }

    override fun updatePath() {
        // Set before measuring, since getTextBounds reports bounds at the current text size.
        fillPaint!!.textSize = size * 0.4F
        val rect = Rect()
        fillPaint!!.getTextBounds("Ads", 0, 3, rect)
        val textY = p0_2.d(size, rect.height().toFloat(), 0.5f, rect.height().toFloat())
        this.textY = textY
        circlePath.reset()
        // With size 100 the radius is 43 and the stroke 5, so the ring's outer edge reaches 45.5
        // and stays inside the 50 half-side.
        circlePath.addCircle(
            centerX,
            centerY,
            size * 0.43F,
            Path.Direction.CW
        )
        strokePaint!!.strokeWidth = size * 0.05F
    }

    override fun onInit() {
        fillPaint!!.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        fillPaint!!.textAlign = Paint.Align.CENTER
    }
}
