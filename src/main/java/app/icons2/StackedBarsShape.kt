/*
 * Fills four horizontal bars that span from 0.1 to 0.9 of size and get thicker from top to bottom.
 * All four are rectangles in one path that updatePath rebuilds from size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class StackedBarsShape : BaseIconDrawable(-1) {
    private val barPath by lazy { Path() }

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(barPath, fillPaint!!)
    }

    override fun updatePath() {
        barPath.reset()
        // The bar heights are 0.03, 0.06, 0.1 and 0.17 of size, which is 3, 6, 10 and 17 at size
        // 100.
        barPath.addRect(
            size * 0.1f,
            size * 0.17f,
            size * 0.9f,
            size * 0.2f,
            Path.Direction.CW
        )
        barPath.addRect(
            size * 0.1f,
            size * 0.3f,
            size * 0.9f,
            size * 0.36f,
            Path.Direction.CW
        )
        barPath.addRect(
            size * 0.1f,
            size * 0.46f,
            size * 0.9f,
            size * 0.56f,
            Path.Direction.CW
        )
        barPath.addRect(
            size * 0.1f,
            size * 0.66f,
            size * 0.9f,
            size * 0.83f,
            Path.Direction.CW
        )
    }
}
