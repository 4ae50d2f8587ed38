/*
 * Strokes a centred cloud outline twice with one blurred paint: a wider pass in a fixed colour,
 * then a narrower pass in the constructor's colour over it. buildPaths sets the path, both widths
 * and the blur. drawContent sets the colour and width before each pass because both passes share
 * strokePaint.
 */
package app.icons

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class BlurredShadowIcon2(
    private val shadowColor: Long
) : BaseIconDrawable() {

    private val path = Path()

    private var outerStrokeWidth = 0f
    private var innerStrokeWidth = 0f

    override fun initPaints() = Unit

    override fun getPaintStyles(): IntArray {
        return intArrayOf(2)
    }

    override fun buildPaths() {

        // The cloud is built at 80% of size and shifted by half the leftover space, so size 100
        // gives an 80-wide cloud offset by 10 on both axes.
        val localSize = size * 0.8f

        val cloudOffset =
            (size - localSize) * 0.5f

        path.reset()

        ShapePaths.makeCloudPath(
            path,
            localSize
        )

        path.offset(
            cloudOffset,
            cloudOffset
        )

        // Because 0.08 is wider than 0.06, a rim of the first pass 0.01 of size wide stays visible
        // on each side of the second pass.
        outerStrokeWidth =
            size * 0.08f

        innerStrokeWidth =
            size * 0.06f

        strokePaint.maskFilter =
            BlurMaskFilter(
                size * 0.02f,
                BlurMaskFilter.Blur.NORMAL
            )
    }

    override fun drawContent(canvas: Canvas) {

        PaintUtils.setColor(strokePaint, 0xFFFFFFFF)

        strokePaint.strokeWidth =
            outerStrokeWidth

        canvas.drawPath(
            path,
            strokePaint
        )

        PaintUtils.setColor(strokePaint, shadowColor)

        strokePaint.strokeWidth =
            innerStrokeWidth

        canvas.drawPath(
            path,
            strokePaint
        )
    }

    override fun computeBounds() {
        scratchRect.set(
            size * 0.05f,
            size * 0.1f,
            size * 0.95f,
            size * 0.9f
        )
    }
}
