/*
 * Draws two interlocking L-shaped bars that form an open box, with a small square at two opposite
 * corners and one diagonal stroke across. updatePath rebuilds the filled outline and the line's
 * endpoints from size. drawIcon fills the outline and then strokes the line over it.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color

class ClosedBoxIcon : BaseIconDrawable(Color.WHITE) {

    private val pathHolder by lazy(DotPathFactory)

    private val mPath get() = pathHolder

    /**
     * This is set only in updatePath, so a drawIcon call before the first updatePath throws, as
     * any early lateinit read does.
     */
    private lateinit var mLinePts: FloatArray

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(mPath, fillPaint!!)
        canvas.drawLines(mLinePts, strokePaint!!)
    }

    override fun updatePath() {
        mPath.reset()
        mPath.moveTo(size * 0.23f, size * 0.1f)
        mPath.lineTo(size * 0.23f, size * 0.77f)
        mPath.lineTo(size * 0.9f, size * 0.77f)
        mPath.lineTo(size * 0.9f, size * 0.69f)
        mPath.lineTo(size * 0.31f, size * 0.69f)
        mPath.lineTo(size * 0.31f, size * 0.1f)
        mPath.close()

        mPath.moveTo(size * 0.34f, size * 0.2f)
        mPath.lineTo(size * 0.8f, size * 0.2f)
        mPath.lineTo(size * 0.8f, size * 0.66f)
        mPath.lineTo(size * 0.72f, size * 0.66f)
        mPath.lineTo(size * 0.72f, size * 0.28f)
        mPath.lineTo(size * 0.34f, size * 0.28f)
        mPath.close()

        mPath.moveTo(size * 0.8f, size * 0.8f)
        mPath.lineTo(size * 0.8f, size * 0.9f)
        mPath.lineTo(size * 0.72f, size * 0.9f)
        mPath.lineTo(size * 0.72f, size * 0.8f)
        mPath.close()

        mPath.moveTo(size * 0.1f, size * 0.2f)
        mPath.lineTo(size * 0.2f, size * 0.2f)
        mPath.lineTo(size * 0.2f, size * 0.28f)
        mPath.lineTo(size * 0.1f, size * 0.28f)
        mPath.close()

        strokePaint!!.strokeWidth = size * 0.04f

        // One segment runs from (0.3, 0.7) to (0.91, 0.11) times size, crossing from lower left to
        // upper right.
        mLinePts = floatArrayOf(
            0.3f * size, size * 0.7f,
            size * 0.91f, size * 0.11f
        )
    }

}
