/*
 * Strokes a frown path from ShapePaths. Variant 0 uses black with a white shadow, and any other
 * variant uses white with a black shadow. The colours are fixed once in init, and buildPaths only
 * rebuilds the path and sets the stroke to 4% of size (4 px at size 100).
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

internal class OutlinedCrossIcon(variant: Int) : BaseIconDrawable() {

    private val smilePath = Path()

    init {
        when (variant) {
            0 -> {
                PaintUtils.setColor(strokePaint, 0xFF000000)
                PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFFFFFFFF)
            }
            else -> {
                PaintUtils.setColor(strokePaint, 0xFFFFFFFF)
                PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFF000000)
            }
        }
    }

    override fun initPaints() {}

    override fun getPaintStyles(): IntArray = intArrayOf(2)

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(smilePath, strokePaint)
    }

    override fun computeBounds() {
        contentRect().set(size * 0.15f, size * 0.25f, size * 0.85f, size * 0.75f)
    }

    override fun buildPaths() {
        // Resetting first means the builder appends to an empty path rather than adding a second
        // copy on each rebuild.
        smilePath.reset()
        ShapePaths.makeFrownPath(smilePath, size.toFloat())
        strokePaint.strokeWidth = size * 0.04f
    }
}
