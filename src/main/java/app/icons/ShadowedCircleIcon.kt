/*
 * Strokes the path from ShapePaths.makeLinesPath, built at 90% of size and shifted inward, using a
 * stroke colour and shadow chosen once by the constructor. buildPaths builds the path and sets the
 * stroke width; drawContent only draws it.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class ShadowedCircleIcon(
    position: Int
) : BaseIconDrawable() {

    private val path = Path()

    init {
        // position 0 takes one pair of colours. Any other value uses the same two colours, swapped
        // between the stroke and the shadow.
        if (position == 0) {
            PaintUtils.setColor(strokePaint, 0xFF000000)

            PaintUtils.setShadowLayer(
                strokePaint,
                1f,
                1f,
                1f,
                0xFFFFFFFF
            )
        } else {
            PaintUtils.setColor(strokePaint, 0xFFFFFFFF)

            PaintUtils.setShadowLayer(
                strokePaint,
                1f,
                1f,
                1f,
                0xFF000000
            )
        }
    }

    override fun initPaints() = Unit

    override fun getPaintStyles(): IntArray {
        return intArrayOf(2)
    }

    override fun buildPaths() {

        path.reset()

        ShapePaths.makeLinesPath(
            path,
            size * 0.9f
        )

        // The offset is the 0.05 margin left by building at 0.9, so at size 100 the path's 90-unit
        // box starts at 5,5.
        path.offset(
            size * 0.05f,
            size * 0.05f
        )

        strokePaint.strokeWidth =
            size * 0.045f
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(
            path,
            strokePaint
        )
    }

    override fun computeBounds() {
        scratchRect.set(
            size * 0.05f,
            size * 0.25f,
            size * 0.95f,
            size * 0.75f
        )
    }
}
