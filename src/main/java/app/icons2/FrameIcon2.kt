/*
 * Draws two shapes from ShapePaths plus two horizontal line rows, each row with a small filled
 * rectangle in a gap. All geometry is rebuilt in updatePath. Because the fields are lateinit,
 * drawIcon throws if it runs before the first updatePath.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.dialog.ShapePaths

class FrameIcon2: BaseIconDrawable(-1) {
    private lateinit var mFrameShape: Path
    private lateinit var mFrameBoundsLine: Path
    private val frameRect by lazy(LazyThreadSafetyMode.NONE) { RectF() }
    private val innerRect by lazy(LazyThreadSafetyMode.NONE) { RectF() }
    private lateinit var mLinePts: FloatArray
    private var frameStroke = 0f
    private var lineStroke = 0f

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(mFrameShape, fillPaint!!)
        // strokePaint is shared, so its width is set just before each stroke draw; reordering
        // these lines would draw with the other width.
        strokePaint!!.strokeWidth = frameStroke
        canvas.drawPath(mFrameBoundsLine, strokePaint!!)
        canvas.drawRect(frameRect, fillPaint!!)
        canvas.drawRect(innerRect, fillPaint!!)
        strokePaint!!.strokeWidth = lineStroke
        canvas.drawLines(mLinePts, strokePaint!!)
    }

    override fun updatePath() {
        mFrameShape = ShapePaths.makeZigzagPath(size)
        mFrameBoundsLine = ShapePaths.makeCornerPath(size)
        frameStroke = 0.05f * size
        lineStroke = 0.03f * size
        frameRect.set(0.71f * size, 0.5f * size, 0.79f * size, 0.64f * size)
        innerRect.set(0.56f * size, 0.69f * size, 0.64f * size, 0.83f * size)
        // Each four floats make one segment, two per row: the top row skips x 0.68 to 0.82 where
        // frameRect sits, and the bottom row skips 0.53 to 0.67 around innerRect.
        mLinePts = floatArrayOf(
            0.45f * size, 0.57f * size, 0.68f * size, 0.57f * size, 0.82f * size, 0.57f * size, 0.9f * size, 0.57f * size,
            0.45f * size, 0.76f * size, 0.53f * size, 0.76f * size, 0.67f * size, 0.76f * size, 0.9f * size, 0.76f * size,
        )
    }
}
