/*
 * Holds the measurements of an underline-style decoration and draws it. prepare turns size,
 * offset, strokeWidth and the line count into a cached thickness and the spacing the text
 * reserves, and applyColor copies color into the value draw reads. Each must therefore be called
 * again after its fields change.
 */
package app.effect

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Line decoration under each text line of a TextSticker (type 0 none, 1 single, 2 double
 * underline). The sticker sets size (6% of its base size), strokeWidth (its border width) and
 * reserves spacing below every non-blank line. draw gets the line's end x, its bottom y and its
 * start x, and the pass: 2 shadow, 1 border, 0 fill.
 */
abstract class TextEffect(val type: Int, private val lines: Int) {
    var size = 0f
    var spacing = 0f
    var strokeWidth = 0f
    // 0 follows the text paint's colour
    var color = 0
    // extra gap between the text and the first line, in units of size
    var offset = 0f
    val selectedIndex: Int get() = type
    private var thickness = 0f
    private var lineColor = 0

    /** Line thickness is a quarter of size; each line takes its thickness plus an equal gap. */
    fun prepare() {
        thickness = size * 0.25f
        // With size 40, offset 0.5, two lines and strokeWidth 4, thickness is 10 and spacing is 20
        // + 40 + 4 = 64; zero lines reserve nothing.
        spacing = if (lines == 0) 0f else size * offset + thickness * 2 * lines + strokeWidth
    }

    fun refresh() = prepare()

    fun applyColor() {
        lineColor = color
    }

    fun applyOffset() = prepare()

    fun draw(canvas: Canvas, paint: Paint, endX: Float, bottomY: Float, startX: Float, pass: Int) {
        if (lines == 0) return
        val style = paint.style
        val width = paint.strokeWidth
        val paintColor = paint.color
        paint.style = Paint.Style.STROKE
        // The border pass widens the line by the border width, as it does the glyphs.
        paint.strokeWidth = thickness + if (pass == 0) 0f else strokeWidth
        if (lineColor != 0 && pass == 0) paint.color = lineColor
        // The first line's centre sits half a thickness below a gap one thickness high, and each
        // further line sits two thicknesses lower; with the numbers above, the centres are 37 and
        // 57 below bottomY.
        var y = bottomY + size * offset + thickness * 1.5f + strokeWidth * 0.5f
        for (i in 0 until lines) {
            canvas.drawLine(startX, y, endX, y, paint)
            y += thickness * 2
        }
        // The paint is shared with the text drawing, so its style, width and colour are put back.
        paint.style = style
        paint.strokeWidth = width
        paint.color = paintColor
    }
}

class NoEffect : TextEffect(0, 0)

class StrokeEffect : TextEffect(1, 1)

class ShadowEffect : TextEffect(2, 2)
