/*
 * Fills a single path, produced by a shared shape helper at the current size, with a fixed color
 * and draws no stroke.
 */
package app.icons

import app.paint.PaintUtils
import android.graphics.Canvas
import android.graphics.Path

class SinglePathIcon : BaseIconDrawable() {
    private val path = Path()

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
    }

    override fun buildPaths() {
        path.reset()
        app.dialog.ShapePaths.makeSwirlPath(path, size)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFF785229)
    }

    override fun computeBounds() {
        // The bounds cover a wide, short band, 66 by 28 at size 100.
        scratchRect.set(0.17f * size, 0.37f * size, 0.83f * size, 0.65f * size)
    }

    override fun getPaintStyles(): IntArray = intArrayOf(1)
}
