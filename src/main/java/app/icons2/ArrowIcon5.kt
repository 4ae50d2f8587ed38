/*
 * Builds an upright arrow out of four closed subpaths in one Path and draws it tilted 30 degrees
 * about the drawable's center through PathCurves.drawPath. updatePath fills the path for the
 * current size, and drawIcon only rotates the canvas and draws it.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PathCurves

class ArrowIcon5: BaseIconDrawable(-1) {
    private val arrowPath by lazy(LazyThreadSafetyMode.NONE, ArrowPathFactory2)

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.save()
        canvas.rotate(30f, centerX, centerY)
        PathCurves.drawPath(fillPaint, canvas, getArrowPath(), fillPaint)
    }

    override fun updatePath() {
        val path = getArrowPath()
        // round4 and round6 are the left and right x fractions shared by the head, the shafts and
        // the cap; with size 100 they give x 40 and 60.
        val round4 = 0.4f
        val round6 = 0.6f
        path.reset()
        // Triangular head: with size 100 the tip is at (50, 100) and the base runs across y 85.
        path.moveTo(0.5f * size, size)
        path.lineTo(round4 * size, 0.85f * size)
        path.lineTo(round6 * size, 0.85f * size)
        path.close()
        path.moveTo(round4 * size, 0.8f * size)
        path.lineTo(0.5f * size, 0.8f * size)
        path.lineTo(0.5f * size, 0.25f * size)
        path.lineTo(round4 * size, 0.25f * size)
        path.close()
        path.moveTo(0.55f * size, 0.8f * size)
        path.lineTo(round6 * size, 0.8f * size)
        path.lineTo(round6 * size, 0.25f * size)
        path.lineTo(0.55f * size, 0.25f * size)
        path.close()
        path.moveTo(round4 * size, 0.2f * size)
        path.lineTo(round6 * size, 0.2f * size)
        path.lineTo(round6 * size, 0.1f * size)
        path.lineTo(round4 * size, 0.1f * size)
        path.close()
    }

    @JvmName("arrowPathOf") private fun getArrowPath(): Path = arrowPath
}
