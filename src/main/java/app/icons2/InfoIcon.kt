/*
 * Draws a bold "i" inside a stroked circle. onInit sets up the typeface and alignment, and
 * updatePath sizes the text, baseline, circle and stroke from size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface

/**
 * toInt keeps the low 32 bits, so an ARGB literal such as 0xFF000000, which is a Long in Kotlin,
 * becomes the Int -16777216.
 */
class InfoIcon(
    color: Long
) : BaseIconDrawable(
    color.toInt()
) {

    private var baselineY: Float = 0f

    private val pathLazy = lazy {
        Path()
    }

    override fun onInit() {
        val sans: Typeface? =
            Typeface.SANS_SERIF

        fillPaint!!.typeface = Typeface.create(sans, Typeface.BOLD)
        fillPaint!!.textAlign = Paint.Align.CENTER
    }

    override fun updatePath() {
        // The text size must be set before getTextBounds below, because the measured height
        // depends on it.
        fillPaint!!.textSize = size * 0.55f

        // This is the height of the "i" glyph's bounds at this text size. For example, size 100
        // with a height of 40 gives a baseline of (100 - 40) * 0.5 + 40 = 70.
        val shortH = Rect().also {
            fillPaint!!.getTextBounds("i", 0, 1, it)
        }.height().toFloat()

        // Baseline that centres the glyph vertically within the icon
        baselineY = (size - shortH) * 0.5f + shortH

        pathLazy.value.reset()

        pathLazy.value.addCircle(
            centerX,
            centerY,
            size * 0.43f,
            Path.Direction.CW
        )

        // The stroke is centred on the 0.43 radius, so its outer edge reaches 0.455 * size.
        strokePaint!!.strokeWidth = size * 0.05f
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawText(
            "i",
            centerX,
            baselineY,
            fillPaint!!
        )

        canvas.drawPath(
            pathLazy.value,
            strokePaint!!
        )
    }

}
