/*
 * Fills a bolt path made at full size in a fixed colour and outlines it with strokePaint, whose
 * width follows size. buildPaths must run before drawContent shows the current shape.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class OutlinedShapeIcon : BaseIconDrawable() {

    private val path = Path()

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFFF2C600)
    }

    override fun buildPaths() {
        path.reset()

        ShapePaths.makeBoltPath(path, size)

        strokePaint.strokeWidth = size * 0.02f
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
    }

    override fun computeBounds() {
        scratchRect.set(
            size * 0.3f,
            size * 0.05f,
            size * 0.75f,
            size * 0.95f
        )
    }
}
