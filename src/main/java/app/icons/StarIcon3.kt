/*
 * Draws a seven-vertex polygon, symmetric about x = 0.5·size, filled and then stroked. drawContent
 * turns it a quarter turn about (centerX, centerY). buildPaths must run first to fill starPath.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PathCurves
import app.paint.PaintUtils

class StarIcon3 : BaseIconDrawable() {
    val starPath = Path()

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // Rotates 90° clockwise, so the apex, built pointing up, ends up pointing toward +x.
        canvas.rotate(90.0f, centerX, centerY)
        canvas.drawPath(starPath, fillPaint!!)
        PathCurves.drawAndRestore(strokePaint, canvas, starPath, strokePaint)
    }

    override fun buildPaths() {
        starPath.reset()
        // Vertices run apex, right tip, inner notch, base right, base left, inner notch, left tip.
        // x values mirror around 0.5, e.g. 0.83 and 0.17.
        starPath.moveTo(size * 0.5f, size * 0.1f)
        starPath.lineTo(size * 0.83f, size * 0.55f)
        starPath.lineTo(size * 0.59f, size * 0.45f)
        starPath.lineTo(size * 0.7f, size * 0.9f)
        starPath.lineTo(size * 0.3f, size * 0.9f)
        starPath.lineTo(size * 0.41f, size * 0.45f)
        starPath.lineTo(size * 0.17f, size * 0.55f)
        starPath.close()
        strokePaint!!.strokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.05f, size * 0.95f, size * 0.95f)
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 4289379276L)
    }
}
