/*
 * Draws a white square with four coloured bars set as a pinwheel around an empty centre, then a
 * half-transparent white square over the middle. updatePath rebuilds all geometry from size, and
 * drawIcon paints the layers back to front with one fill paint that is recoloured before each
 * rect.
 */
package app.gradient

import android.graphics.Canvas
import android.graphics.RectF
import app.icons2.BaseIconDrawable
import app.paint.PaintUtils

class GridRectIcon : BaseIconDrawable(-1) {
    private val colors = longArrayOf(
        0xFF_FF_00_00,
        0xFF_FF_C0_00,
        0xFF_80_C0_40,
        0xFF_00_55_FF,
        0xFF_FF_00_FF
    )
    private val background = lazy {RectF()}
    private val rectList = lazy {ArrayList<RectF>()}
    private val highlight = lazy {RectF()}

    override fun getPaintTypes(): IntArray = intArrayOf(1)
    override fun drawIcon(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, 0xff_ff_ff_ff)
        canvas.drawRect(background.value, fillPaint!!)
        // Rect i takes colors[i], so the list must never hold more rects than colors has entries.
        for (i in getRects().indices) {
            PaintUtils.setColor(fillPaint!!, colors[i])
            getRects()[i].let {
                canvas.drawRect(it, fillPaint!!)
            }
        }
        PaintUtils.setColor(fillPaint!!, 0x88_ff_ff_ff)
        canvas.drawRect(highlight.value, fillPaint!!)
    }

    private fun getRects() = rectList.value

    override fun updatePath() {
        background.value.set(
            size * 0.1f,
            size * 0.1f,
            size * 0.9f,
            size * 0.9f
        )
        highlight.value.set(
            size * 0.25f,
            size * 0.25f,
            size * 0.75f,
            size * 0.75f
        )
        getRects().apply {
            // Without clearing, each call would append four more rects, and drawing would then
            // index past the end of colors.
            clear()
            val margin = size * 0.13f
            val end = size * 0.87f
            val cellSize = size * 0.24f
            // Four bars laid around the centre, one along each side
            add(RectF(margin, margin, end - cellSize, margin + cellSize))
            add(RectF(end - cellSize, margin, end, end - cellSize))
            add(RectF(margin + cellSize, end - cellSize, end, end))
            add(RectF(margin, margin + cellSize, margin + cellSize, end))
        }
    }
}
