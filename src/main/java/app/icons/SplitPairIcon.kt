/*
 * Builds two shapes, each at half the icon size, and places them side by side. Both are filled
 * with fillPaint, which carries a shadow layer from initPaints.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class SplitPairIcon(val variant: Int) : BaseIconDrawable() {
    val leftPath = Path()
    val rightPath = Path()

    override fun getPaintStyles(): IntArray =
        intArrayOf(1)

    override fun buildPaths() {
        // Two half-size shapes side by side, centred vertically.
        val side = size
        val half = side * 0.5f
        val yOffset = (side - half) * 0.5f
        leftPath.reset()
        rightPath.reset()
        // Only variants 0 and 1 are handled; any other value leaves both paths empty after the
        // reset, so nothing is drawn.
        if (variant == 0) {
            ShapePaths.makeFishPath(leftPath, half)
            ShapePaths.makeLeafSprigPath(rightPath, half)
        } else if (variant == 1) {
            ShapePaths.makeBirdPath(leftPath, half)
            ShapePaths.makeFlamePath(rightPath, half)
        }
        // With size 100, half is 50 and yOffset is 25: leftPath moves down 25, and rightPath moves
        // 50 right and 25 down.
        leftPath.offset(0f, yOffset)
        rightPath.offset(half, yOffset)
    }

    override fun computeBounds() {
        val side = size
        scratchRect.set(0f, side * 0.3f, side, side * 0.7f)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(leftPath, fillPaint!!)
        canvas.drawPath(rightPath, fillPaint!!)
    }

    override fun initPaints() {
        PaintUtils.setShadowLayer(fillPaint!!, 1f, 1f, 1f, 4278190080L)
    }
}
