/*
 * Fills one path made of six closed pieces with a single paint: a top bar with a slanted right
 * end, a bottom bar, two vertical stems between them, a bracket-shaped piece and a short bar on
 * the right. Every coordinate is a fraction of size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class ListIcon(colorBase: Int = -1) : BaseIconDrawable(colorBase) {
    private val path: Path by lazy { Path() }

    /**
     * Reports exactly one paint type to the base class, which matches the single fill in drawIcon.
     */
    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
    }

    override fun updatePath() {
        path.reset()
        path.moveTo(0.20f * size, 0.15f * size)
        path.lineTo(0.80f * size, 0.15f * size)
        path.lineTo(0.80f * size, 0.33f * size)
        path.lineTo(0.78f * size, 0.33f * size)
        path.lineTo(0.65f * size, 0.18f * size)
        path.lineTo(0.20f * size, 0.18f * size)
        path.close()
        path.moveTo(0.20f * size, 0.85f * size)
        path.lineTo(0.65f * size, 0.85f * size)
        path.lineTo(0.65f * size, 0.82f * size)
        path.lineTo(0.20f * size, 0.82f * size)
        path.close()
        // Both stems run from y 0.18 to 0.82, meeting the top bar's lower edge and the bottom
        // bar's upper edge; with size 100 this stem spans x 40 to 50.
        path.moveTo(0.40f * size, 0.18f * size)
        path.lineTo(0.50f * size, 0.18f * size)
        path.lineTo(0.50f * size, 0.82f * size)
        path.lineTo(0.40f * size, 0.82f * size)
        path.close()
        path.moveTo(0.34f * size, 0.18f * size)
        path.lineTo(0.37f * size, 0.18f * size)
        path.lineTo(0.37f * size, 0.82f * size)
        path.lineTo(0.34f * size, 0.82f * size)
        path.close()
        path.moveTo(0.50f * size, 0.46f * size)
        path.lineTo(0.60f * size, 0.46f * size)
        path.lineTo(0.60f * size, 0.32f * size)
        path.lineTo(0.63f * size, 0.32f * size)
        path.lineTo(0.63f * size, 0.65f * size)
        path.lineTo(0.60f * size, 0.65f * size)
        path.lineTo(0.60f * size, 0.51f * size)
        path.lineTo(0.50f * size, 0.51f * size)
        path.close()
        path.moveTo(0.65f * size, 0.32f * size)
        path.lineTo(0.70f * size, 0.32f * size)
        path.lineTo(0.70f * size, 0.65f * size)
        path.lineTo(0.65f * size, 0.65f * size)
        path.close()
    }
}
