/*
 * Repeats one cross path six times around the centre, stroking every copy and then filling every
 * copy over the strokes. buildPaths must run first to build the path and the stroke width.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class RotatingHexagonIcon : BaseIconDrawable() {

    private val path = Path()

    override fun initPaints() {

        PaintUtils.setColor(strokePaint, 0xFFAABBCC)
    }

    override fun buildPaths() {
        path.reset()

        ShapePaths.makeCrossPath(path, size)

        strokePaint.strokeWidth =
            size * 0.01f
    }

    override fun drawContent(canvas: Canvas) {

        canvas.save()

        // Six turns of 60 degrees total 360, so the copies take each slot once and the canvas ends
        // where it began; save/restore still resets it for the next loop.
        repeat(6) {

            canvas.drawPath(
                path,
                strokePaint
            )

            canvas.rotate(
                60f,
                centerX,
                centerY
            )
        }

        canvas.restore()

        // The fill loop runs second, so each filled copy covers the inner half of the strokes
        // drawn above.
        canvas.save()

        repeat(6) {

            canvas.drawPath(
                path,
                fillPaint
            )

            canvas.rotate(
                60f,
                centerX,
                centerY
            )
        }

        canvas.restore()
    }

    override fun computeBounds() {
        scratchRect.set(
            size * 0.05f,
            size * 0.05f,
            size * 0.95f,
            size * 0.95f
        )
    }
}
