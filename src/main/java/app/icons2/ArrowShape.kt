/*
 * Strokes one path scaled to size: an upward chevron over a vertical shaft that curves into a
 * rightward foot, plus a separate horizontal line from the center. updatePath rebuilds the path
 * and the stroke width, and drawIcon only draws the result.
 */
package app.icons2

import android.graphics.Canvas

class ArrowShape : BaseIconDrawable(-1) {
    private val path by lazy { PathFactory32.invoke() }

    override fun getPaintTypes(): IntArray {
        return intArrayOf(2)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(path, strokePaint!!)
    }

    override fun updatePath() {
        path.reset()
        path.moveTo(size * 0.5f, size * 0.5f)
        path.lineTo(size * 0.8f, size * 0.5f)
        path.moveTo(size * 0.35f, size * 0.25f)
        path.lineTo(size * 0.35f, size * 0.6f)
        path.quadTo(
            size * 0.35f,
            size * 0.75f,
            size * 0.5f,
            size * 0.75f
        )
        path.lineTo(size * 0.65f, size * 0.75f)
        path.moveTo(size * 0.5f, size * 0.38f)
        path.lineTo(size * 0.35f, size * 0.25f)
        path.lineTo(size * 0.2f, size * 0.38f)
        // The width scales with the icon; at size 40 the stroke is 2.
        strokePaint!!.strokeWidth = size * 0.05f
    }
}
