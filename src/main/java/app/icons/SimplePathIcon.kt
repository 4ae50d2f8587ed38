/*
 * Fills a leaf outline path rebuilt from size in buildPaths, using fillPaint colored in
 * initPaints, and reports as its bounds a strip from 0.05 to 0.95 across and 0.4 to 0.65 down.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class SimplePathIcon : BaseIconDrawable() {

    val path = Path()

    override fun getPaintStyles(): IntArray {
        return intArrayOf(1)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFF785229L)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
    }

    override fun buildPaths() {
        path.reset()
        ShapePaths.makeLeafOutlinePath(path, size)
    }

    override fun computeBounds() {
        scratchRect.set(0.05f * size, 0.4f * size, 0.95f * size, 0.65f * size)
    }
}
