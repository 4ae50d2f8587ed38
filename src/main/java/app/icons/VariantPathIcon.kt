/*
 * Fills one of two predefined shapes, chosen by variant 0 or 1, with a 1-unit black shadow offset
 * by (1, 1). Neither when has an else branch. Any other variant therefore leaves path empty and
 * leaves scratchRect as it was.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import app.dialog.ShapePaths

class VariantPathIcon(private val variant: Int) : BaseIconDrawable() {
    private val path = Path()

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
    }

    override fun buildPaths() {
        path.reset()
        when (variant) {
            0 -> ShapePaths.makeLeafSprigPath(path, size)
            1 -> ShapePaths.makeFlamePath(path, size)
        }
    }

    override fun computeBounds() {
        when (variant) {
            0 -> scratchRect.set(0f, size * 0.1f, size, size * 0.9f)
            1 -> scratchRect.set(0f, size * 0.1f, size, size * 0.9f)
        }
    }

    override fun initPaints() {
        fillPaint!!.setShadowLayer(1f, 1f, 1f, Color.BLACK)
    }
}
