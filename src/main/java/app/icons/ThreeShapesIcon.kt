/*
 * Strokes three nested ShapePaths.makeLeafPath shapes at scales 1, 0.7 and 0.4, with a black drop
 * shadow and no fill. They are drawn largest first, so each smaller outline lands on top.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

internal class ThreeShapesIcon : BaseIconDrawable() {
    private val frontPath = Path()
    private val midPath = Path()
    private val backPath = Path()

    override fun getPaintStyles(): IntArray {
            return intArrayOf(2)
        }

    override fun initPaints() {
        PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFF000000L)
    }

    override fun buildPaths() {
        frontPath.reset()
        ShapePaths.makeLeafPath(frontPath, size)

        midPath.reset()
        ShapePaths.makeLeafPath(midPath, size * 0.7f)
        // The horizontal shifts equal half the lost width, (1 - 0.7) / 2 = 0.15 and (1 - 0.4) / 2
        // = 0.30. The vertical shifts are twice that, which moves the smaller shapes lower.
        midPath.offset(size * 0.15f, size * 0.20f)

        backPath.reset()
        ShapePaths.makeLeafPath(backPath, size * 0.4f)
        backPath.offset(size * 0.30f, size * 0.40f)
        strokePaint.strokeWidth = size * 0.02f
    }

    override fun computeBounds() {
        scratchRect.set(
            0.05f * size,
            0.05f * size,
            0.95f * size,
            1.0f * size
        )
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(frontPath, strokePaint)
        canvas.drawPath(midPath, strokePaint)
        canvas.drawPath(backPath, strokePaint)
    }
}
