/*
 * Draws a stroked square frame with diagonal hatching inside it. updatePath sets the frame, the
 * inner clip square and the hatch lines from size. drawIcon strokes the frame first and clips to
 * the inner square before it strokes the hatch, so the lines show only inside that square.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color

class HatchedFrameIcon : BaseIconDrawable(Color.WHITE) {

    private val outerRect by lazy(RectFFactory)

    private var rectStrokeWidth = 0f

    private val clipRect by lazy(RectSupplier2)

    private val hatchPath by lazy(PathSupplier4)

    private var pathStrokeWidth = 0f

    override fun getPaintTypes() = intArrayOf(2)

    override fun drawIcon(canvas: Canvas) {
        strokePaint!!.strokeWidth = rectStrokeWidth
        canvas.drawRect(outerRect, strokePaint!!)

        canvas.clipRect(clipRect)
        strokePaint!!.strokeWidth = pathStrokeWidth
        canvas.drawPath(hatchPath, strokePaint!!)
    }

    override fun updatePath() {
        outerRect.set(size * 0.15f, size * 0.15f, size * 0.85f, size * 0.85f)
        rectStrokeWidth = size * 0.05f

        clipRect.set(size * 0.25f, size * 0.25f, size * 0.75f, size * 0.75f)
        pathStrokeWidth = size * 0.034f

        // Diagonal lines, later clipped to the inner square
        hatchPath.reset()
        var x = size * 0.5f
        val lineSpace = 0.1f * size
        // Eleven lines start at x = 0.5 to 1.5 times size, and along each one x + y stays fixed;
        // that range matches the inner square's x + y span of 0.5 to 1.5, so the lines cover it
        // corner to corner.
        for (i in 0..10) {
            hatchPath.moveTo(x, 0f)
            hatchPath.lineTo(x - size * 1, size * 1)
            x += lineSpace
        }
    }

}
