/*
 * Draws three line segments clipped to a square inset 10% from each side, then strokes that
 * square's outline over them. updatePath must run before drawIcon, because mLinePts is lateinit
 * and reading it earlier throws.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF

class ClippedLinesIcon : BaseIconDrawable(Color.WHITE) {
    private var lineStrokeWidth = 0f
    private var rectStrokeWidth = 0f
    private val clipRect : RectF by lazy { RectFProvider.invoke() }
    private lateinit var mLinePts: FloatArray

    override fun getPaintTypes(): IntArray = intArrayOf(2)

    override fun drawIcon(canvas: Canvas) {
        strokePaint!!.strokeWidth = lineStrokeWidth
        // save/restore limits the clip to the lines, so the outline drawn afterwards keeps the
        // outer half of its thicker stroke.
        canvas.save()
        canvas.clipRect(clipRect)
        canvas.drawLines(mLinePts, strokePaint!!)
        canvas.restore()
        strokePaint!!.strokeWidth = rectStrokeWidth
        canvas.drawRect(clipRect, strokePaint!!)
    }

    override fun updatePath() {
        lineStrokeWidth = size * 0.04f
        rectStrokeWidth = size * 0.06f
        clipRect.set(size * 0.1f, size * 0.1f, size * 0.9f, size * 0.9f)
        mLinePts = floatArrayOf(
            size * 0.1f, size * 0.5f,
            size * 0.9f, size * 0.5f,
            size * 0.42f, size * 0.5f,
            size * 0.42f, size * 0.9f,
            size * 0.1f, size * 0.7f,
            size * 0.42f, size * 0.7f
        )
    }
}
