/*
 * Draws one flag shape from ShapePaths, filled and then stroked so the whole outline shows on top.
 * buildPaths scales both the path and the stroke width (4 for a size of 100), and initPaints sets
 * the stroke color.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class StrokedPathIcon : BaseIconDrawable() {
    private val path: Path = Path()

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
    }

    override fun buildPaths() {
        path.reset()
        ShapePaths.makeFlagPath(path, size)
        strokePaint.strokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        val rect = scratchRect
        val s = size
        rect.set(0f, 0f, s, s)
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xffaabbcc)
    }
}
