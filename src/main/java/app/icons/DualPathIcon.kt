/*
 * Draws a triangle outline with an arrow filled on top of it, both stroked with round joins.
 * buildPaths regenerates both paths from the current size and scales the stroke, drawContent
 * paints them in a fixed order, and computeBounds reports the full square.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

/**
 * An icon showing a triangle overlapping an arrow.
 */
class DualPathIcon : BaseIconDrawable() {
    private val outerPath = Path()
    private val innerPath = Path()

    override fun buildPaths() {
        val size = size
        outerPath.reset()
        ShapePaths.makeTrianglePath(outerPath, size)
        innerPath.reset()
        ShapePaths.makeArrowPath(innerPath, size)
        // Stroke width follows size: at size 100 it is 2.
        strokePaint.strokeWidth = 0.02f * size
    }

    override fun initPaints() {
        strokePaint.strokeJoin = Paint.Join.ROUND
        scale = 1.2f
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(outerPath, strokePaint)
        // fillPaint is shared, so its color is set before each fill. The triangle is filled after
        // its stroke, which hides the inner half of that stroke.
        PaintUtils.setColor(fillPaint, 0xFF8C1414)
        canvas.drawPath(outerPath, fillPaint)
        PaintUtils.setColor(fillPaint, 0xFFFFF4DE)
        canvas.drawPath(innerPath, fillPaint)
        canvas.drawPath(innerPath, strokePaint)
    }

    override fun computeBounds() {
        val size = size
        scratchRect.set(0f, 0f, size, size)
    }
}
