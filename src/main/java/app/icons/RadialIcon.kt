/*
 * Repeats one closed path five times around the centre and puts a small circle over the middle;
 * buildPaths sets the path, the circle radius and the stroke width from size, and drawContent
 * reuses them.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils

class RadialIcon : BaseIconDrawable() {

    private val path = Path()
    private var radius = 0f

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // Five rotations of 72 degrees cover the full 360, spacing the copies evenly; each copy is
        // stroked before it is filled, so the fill covers the inner half of its stroke.
        for (i in 0 until 5) {
            canvas.drawPath(path, strokePaint!!)
            canvas.drawPath(path, fillPaint!!)
            canvas.rotate(72f, centerX, centerY)
        }
        canvas.restore()
        canvas.drawCircle(centerX, centerY, radius, strokePaint!!)
        canvas.drawCircle(centerX, centerY, radius, fillPaint!!)
    }

    override fun buildPaths() {
        path.reset()
        path.moveTo(size * 0.5f, size * 0.4f)
        path.quadTo(size * 0.33f, size * 0.25f, size * 0.43f, size * 0.1f)
        path.lineTo(size * 0.5f, size * 0.18f)
        path.lineTo(size * 0.57f, size * 0.1f)
        path.quadTo(size * 0.67f, size * 0.25f, size * 0.5f, size * 0.4f)
        path.close()
        radius = size * 0.05f
        strokePaint!!.strokeWidth = size * 0.02f
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 0xFFFF005E)
        PaintUtils.setColor(fillPaint!!, 0xFFFFD4E4)
    }
}
