package app.icons

import android.graphics.Canvas
import app.paint.PaintUtils

/**
 * Line-pair glyph icon — three vertical lines drawn as a thick white stroke
 * with a thinner black stroke on top.
 *
 * @param variant 0 for one line order, any other value for the mirrored order.
 */
class LinePairGlyph(private val variant: Int) : BaseIconDrawable() {

    private var whiteStrokeWidth = 0f
    private var blackStrokeWidth = 0f

    // Three vertical lines as point pairs: [x, startY, x, endY]
    private lateinit var mLinePts: FloatArray

    override fun initPaints() {}

    override fun getPaintStyles(): IntArray {
        return intArrayOf(2)
    }

    override fun buildPaths() {
        val s = size

        // Each line takes four floats, so drawLines reads these 12 values as three lines. Variant
        // 0 lengthens them left to right (ends 0.67, 0.75, 0.83); otherwise the longest is on the
        // left.
        mLinePts = if (variant == 0) {
            floatArrayOf(
                // Vertical line 1
                s * 0.33f, s * 0.17f, s * 0.33f, s * 0.67f,
                // Vertical line 2
                s * 0.50f, s * 0.17f, s * 0.50f, s * 0.75f,
                // Vertical line 3
                s * 0.67f, s * 0.17f, s * 0.67f, s * 0.83f,
            )
        } else {
            floatArrayOf(
                s * 0.67f, s * 0.17f, s * 0.67f, s * 0.67f,
                s * 0.50f, s * 0.17f, s * 0.50f, s * 0.75f,
                s * 0.33f, s * 0.17f, s * 0.33f, s * 0.83f,
            )
        }

        // White is 0.04·size wider, leaving a 0.02·size edge on each side; at size 100 that is 12
        // px under 8 px.
        whiteStrokeWidth = s * 0.12f
        blackStrokeWidth = s * 0.08f
    }

    override fun computeBounds() {
        val s = size
        scratchRect.set(s * 0.25f, s * 0.15f, s * 0.75f, s * 0.85f)
    }

    /**
     * mLinePts is lateinit, so drawing before buildPaths throws. Both passes share strokePaint, so
     * colour and width are set before each.
     */
    override fun drawContent(canvas: Canvas) {
        // Draw white thick stroke behind
        PaintUtils.setColor(strokePaint!!, 0xFFFFFFFF)
        strokePaint!!.strokeWidth = whiteStrokeWidth
        canvas.drawLines(mLinePts, strokePaint!!)

        // Draw black thinner stroke on top
        PaintUtils.setColor(strokePaint!!, 0xFF000000)
        strokePaint!!.strokeWidth = blackStrokeWidth
        canvas.drawLines(mLinePts, strokePaint!!)
    }
}
