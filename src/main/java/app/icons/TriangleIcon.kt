/*
 * Fills two closed curved wedges and then strokes them in dark grey. The wedges are mirrored about
 * the vertical centre line: each left x is 1 minus the matching right x.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils

class TriangleIcon : BaseIconDrawable() {

    private val trianglePath = Path()

    override fun initPaints() {
        // Тёмно-серый штрих
        PaintUtils.setColor(strokePaint, 0xFF333333L)
    }

    override fun buildPaths() {
        trianglePath.reset()
        // Правый и левый треугольники
        trianglePath.moveTo(0.57f*size, 0.57f*size)
        // The curve never reaches its control point. Its lowest point is near 0.60*size, inside
        // the 0.65*size bottom bound.
        trianglePath.quadTo(0.90f*size, 0.68f*size, 0.94f*size, 0.4f*size)
        trianglePath.close()
        trianglePath.moveTo(0.43f*size, 0.57f*size)
        trianglePath.quadTo(0.10f*size, 0.68f*size, 0.06f*size, 0.4f*size)
        trianglePath.close()
        strokePaint.strokeWidth = size * 0.02f
    }

    override fun computeBounds() {
        scratchRect.set(
            0f,
            0.35f * size,
            size,
            0.65f * size
        )
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(trianglePath, fillPaint)
        canvas.drawPath(trianglePath, strokePaint)
    }
}
