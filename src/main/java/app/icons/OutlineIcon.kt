/*
 * Fills and then strokes a path that ShapePaths.makeStarPath builds from size; initPaints sets
 * only the fill colour, and the stroke width follows size at 0.02 of it.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class OutlineIcon : BaseIconDrawable() {

    private val path = Path()

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
        canvas.drawPath(path, strokePaint!!)
    }

    override fun buildPaths() {
        path.reset()
        ShapePaths.makeStarPath(path, size)
        strokePaint!!.strokeWidth = size * 0.02f
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFFAA0000)
    }
}
