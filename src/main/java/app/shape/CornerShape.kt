package app.shape

import android.graphics.Canvas
import android.graphics.Path
import app.icons2.BaseIconDrawable

/**
 * The corner shape (shape id 15, filter id 16). Only its picker icon is called in the build so far.
 */
class CornerShape {

    /** One corner: a line down the left side and along the bottom, stroked in the given colour. */
    class Icon(color: Int) : BaseIconDrawable(color) {
        val path by lazy { Path() }

        override fun updatePath() {
            path.reset()
            path.moveTo(size * 0.2f, size * 0.2f)
            path.lineTo(size * 0.2f, size * 0.8f)
            path.lineTo(size * 0.8f, size * 0.8f)
            strokePaint!!.strokeWidth = size * 0.06f
        }

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(path, strokePaint!!)
        }

        override fun getPaintTypes(): IntArray = intArrayOf(2)
    }
}
