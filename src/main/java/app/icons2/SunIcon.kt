/*
 * Paints a circle and a six-vertex polygon pointing toward the lower-right corner. Each is filled
 * with fillPaint and then outlined with strokePaint, using colours set in onInit. updatePath
 * rebuilds both shapes and sets the stroke width to 0.03 of size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils

class SunIcon : BaseIconDrawable(-1) {
    private val starPath by lazy { Path() }
    private val circlePath = lazy { Path() }

    override fun drawIcon(canvas: Canvas) {
        // Each path is filled before it is stroked, so the outline is drawn on top of the fill.
        canvas.drawPath(circlePath.value, fillPaint!!)
        canvas.drawPath(circlePath.value, strokePaint!!)
        canvas.drawPath(starPath, fillPaint!!)
        canvas.drawPath(starPath, strokePaint!!)
    }

    override fun updatePath() {
        circlePath.value.reset()
        // The circle is placed at centerX and centerY, not at a fraction of size. Its radius is
        // 0.12 of size, which is 12 at size 100.
        circlePath.value.addCircle(centerX, centerY, size * 0.12f, Path.Direction.CW)
        starPath.reset()
        starPath.moveTo(size * 0.813f, size * 0.813f)
        starPath.lineTo(size * 0.778f, size * 0.495f)
        starPath.lineTo(size * 0.721f, size * 0.622f)
        // The inner notch at (0.53, 0.53) lies on the diagonal. The other vertices come in pairs
        // with x and y swapped, so the shape is mirror-symmetric about that diagonal.
        starPath.lineTo(size * .53f, size * .53f)
        starPath.lineTo(size * 0.622f, size * 0.721f)
        starPath.lineTo(size * 0.495f, size * 0.778f)
        starPath.close()
        strokePaint!!.strokeWidth = size * 0.03f
    }

    override fun onInit() {
        // Colours are given as ARGB
        PaintUtils.setColor(strokePaint!!, 0xFFFFFFFF)
        PaintUtils.setColor(fillPaint!!, 0xAAAA0000)
    }
}
