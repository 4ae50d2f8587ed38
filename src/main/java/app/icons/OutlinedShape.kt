/*
 * Builds a closed outline from straight and quadratic segments, fills it, and then strokes it on
 * top so the full stroke width shows. buildPaths must run before drawContent because it creates
 * the path and sets the stroke width.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils

/**
 * Outlined shape icon — the path is filled and then stroked.
 */
internal class OutlinedShape : BaseIconDrawable() {

    private val path = Path()

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 0xFFAABBCC)
    }

    override fun buildPaths() {
        val s = size
        // Resetting keeps a rebuild from appending a second outline to the old one.
        path.reset()
        path.moveTo(s * 0.45f, s * 0.15f)
        path.lineTo(s * 0.15f, s * 0.40f)
        path.lineTo(s * 0.45f, s * 0.65f)
        path.lineTo(s * 0.41f, s * 0.47f)
        path.lineTo(s * 0.61f, s * 0.47f)
        path.quadTo(s * 0.71f, s * 0.47f, s * 0.71f, s * 0.57f)
        path.lineTo(s * 0.71f, s * 0.85f)
        path.lineTo(s * 0.85f, s * 0.85f)
        path.lineTo(s * 0.85f, s * 0.57f)
        path.quadTo(s * 0.85f, s * 0.33f, s * 0.61f, s * 0.33f)
        path.lineTo(s * 0.41f, s * 0.33f)
        path.close()
        // Stroke width scales with size, for example 4 at size 100.
        strokePaint!!.strokeWidth = s * 0.04f
    }

    override fun computeBounds() {
        val s = size
        scratchRect.set(s * 0.05f, s * 0.10f, s * 0.95f, s * 0.90f)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
        canvas.drawPath(path, strokePaint!!)
    }
}
