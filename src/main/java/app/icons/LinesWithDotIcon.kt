/*
 * Draws four short horizontal strokes in two pairs, with a small dot below and between them.
 * Variant 0 draws black with a white shadow, and any other variant draws white with a black
 * shadow. buildPaths fills the point array and the dot geometry from size, and drawContent reads
 * them. buildPaths must run first, because mLinePts is lateinit and reading it earlier throws.
 */
package app.icons

import android.graphics.Canvas
import app.paint.PaintUtils

internal class LinesWithDotIcon(variant: Int) : BaseIconDrawable() {

    private lateinit var mLinePts: FloatArray
    private var dotCenterY = 0f
    private var dotCenterX = 0f
    private var dotRadius = 0f

    init {
        when (variant) {
            0 -> {
                PaintUtils.setColor(strokePaint, 0xFF000000)
                PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFFFFFFFF)
                PaintUtils.setColor(fillPaint, 0xFF000000)
                PaintUtils.setShadowLayer(fillPaint, 1f, 1f, 1f, 0xFFFFFFFF)
            }
            else -> {
                PaintUtils.setColor(strokePaint, 0xFFFFFFFF)
                PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFF000000)
                PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
                PaintUtils.setShadowLayer(fillPaint, 1f, 1f, 1f, 0xFF000000)
            }
        }
    }

    override fun initPaints() {}

    override fun drawContent(canvas: Canvas) {
        canvas.drawLines(mLinePts, strokePaint)
        canvas.drawCircle(dotCenterX, dotCenterY, dotRadius, fillPaint)
    }

    override fun computeBounds() {
        // At size 100 the strokes cover x 20..80 and y 38..52, counting the 4 px stroke width. The
        // dot covers y 57..63. All of this falls inside the 15..85 by 33..67 rect.
        contentRect().set(size * 0.15f, size * 0.33f, size * 0.85f, size * 0.67f)
    }

    override fun buildPaths() {
        // drawLines reads each group of 4 floats as x0, y0, x1, y1. The left pair spans x 0.2–0.4
        // and the right pair spans 0.6–0.8, both at y 0.4 and 0.5 of size.
        mLinePts = floatArrayOf(
            size * 0.2f, size * 0.4f, size * 0.4f, size * 0.4f,
            size * 0.2f, size * 0.5f, size * 0.4f, size * 0.5f,
            size * 0.6f, size * 0.4f, size * 0.8f, size * 0.4f,
            size * 0.6f, size * 0.5f, size * 0.8f, size * 0.5f
        )
        strokePaint.strokeWidth = size * 0.04f

        dotRadius = size * 0.03f
        dotCenterX = size * 0.5f
        dotCenterY = size * 0.6f
    }
}
