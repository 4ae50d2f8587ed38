/*
 * Draws a stroked ring, a small filled dot at the centre and four short axis-aligned tick lines,
 * all scaled from the icon size in updatePath.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color

class DotsLinesIcon : BaseIconDrawable(Color.WHITE) {

    private lateinit var mLinePts: FloatArray
    private var innerRadius = 0f
    private var outerRadius = 0f

    override fun drawIcon(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, innerRadius, strokePaint)
        canvas.drawCircle(centerX, centerY, outerRadius, fillPaint)
        canvas.drawLines(mLinePts, strokePaint)
    }

    override fun updatePath() {
        innerRadius = size * 0.27f
        outerRadius = size * 0.08f

        strokePaint.strokeWidth = size * 0.05f

        // Four floats per segment give four ticks. For size 100 they run 13..31 and 69..87 on each
        // axis, crossing the ring at radius 27.
        mLinePts = floatArrayOf(
            size * 0.5f, size * 0.13f, size * 0.5f, size * 0.31f,
            size * 0.5f, size * 0.69f, size * 0.5f, size * 0.87f,
            size * 0.13f, size * 0.5f, size * 0.31f, size * 0.5f,
            size * 0.69f, size * 0.5f, size * 0.87f, size * 0.5f
        )
    }

}
