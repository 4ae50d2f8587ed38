/*
 * Fills a leaf path made at full size in a fixed colour and outlines it with strokePaint.
 * buildPaths sets the outline width to 0.02 of size, for example 2 at size 100.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class OutlinedRingIcon : BaseIconDrawable() {

    private val path = Path()

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFFAA0000)
    }

    override fun buildPaths() {
        path.reset()

        ShapePaths.makeLeafPath(
            path,
            size
        )

        strokePaint.strokeWidth =
            size * 0.02f
    }

    override fun drawContent(canvas: Canvas) {
        // The fill goes first so the outline is drawn over the shape's edge.
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
    }

    override fun computeBounds() {
        scratchRect.set(
            size * 0.05f,
            size * 0.05f,
            size * 0.95f,
            size
        )
    }
}
