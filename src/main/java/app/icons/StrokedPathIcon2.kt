/*
 * Builds one closed shape from two quadratic curves and draws it stroked first and filled second,
 * with fixed colors for both paints.
 */
package app.icons

import app.paint.PaintUtils
import android.graphics.Canvas
import android.graphics.Path

class StrokedPathIcon2 : BaseIconDrawable() {
    private val path = Path()

    override fun drawContent(canvas: Canvas) {
        // The fill drawn next covers the inner half of the stroke, so only the outer half stays
        // visible: about 1 of the 2 units at size 100.
        canvas.drawPath(path, strokePaint!!)
        canvas.drawPath(path, fillPaint!!)
    }

    override fun buildPaths() {
        path.reset()
        val s = size
        path.moveTo(0.5f * s, 0.53f * s)
        path.quadTo(0.15f * s, 0.62f * s, 0.07f * s, 0.38f * s)
        path.quadTo(app.geometry.CurveMath.curveValue(s, 0.93f, path, app.paint.PathCurves.curveValue(s, 0.63f, path, 0.1f * s, 0.71f * s, 0.5f * s, s, 0.9f), 0.71f * s, 0.38f * s, s, 0.85f), 0.62f * s, 0.5f * s, 0.53f * s)
        path.close()
        strokePaint!!.setStrokeWidth(0.02f * s)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFFFFFFFF)
        PaintUtils.setColor(strokePaint!!, 0xFFAABBCC)
    }

    override fun computeBounds() {
        scratchRect.set(0.03f * size, 0.36f * size, 0.97f * size, 0.67f * size)
    }
}
