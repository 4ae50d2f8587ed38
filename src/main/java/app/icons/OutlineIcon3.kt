/*
 * Fills one wave-shaped path in tan. buildPaths rebuilds it for the current size and shifts it
 * down by a tenth of size, so at size 100 it moves 10 px lower.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

internal class OutlineIcon3 : BaseIconDrawable() {

    private val blobPath = Path()

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFFE6C487)
    }

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(blobPath, fillPaint)
    }

    override fun computeBounds() {
        contentRect().set(size * 0.25f, size * 0.22f, size * 0.75f, size * 0.78f)
    }

    override fun buildPaths() {
        blobPath.reset()
        ShapePaths.makeWavePath(blobPath, size.toFloat())
        blobPath.offset(0f, size * 0.1f)
    }
}
