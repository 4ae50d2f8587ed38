/*
 * Strokes a smile path from ShapePaths. The stroke colour and its one-pixel shadow are chosen by
 * variant in init: variant 0 gets a black stroke, and any other value gets white. buildPaths
 * rebuilds the path for the current size and sets the stroke to 4% of size.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

internal class SignalIcon(variant: Int) : BaseIconDrawable() {

    private val wavePath = Path()

    init {
        if (variant == 0) { // halo highlight
            PaintUtils.setColor(strokePaint, 0xFF000000)
            PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFFFFFFFF)
        } else { // dark shadow
            PaintUtils.setColor(strokePaint, 0xFFFFFFFF)
            PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFF000000)
        }
    }

    override fun initPaints() {}

    override fun getPaintStyles(): IntArray = intArrayOf(2)

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(wavePath, strokePaint)
    }

    override fun computeBounds() {
        contentRect().set(size * 0.15f, size * 0.25f, size * 0.85f, size * 0.75f)
    }

    override fun buildPaths() {
        wavePath.reset()
        ShapePaths.makeSmilePath(wavePath, size.toFloat())
        // Scaling the stroke with size keeps the line weight in proportion. At size 48 it is about
        // 1.92 px.
        strokePaint.strokeWidth = size * 0.04f
    }
}
