/*
 * Fills and strokes a rectangle set on width and height. Its stroke width comes from size, and
 * onInit sets the colors once.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils

class SquareOutlineIcon : BaseShapeDrawable(-1) {

    private val outlinePath by lazy { Path() }

    override fun onDrawIcon(canvas: Canvas) {
        // The fill is drawn first, so the stroke is painted over its edge.
        canvas.drawPath(outlinePath, fillPaint!!)
        canvas.drawPath(outlinePath, strokePaint!!)
    }

    override fun updatePath() {
        val strokeWidth = size * 0.05f
        strokePaint!!.strokeWidth = strokeWidth

        // Inset by half the stroke so the outline stays inside the bounds
        val offset = strokeWidth * 0.5f

        with(outlinePath) {
            reset()
            // With size 100 and bounds of 100 by 80, the corners fall at 2.5 and 97.5 across, 2.5
            // and 77.5 down.
            moveTo(offset, offset)
            lineTo(width - offset, offset)
            lineTo(width - offset, height - offset)
            lineTo(offset, height - offset)
            close()
        }
    }

    override fun onInit() {
        PaintUtils.setColor(fillPaint!!, 4294967295L)
        PaintUtils.setColor(strokePaint!!, 4287341322L)
    }

}
