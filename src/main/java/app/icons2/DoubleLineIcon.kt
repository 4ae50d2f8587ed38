/*
 * Strokes four horizontal lines that share a right end at 0.9 of the size; each lower row starts
 * further right, giving a stepped stack.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color

class DoubleLineIcon : BaseIconDrawable(Color.WHITE) {

    private lateinit var mLinePts: FloatArray

    override fun getPaintTypes() = intArrayOf(2)

    override fun drawIcon(canvas: Canvas) {
        canvas.drawLines(mLinePts, strokePaint)
    }

    override fun updatePath() {
        mLinePts = floatArrayOf(
            size * 0.1f, size * 0.2f, size * 0.9f, size * 0.2f,
            size * 0.3f, size * 0.4f, size * 0.9f, size * 0.4f,
            size * 0.5f, size * 0.6f, size * 0.9f, size * 0.6f,
            size * 0.7f, size * 0.8f, size * 0.9f, size * 0.8f
        )
        // The stroke is 0.08 of the size, for example 8 px at size 100.
        strokePaint.strokeWidth = size * 0.08f
    }


}
