/*
 * Fills one shape from ShapePaths.addFillPath in a single fixed color, rebuilding the path from
 * size each time buildPaths runs.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.dialog.ShapePaths

class FilledPathIcon : BaseIconDrawable() {
    val pathShape = Path()

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFF785229L)
    }

    override fun buildPaths() {
        // Resetting first keeps a rebuild from appending onto the previous outline.
        pathShape.reset()
        ShapePaths.addFillPath(pathShape, size)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(pathShape, fillPaint)
    }

    override fun computeBounds() {
        getScratchRect().set(size * 0.07f, size * 0.43f, size * 0.93f, size * 0.72f)
    }

    override fun getPaintStyles(): IntArray = intArrayOf(1)
}
