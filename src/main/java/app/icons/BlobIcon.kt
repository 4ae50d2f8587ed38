/*
 * Fills one closed curved shape in a fixed colour. buildPaths rebuilds the path from fractions of
 * size and drawContent only paints it, so the shape matches the current size only after buildPaths
 * has run.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils

class BlobIcon : BaseIconDrawable() {

    private val path = Path()

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFF785229)
    }

    override fun getPaintStyles(): IntArray {
        return intArrayOf(1)
    }

    override fun buildPaths() {
        // Reset so a rebuild replaces the old contour rather than adding a second one.
        path.reset()

        val s = size

        path.moveTo(
            s * 0.4f,
            s * 0.4f
        )

        path.quadTo(
            s * 0.2f,
            s * 0.45f,
            s * 0.1f,
            s * 0.6f
        )

        path.quadTo(
            s * 0.5f,
            s * 0.4f,
            s * 0.9f,
            s * 0.6f
        )

        path.quadTo(
            s * 0.8f,
            s * 0.45f,
            s * 0.6f,
            s * 0.4f
        )

        path.quadTo(
            s * 0.5f,
            s * 0.5f,
            s * 0.4f,
            s * 0.4f
        )

        path.close()
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint)
    }

    override fun computeBounds() {
        // Every end point and control point lies within x 0.1–0.9 and y 0.4–0.6 of size, so this
        // rect leaves a margin around the shape; at size 100 it runs from 7,38 to 93,72.
        scratchRect.set(
            size * 0.07f,
            size * 0.38f,
            size * 0.93f,
            size * 0.72f
        )
    }
}
