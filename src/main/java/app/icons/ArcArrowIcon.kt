/*
 * Draws a single closed, open-ring-shaped outline with a tail, filled and then stroked with the
 * same path. buildPaths rebuilds the path and stroke width from the current size, so drawContent
 * depends on it having run for that size.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.paint.PaintUtils

class ArcArrowIcon : BaseIconDrawable() {
    private val arcPath = Path()

    override fun buildPaths() {
        arcPath.reset()
        val b = size
        // The arc sweeps from 100° to 360°, so it ends at the oval's right point (0.9,
        // 0.425)·size. The quad then runs to the tail tip (0.4, 0.85)·size, and close joins it
        // back to the arc start, near (0.43, 0.75)·size.
        arcPath.arcTo(
            RectF(b * 0.1f, b * 0.1f, b * 0.9f, b * 0.75f),
            100.0f,
            260.0f
        )
        val c = size
        arcPath.quadTo(c * 0.9f, c * 0.65f, c * 0.4f, c * 0.85f)
        arcPath.close()
        // This shifts the whole shape down by 2.5% of size; e.g. size 100 moves it 2.5 px.
        arcPath.offset(0.0f, size * 0.025f)
        strokePaint.setStrokeWidth(size * 0.04f)
    }

    override fun computeBounds() {
        val drawRect = scratchRect
        val b = size
        drawRect.set(0.0f, 0.0f, b, b)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(arcPath, fillPaint)
        canvas.drawPath(arcPath, strokePaint)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        PaintUtils.setColor(strokePaint, 0xFFAABBCC)
    }
}
