/*
 * Draws a bold letter A centered in the icon with a rounded underline beneath it. updatePath sizes
 * the text and sets the baseline and underline endpoints that drawIcon reads, so it must run
 * before drawing.
 */
package app.glyph

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import app.icons2.BaseIconDrawable

class LetterUnderline : BaseIconDrawable(Color.WHITE) {

    lateinit var mLinePts : FloatArray
    var baselineY : Float = 0f

    override fun drawIcon(canvas: Canvas) {
        canvas.drawText("A", centerX, baselineY, fillPaint!!)
        canvas.drawLines(mLinePts, strokePaint!!)
    }

    override fun updatePath() {
        val textSize = 0.85f * size
        fillPaint!!.textSize = textSize
        val textWidth = fillPaint!!.measureText("A")
        // For size 100, textSize is 85, so the baseline sits 25.5 below centerY and the underline
        // 40.5 below it.
        baselineY = centerY + 0.3f * textSize

        val underlineY = baselineY + 0.15f * size
        mLinePts = floatArrayOf(
            centerX - 0.5f * textWidth,
            underlineY,
            centerX + 0.5f * textWidth,
            underlineY
        )

        strokePaint!!.strokeWidth = 0.04f * size
    }

    override fun onInit() {
        strokePaint!!.strokeCap = Paint.Cap.ROUND
        // Centered alignment makes centerX the letter's middle, which the underline's half-width
        // offsets rely on.
        fillPaint!!.textAlign = Paint.Align.CENTER
        fillPaint!!.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }

}
