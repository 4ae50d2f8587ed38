/*
 * Strokes one cross-hatch path. When mode is 0 the line is black with a white shadow, and for any
 * other mode it is white with a black shadow, so the shadow always contrasts with the line.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.dialog.ShapePaths

class ToggleStrokeIcon(mode: Int) : BaseIconDrawable() {
    val path = Path()

    init {
        if (mode == 0) {
            PaintUtils.setColor(strokePaint, 0xFF000000)
            PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFFFFFFFF)
        } else {
            PaintUtils.setColor(strokePaint, 0xFFFFFFFF)
            PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFF000000)
        }
    }

    override fun getPaintStyles(): IntArray = intArrayOf(2)

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, strokePaint)
    }

    override fun buildPaths() {
        path.reset()
        ShapePaths.makeCrossHatchPath(path, size)
        // The stroke width tracks size, 3 px at size 100.
        strokePaint.strokeWidth = size * 0.03f
    }

    override fun initPaints() {
    }

    override fun computeBounds() {
        // This is a horizontal band through the middle, (10, 35, 90, 65) at size 100.
        scratchRect.set(size * 0.10f, size * 0.35f, size * 0.90f, size * 0.65f)
    }
}
