/*
 * Paints a square swatch of color, framed in light grey when color equals lastColor and filling
 * the whole square otherwise. updatePath sets both rects from size; callers change color or
 * lastColor directly.
 */
package app.gradient

import android.graphics.Canvas
import android.graphics.RectF
import app.icons2.BaseIconDrawable
import app.paint.PaintUtils

class SelectionIndicatorIcon(
    var color: Int
) : BaseIconDrawable(-1) {
    private val trackRect = lazy {RectF()}
    private val thumbRect = lazy {RectF()}
    var lastColor = -1

    override fun getPaintTypes(): IntArray = intArrayOf(1)
    override fun drawIcon(canvas: Canvas) {
        if (color == lastColor) {
            PaintUtils.setColor(fillPaint!!, 0xff_f2_f2_f2)
            canvas.drawRect(trackRect.value, fillPaint!!)

            fillPaint!!.color = color
            canvas.drawRect(thumbRect.value, fillPaint!!)
        } else {
            fillPaint!!.color = color
            canvas.drawRect(trackRect.value, fillPaint!!)
        }
    }

    override fun updatePath() {
        trackRect.value.set(
            size * 0.1f,
            size * 0.1f,
            size * 0.9f,
            size * 0.9f
        )
        // Inset a further 0.03 of size inside the track, e.g. 3 px at size 100, which is the width
        // of the grey frame.
        thumbRect.value.set(
            size * 0.13f,
            size * 0.13f,
            size * 0.87f,
            size * 0.87f
        )
    }
}
