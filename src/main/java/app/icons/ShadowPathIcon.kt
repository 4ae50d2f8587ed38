package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

/**
 * An icon showing a bubble outline.
 *
 * Without a stroke the bubble is drawn with a shadow;
 * the stroked version is drawn with an outline instead.
 */
class ShadowPathIcon(private val stroked: Boolean) : BaseIconDrawable() {
    private val path = Path()

    init {
        if (!stroked) {
            releasePaints()
            // The shadow goes on fillPaint only: a 1 px blur, offset 1 px right and 1 px down.
            fillPaint.setShadowLayer(1f, 1f, 1f, 0xFF000000.toInt())
        } else {
            PaintUtils.setColor(strokePaint, 0xFFAABBCC)
        }
    }

    override fun buildPaths() {
        val size = size
        path.reset()
        ShapePaths.makeBubbleOutlinePath(path, size)

        // The stroke width is set only when it is used.
        if (stroked) {
            strokePaint.strokeWidth = 0.04f*size
        }
    }

    override fun initPaints() {}

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint)
        if (stroked) {
            canvas.drawPath(path, strokePaint)
        }
    }

    override fun computeBounds() {
        val size = size
        // Bounds keep the full width but only the middle 60% of the height, e.g. 20..80 at size
        // 100.
        scratchRect.set(0f, 0.2f*size, size, 0.8f*size)
    }
}
