/*
 * Fills a small right triangle in the bottom-right corner. updateGeometry rebuilds it from the
 * drawable's width, height and size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class TriangleCornerIcon(paintModes: Int) : VectorIconDrawable(paintModes) {

    private val pathHolder by lazy { Path() }

    fun getPath() = pathHolder

    override val paintModes get() = intArrayOf(1)

    override fun drawShape(canvas: Canvas) {
        val path = getPath()
        canvas.drawPath(path, fillPaint!!)
    }

    override fun updateGeometry() {
        val dimen = size * 0.25f
        val padding = size * 0.1f

        getPath().reset()
        // The right angle sits 0.1 times size in from the corner and the legs are 0.25 times size;
        // with width, height and size all 100, this gives (90, 90), (90, 65) and (65, 90).
        getPath().moveTo(width - padding, height - padding)
        getPath().lineTo(width - padding, height - padding - dimen)
        getPath().lineTo(width - padding - dimen, height - padding)
        getPath().close()
    }

}
