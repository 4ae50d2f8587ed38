/*
 * Builds one closed outline from fractions of size: an arrow head pointing right, on a shaft that
 * bends down into a vertical leg. The outline is filled and then stroked.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils

/**
 * A bent arrow pointing right.
 */
class LinePathIcon : BaseIconDrawable() {
    private val path = Path()

    override fun buildPaths() {
        val size = size
        path.reset()
        // The head runs from the top tip (0.55, 0.15) out to the point (0.85, 0.40) and back to
        // (0.55, 0.65). At size 100 the point lies at x = 85.
        path.moveTo(size*0.55f, size*0.15f)
        path.lineTo(size*0.85f, size*0.40f)
        path.lineTo(size*0.55f, size*0.65f)
        path.lineTo(size*0.59f, size*0.47f)
        path.lineTo(size*0.39f, size*0.47f)

        // The two quadratics round the bend where the shaft turns into the leg. The inner corner
        // spans 0.10 of size and the outer corner spans 0.24.
        path.quadTo(size*0.29f, size*0.47f, size*0.29f, size*0.57f)
        path.lineTo(size*0.29f, size*0.85f)
        path.lineTo(size*0.15f, size*0.85f)
        path.lineTo(size*0.15f, size*0.57f)
        path.quadTo(size*0.15f, size*0.33f, size*0.39f, size*0.33f)
        path.lineTo(size*0.59f, size*0.33f)
        path.close()
        strokePaint.strokeWidth = 0.04f*size
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xFFAABBCC)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
    }

    override fun computeBounds() {
        val size = size
        // Bounds trim 5% from each side and 10% from top and bottom, while the path spans 0.15 to
        // 0.85 on both axes.
        scratchRect.set(0.05f*size, 0.1f*size, 0.95f*size, 0.9f*size)
    }
}
