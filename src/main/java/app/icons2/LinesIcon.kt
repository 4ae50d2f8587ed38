/*
 * Strokes a downward arrow dropping into an open-topped box, all from one path.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class LinesIcon(color: Long) : BaseIconDrawable(color.toInt()) {
    private val path by lazy { Path() }
    override fun getPaintTypes() = intArrayOf(STROKE)

    override fun drawIcon(canvas: Canvas) {
        val path = path
        canvas.drawPath(path, strokePaint!!)
    }

    override fun updatePath() {
        path.reset()
        // The box's top edge leaves a gap from 0.4 to 0.6 of size so the arrow shaft at 0.5 passes
        // through it.
        path.moveTo(size * 0.4f, size * 0.35f)
        path.lineTo(size * 0.2f, size * 0.35f)
        path.lineTo(size * 0.2f, size * 0.9f)
        path.lineTo(size * 0.8f, size * 0.9f)
        path.lineTo(size * 0.8f, size * 0.35f)
        path.lineTo(size * 0.6f, size * 0.35f)
        path.moveTo(size * 0.5f, size * 0.6f)
        path.lineTo(size * 0.5f, size * 0.1f)
        // The chevron meets the shaft's lower end at (0.5, 0.6).
        path.moveTo(size * 0.385f, size * 0.485f)
        path.lineTo(size * 0.5f, size * 0.6f)
        path.lineTo(size * 0.615f, size * 0.485f)
        strokePaint!!.strokeWidth = size * 0.04F

    }
}
