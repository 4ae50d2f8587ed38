/*
 * Draws a plus sign and a diagonal line as raw line segments, each group with its own stroke width
 * on the shared strokePaint.
 */
package app.icons2

import android.graphics.Canvas

class LineMarkIcon : BaseIconDrawable(-1) {

    /**
     * Stays empty until updatePath runs, so drawing earlier draws nothing.
     */
    private var linesTop: FloatArray = FloatArray(0)
    private var linesBottom: FloatArray = FloatArray(0)
    private var topStrokeWidth: Float = 1f
    private var bottomStrokeWidth: Float = 1f

    override fun getPaintTypes(): IntArray = intArrayOf(2)

    override fun onDrawIcon(canvas: Canvas) {
        strokePaint!!.strokeWidth = topStrokeWidth
        canvas.drawLines(linesTop, strokePaint!!)

        strokePaint!!.strokeWidth = bottomStrokeWidth
        canvas.drawLines(linesBottom, strokePaint!!)
    }

    override fun updatePath() {
        // Four floats per segment: at size 100 these are a horizontal and a vertical stroke, each
        // 34 long, crossing at (35,35).
        linesTop = floatArrayOf(
            size * 0.18f, size * 0.35f, size * 0.52f, size * 0.35f,
            size * 0.35f, size * 0.18f, size * 0.35f, size * 0.52f
        )
        topStrokeWidth = size * 0.06f

        linesBottom = floatArrayOf(
            size * 0.85f, size * 0.45f, size * 0.35f, size * 0.85f
        )
        bottomStrokeWidth = size * 0.04f
    }

}
