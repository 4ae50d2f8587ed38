/*
 * Draws a white triangle-and-arrow shape over a rounded square inset 5% per side with a corner
 * radius of 10% of size. The square is filled only when highlighted and is stroked in both states.
 * When not highlighted, both paints carry a shadow.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.dialog.ShapePaths
import app.paint.PaintUtils

/**
 * An icon showing a triangle overlapping an arrow on a rounded square.
 */
class RoundRectOutlineIcon(private val highlighted: Boolean) : BaseIconDrawable() {
    private val outerPath = Path()
    private val roundRectPath = Path()

    init {
        if (!highlighted) {
            PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFF000000)
            PaintUtils.setShadowLayer(fillPaint, 1f, 1f, 1f, 0xFF000000)
        }
    }

    override fun buildPaths() {
        val size = size
        outerPath.reset()
        ShapePaths.makeTrianglePath(outerPath, size)
        // No reset between the two shapes, so both live in one path and take one white fill.
        ShapePaths.makeArrowPath(outerPath, size)
        roundRectPath.reset()
        val filler = RectF(0.05f*size, 0.05f*size, 0.95f*size, 0.95f*size)
        roundRectPath.addRoundRect(filler, 0.1f*size, 0.1f*size, Path.Direction.CCW)
        strokePaint.strokeWidth = 0.04f*size
    }

    override fun initPaints() {
    }

    override fun drawContent(canvas: Canvas) {
        if (highlighted) {
            PaintUtils.setColor(fillPaint, 0xFF398A25)
            canvas.drawPath(roundRectPath, fillPaint)
        }
        canvas.drawPath(roundRectPath, strokePaint)

        // fillPaint is reset to white on every draw because the highlight fill just before it
        // changes the same paint.
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        canvas.drawPath(outerPath, fillPaint)
    }

    override fun computeBounds() {
        val size = size
        scratchRect.set(0f, 0f, size, size)
    }
}
