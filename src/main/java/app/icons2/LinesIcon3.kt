/*
 * Draws three equal horizontal stroked lines; updatePath sets the stroke width and the points from
 * size, and drawIcon only reads them.
 */
package app.icons2

import android.graphics.Canvas

class LinesIcon3: BaseIconDrawable(-1) {
    lateinit var mLinePts: FloatArray

    override fun getPaintTypes(): IntArray {
        return intArrayOf(2)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawLines(mLinePts, strokePaint!!)
    }

    override fun updatePath() {
        strokePaint!!.strokeWidth = 0.05f * size
        // Twelve floats form three segments, spaced 0.13 of size apart vertically.
        mLinePts = floatArrayOf(
            0.27f * size, 0.37f * size, 0.73f * size, 0.37f * size,
            0.27f * size, 0.5f * size, 0.73f * size, 0.5f * size,
            0.27f * size, 0.63f * size, 0.73f * size, 0.63f * size
        )
    }
}
