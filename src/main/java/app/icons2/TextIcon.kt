/*
 * Draws the letters A and B in bold serif, lower left and upper right, plus two curved arrows, all
 * with fillPaint. updatePath places the letters, sets the text size and rebuilds both arrow
 * contours. onInit sets the typeface and centred alignment, so the x coordinates passed to
 * drawText are letter centres.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface

class TextIcon : BaseIconDrawable(-1) {
    private val letterAPoint = lazy { PointF() }
    private val letterBPoint = lazy { PointF() }
    private val glyphPath = lazy { Path() }
    private val glyphPath2: Path
        get() {
            return glyphPath.value
        }

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawText(
            "A", letterAPoint.value.x, letterAPoint.value.y,
            fillPaint!!
        )
        canvas.drawText(
            "B", letterBPoint.value.x, letterBPoint.value.y,
            fillPaint!!
        )
        canvas.drawPath(glyphPath2, fillPaint!!)
    }

    override fun updatePath() {
        // With CENTER alignment, x is the glyph centre and y is the baseline. At size 100, A is
        // centred at 25 with baseline 87, and B is centred at 75 with baseline 42.
        letterAPoint.value.set(size * 0.25f, size * 0.87f)
        letterBPoint.value.set(size * 0.75f, size * 0.42f)
        // Text size is set here, not in onInit, so it follows size. It is 40 at size 100.
        fillPaint!!.textSize = size * 0.4f
        glyphPath2.reset()
        // The first contour curves from the top centre down the left side and back. It ends in an
        // arrowhead tipped at (0.63, 0.24), pointing right toward the B.
        glyphPath2.moveTo(size * 0.47f, size * 0.2f)
        glyphPath2.cubicTo(
            size * 0.22f, size * 0.255f, size * 0.095f, size * 0.43f, size * 0.13f,
            size * 0.65f
        )
        glyphPath2.cubicTo(
            size * 0.14f, size * 0.405f, size * 0.305f, size * 0.31f, size * 0.48f,
            size * 0.29f
        )
        glyphPath2.lineTo(size * 0.46f, size * 0.4f)
        glyphPath2.lineTo(size * 0.63f, size * 0.24f)
        glyphPath2.lineTo(size * 0.43f, size * 0.13f)
        glyphPath2.close()
        // A second contour mirrors the first. It curves from the bottom up the right side and ends
        // in an arrowhead tipped at (0.37, 0.76), pointing left toward the A.
        glyphPath2.moveTo(size * 0.53f, size * 0.8f)
        glyphPath2.cubicTo(
            size * 0.69f, size * 0.76f, size * 0.88f, size * 0.65f, size *
                    0.875f, size * 0.41f
        )
        glyphPath2.cubicTo(
            size * 0.82f, size * 0.63f, size * 0.645f, size * 0.695f, size *
                    0.52f, size * 0.71f
        )
        glyphPath2.lineTo(size * 0.54f, size * 0.6f)
        glyphPath2.lineTo(size * 0.37f, size * 0.76f)
        glyphPath2.lineTo(size * 0.57f, size * 0.87f)
        glyphPath2.close()
    }

    override fun onInit() {
        fillPaint!!.typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD)
        fillPaint!!.textAlign = Paint.Align.CENTER
    }
}
