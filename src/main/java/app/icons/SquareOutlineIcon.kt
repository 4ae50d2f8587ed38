/*
 * Draws two ShapePaths star-burst shapes: a gold one outlined by the stroke paint, and a smaller
 * yellow one over it. buildPaths scales and positions both from size.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

internal class SquareOutlineIcon : BaseIconDrawable() {
    private val outerSquarePath = Path()
    private val innerSquarePath = Path()

    override fun initPaints() {
    }

    override fun buildPaths() {
        strokePaint.strokeWidth = size * 0.01f
        val d = size
        val dPad = d * 0.05f
        outerSquarePath.reset()
        ShapePaths.makeStarBurstPath(outerSquarePath, d * 0.9f)
        outerSquarePath.offset(dPad, dPad)
        val sz = d * 0.25f
        innerSquarePath.reset()
        ShapePaths.makeStarBurstPath(innerSquarePath, d * 0.5f)
        // At size 100 the inner shape is built at 50 and moved to (25, 27), 2 px lower than its
        // horizontal shift.
        innerSquarePath.offset(sz, sz + d * 0.02f)
    }

    override fun computeBounds() {
        scratchRect.set(
            size * 0.05f,
            size * 0.05f,
            size * 0.95f,
            size * 0.95f
        )
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(outerSquarePath, strokePaint)

        PaintUtils.setColor(fillPaint, 0xFFF2C600L)
        // This fill covers the inner half of the stroke drawn just before, so only the stroke's
        // outer half stays visible.
        canvas.drawPath(outerSquarePath, fillPaint)

        PaintUtils.setColor(fillPaint, 0xFFFFFF00L)
        canvas.drawPath(innerSquarePath, fillPaint)
    }
}
