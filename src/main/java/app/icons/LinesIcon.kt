/*
 * Draws a glowing cross-hair made of two full-length lines, a ring and a small four-pointed glyph
 * at the middle. It is painted first as a blurred yellow layer and then as a sharp white layer on
 * top. buildPaths fills in the glyph, line points, radius, blur filter and stroke width from size.
 * It must run before drawContent, which would otherwise read the uninitialized mLinePts.
 */
package app.icons

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.paint.PaintUtils

internal class LinesIcon : BaseIconDrawable() {
    private val curvePath = Path()
    private var radius = 0f
    /**
     * Holds two segments as x0, y0, x1, y1 groups for drawLines: one horizontal and one vertical
     * line through the middle, from 0.12 to 0.88 of size.
     */
    private lateinit var mLinePts: FloatArray

    private var blurFilter: BlurMaskFilter? = null

    override fun initPaints() {
        // Стиль stroke с закруглёнными концами
        strokePaint.strokeCap = Paint.Cap.ROUND
    }

    override fun buildPaths() {
        curvePath.reset()
        val c = size
        // Центральная фигура
        curvePath.moveTo(0.49f * c, 0.40f * c)
        curvePath.quadTo(0.48f * c, 0.48f * c, 0.40f * c, 0.49f * c)
        curvePath.lineTo(0.40f * c, 0.51f * c)
        curvePath.quadTo(0.48f * c, 0.52f * c, 0.49f * c, 0.60f * c)
        curvePath.lineTo(0.51f * c, 0.60f * c)
        curvePath.quadTo(0.52f * c, 0.52f * c, 0.60f * c, 0.51f * c)
        curvePath.lineTo(0.60f * c, 0.49f * c)
        curvePath.quadTo(0.52f * c, 0.48f * c, 0.51f * c, 0.40f * c)
        curvePath.close()
        // Линии
        mLinePts = floatArrayOf(
            0.12f * c, 0.50f * c, 0.88f * c, 0.50f * c,
            0.50f * c, 0.12f * c, 0.50f * c, 0.88f * c
        )
        // Круг вокруг центра
        radius = 0.20f * c
        // The blur radius grows with the icon, 3 px at size 100. NORMAL blurs both inside and
        // outside the edge.
        blurFilter = BlurMaskFilter(size * 0.03f, BlurMaskFilter.Blur.NORMAL)
        strokePaint.strokeWidth = c * 0.02f
    }

    override fun computeBounds() {
        val c = size
        val b = 0.05f * c
        scratchRect.set(b, b, 0.95f * c, 0.95f * c)
    }

    override fun drawContent(canvas: Canvas) {
        // 1-я "тень": жёлтая, с размытием
        PaintUtils.setColor(fillPaint, 0xFFFFE363L) // непрозрачный жёлтый
        PaintUtils.setColor(strokePaint, 0xFFFFE363L)
        fillPaint.maskFilter = blurFilter
        strokePaint.maskFilter = blurFilter
        canvas.drawLines(mLinePts, strokePaint)
        // Drawing the blurred lines and ring twice stacks their semi-transparent edges, which
        // makes the glow denser.
        canvas.drawLines(mLinePts, strokePaint)
        canvas.drawCircle(centerX, centerY, radius, strokePaint)
        canvas.drawCircle(centerX, centerY, radius, strokePaint)

        canvas.drawPath(curvePath, fillPaint)
        canvas.drawPath(curvePath, strokePaint)

        // 2-я "тушь": белая — рисует по ВЕРХУ без blur
        PaintUtils.setColor(fillPaint, 0xFFFFFFFFL)
        PaintUtils.setColor(strokePaint, 0xFFFFFFFFL)
        // Both paints are reused, so the filter must be cleared here or the white layer would blur
        // too.
        fillPaint.maskFilter = null
        strokePaint.maskFilter = null
        canvas.drawLines(mLinePts, strokePaint)         // линии поверх
        canvas.drawCircle(centerX, centerY, radius, strokePaint)
        canvas.drawPath(curvePath, fillPaint)             // глиф
    }
}
