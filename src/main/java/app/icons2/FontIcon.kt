/*
 * Draws a bold sans-serif letter A twice, the second copy shifted left by 0.21·size so that it
 * lies over the first, and below them a filled pair of arrows pointing out to the left and right.
 * Only the fill paint is used; updatePath rebuilds its text size and the arrow geometry from size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.Paint
import app.paint.PaintUtils

class FontIcon : BaseIconDrawable(Color.WHITE) {
    override fun getPaintTypes(): IntArray = intArrayOf(1)

    private var textOffset = 0f
    private val anchorPoint by lazy { PointF() }
    private val glyphPath by lazy { Path() }

    override fun onInit() {
        // With CENTER alignment, the x passed to drawText is the middle of the letter, not its
        // left edge.
        fillPaint!!.textAlign = Paint.Align.CENTER
        fillPaint!!.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }

    override fun updatePath() {
        fillPaint!!.textSize = size * 0.75f
        // For size 100: text size 75, the back letter centered at x = 61 and the front one at x =
        // 40, both on baseline y = 66.
        textOffset = size * 0.21f
        anchorPoint.set(size * 0.4f, size * 0.66f)
        glyphPath.reset()
        glyphPath.moveTo(size * 0.13f, size * 0.8f)
        glyphPath.lineTo(size * 0.305f, size * 0.91f)
        glyphPath.lineTo(size * 0.265f, size * 0.82f)
        glyphPath.lineTo(size * 0.43f, size * 0.82f)
        glyphPath.lineTo(size * 0.43f, size * 0.78f)
        glyphPath.lineTo(size * 0.265f, size * 0.78f)
        glyphPath.lineTo(size * 0.305f, size * 0.69f)
        glyphPath.close()
        glyphPath.moveTo(size * 0.87f, size * 0.8f)
        glyphPath.lineTo(size * 0.695f, size * 0.91f)
        glyphPath.lineTo(size * 0.745f, size * 0.82f)
        glyphPath.lineTo(size * 0.57f, size * 0.82f)
        glyphPath.lineTo(size * 0.57f, size * 0.78f)
        glyphPath.lineTo(size * 0.745f, size * 0.78f)
        glyphPath.lineTo(size * 0.695f, size * 0.69f)
        glyphPath.close()
    }

    override fun drawIcon(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, 0xFF000000L)
        canvas.drawText("A", anchorPoint.x + textOffset, anchorPoint.y, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
        canvas.drawText("A", anchorPoint.x, anchorPoint.y, fillPaint!!)
        canvas.drawPath(glyphPath, fillPaint!!)
    }
}
