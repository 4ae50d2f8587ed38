/*
 * Builds one Path that holds a lower and an upper closed outline from fractions of size, fills it,
 * and strokes it with a color assigned on every call to drawContent.
 */
package app.icons

import app.paint.PaintUtils
import android.graphics.Canvas
import android.graphics.Path

class DoublePathIcon : BaseIconDrawable() {
    private val path = Path()

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
        // initPaints is empty, so this is the only place this class colors strokePaint.
        PaintUtils.setColor(strokePaint!!, 0xFFF2C600)
        canvas.drawPath(path, strokePaint!!)
    }

    override fun buildPaths() {
        path.reset()
        val s = size
        path.moveTo(0.25f * s, 0.38f * s)
        path.quadTo(0.1f * s, 0.7f * s, 0.3f * s, 0.84f * s)
        path.quadTo(0.5f * s, 0.95f * s, 0.7f * s, 0.84f * s)
        // Shared right edge x of both shapes
        val edgeX = app.geometry.CurveMath.curveValue(s, 0.765f, path, 0.9f * s, 0.7f * s, 0.38f * s, s, 0.62f)
        path.lineTo(edgeX, 0.55f * s)
        path.lineTo(0.5f * s, 0.43f * s)
        path.lineTo(0.38f * s, 0.56f * s)
        path.close()
        // moveTo opens a second contour in the same path, so one drawPath call renders both
        // outlines.
        path.moveTo(0.27f * s, 0.33f * s)
        path.quadTo(0.37f * s, 0.13f * s, 0.5f * s, 0.13f * s)
        path.quadTo(0.65f * s, 0.13f * s, 0.75f * s, 0.33f * s)
        path.lineTo(edgeX, 0.48f * s)
        path.lineTo(0.5f * s, 0.36f * s)
        path.lineTo(0.38f * s, 0.48f * s)
        path.close()
        strokePaint!!.setStrokeWidth(0.02f * s)
    }

    override fun initPaints() {}

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
