/*
 * Draws a closed seven-point arrow outline, filled and then stroked. It is built pointing up and
 * rotated a quarter turn when drawn.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.paint.PathCurves

class StarIcon2 : BaseIconDrawable() {
    private val starPath = Path()

    override fun buildPaths() {
        starPath.reset()
        val leafSize = size
        // Path order: the apex at the top, the right wing at y = 0.55, then a shaft from x = 0.3
        // to 0.7 that reaches down to y = 0.9, and finally the left wing.
        starPath.moveTo(leafSize * 0.5f, leafSize * 0.1f)
        starPath.lineTo(leafSize * 0.9f, leafSize * 0.55f)
        starPath.lineTo(leafSize * 0.7f, leafSize * 0.55f)
        starPath.lineTo(leafSize * 0.7f, leafSize * 0.9f)
        starPath.lineTo(leafSize * 0.3f, leafSize * 0.9f)
        starPath.lineTo(leafSize * 0.3f, leafSize * 0.55f)
        starPath.lineTo(leafSize * 0.1f, leafSize * 0.55f)
        starPath.close()
        // The stroke width is 4% of size; e.g. 4 px for size 100.
        strokePaint.setStrokeWidth(leafSize * 0.04f)
    }

    override fun computeBounds() {
        val drawRect = scratchRect
        val b = size
        drawRect.set(0.0f, 0.0f, b, b)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // A rotation of 90° about the centre is clockwise on Android canvases, so the apex at
        // (0.5, 0.1) ends up on the right.
        canvas.rotate(90.0f, centerX, centerY)
        canvas.drawPath(starPath, fillPaint)
        PathCurves.drawPathWithPaint(strokePaint, canvas, starPath, strokePaint)
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xFFAABBCC)
    }
}
