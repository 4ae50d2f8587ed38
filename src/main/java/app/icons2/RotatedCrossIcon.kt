/*
 * Draws a filled and outlined circle in the public color with a cross rotated 45° so it appears as
 * an X. updatePath sizes the circle, the stroke and the line endpoints.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

class RotatedCrossIcon : BaseIconDrawable(Color.WHITE) {

    private var radius = 0f
    var color = 0xFFEE0000.toInt()
    private lateinit var mLinePts: FloatArray

    override fun onInit() {
        with(strokePaint) {
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun drawIcon(canvas: Canvas) {
        // The color is applied on every draw, so changing it takes effect on the next draw without
        // a rebuild.
        fillPaint.color = color
        canvas.drawCircle(centerX, centerY, radius, fillPaint)
        canvas.drawCircle(centerX, centerY, radius, strokePaint)

        canvas.save()
        // Save and restore confine the rotation to the cross, leaving later drawing on this canvas
        // unrotated.
        canvas.rotate(45f, centerX, centerY)
        canvas.drawLines(mLinePts, strokePaint)
        canvas.restore()
    }

    override fun updatePath() {
        radius = 0.425f * size
        strokePaint.strokeWidth = size * 0.07f

        // The endpoints use centerX and centerY as they stand when updatePath runs.
        mLinePts = floatArrayOf(
            0.25f * size, centerY, 0.75f * size, centerY,
            centerX, 0.25f * size, centerX, 0.75f * size
        )
    }

}
