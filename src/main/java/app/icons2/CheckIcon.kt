/*
 * Draws a filled check mark inside an open L-shaped frame. updatePath rebuilds both paths from
 * size, and onDrawIcon fills checkPath, then strokes strokePath.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class CheckIcon(color: Int = -1) : BaseIconDrawable(color) {

    private val checkPath by lazy { Path() }
    private val strokePath by lazy { Path() }

    override fun onDrawIcon(canvas: Canvas) {
        canvas.drawPath(checkPath, fillPaint!!)
        canvas.drawPath(strokePath, strokePaint!!)
    }

    override fun updatePath() {
        checkPath.reset()
        // Ten-point closed outline: at size 100 it runs from the foot at (25,75) up to the tip
        // near (85,15).
        checkPath.moveTo(size * 0.25f, size * 0.75f)
        checkPath.lineTo(size * 0.3f, size * 0.55f)
        checkPath.lineTo(size * 0.325f, size * 0.65f)
        checkPath.lineTo(size * 0.75f, size * 0.225f)
        checkPath.lineTo(size * 0.65f, size * 0.2f)
        checkPath.lineTo(size * 0.85f, size * 0.15f)
        checkPath.lineTo(size * 0.8f, size * 0.35f)
        checkPath.lineTo(size * 0.775f, size * 0.25f)
        checkPath.lineTo(size * 0.35f, size * 0.675f)
        checkPath.lineTo(size * 0.45f, size * 0.7f)
        checkPath.close()

        // The stroke width is set here rather than in onDrawIcon; at size 100 it is 6.
        strokePaint!!.strokeWidth = size * 0.06f
        strokePath.reset()
        strokePath.moveTo(size * 0.18f, size * 0.15f)
        strokePath.lineTo(size * 0.18f, size * 0.82f)
        strokePath.lineTo(size * 0.85f, size * 0.82f)
    }

}
