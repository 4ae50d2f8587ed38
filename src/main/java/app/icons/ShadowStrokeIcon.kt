/*
 * Strokes a leaf outline twice with the same blurred paint: a wide pass, then a narrower pass in
 * another colour on top, so a band of the first colour shows around the second. The widths and the
 * blur radius come from size in buildPaths.
 */
package app.icons

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class ShadowStrokeIcon : BaseIconDrawable() {
    private val path = Path()
    private var blurFilter: BlurMaskFilter? = null
    private var strokeWidth = 0f
    private var innerStrokeWidth = 0f

    override fun getPaintStyles(): IntArray = intArrayOf(2)

    override fun drawContent(canvas: Canvas) {
        // Colour and width are set on every draw, and the wide pass must come first. At size 100
        // the widths are 8 then 6, leaving 1 unit of the first colour on each side.
        PaintUtils.setColor(strokePaint!!, 4294967295L)
        strokePaint!!.strokeWidth = strokeWidth
        canvas.drawPath(path, strokePaint!!)
        PaintUtils.setColor(strokePaint!!, 4289331200L)
        strokePaint!!.strokeWidth = innerStrokeWidth
        canvas.drawPath(path, strokePaint!!)
    }

    override fun buildPaths() {
        path.reset()
        ShapePaths.makeLeafPath(path, size * 0.9f)
        path.offset(size * 0.05f, size * 0.05f)
        strokeWidth = size * 0.08f
        innerStrokeWidth = size * 0.06f
        blurFilter = BlurMaskFilter(size * 0.02f, BlurMaskFilter.Blur.NORMAL)
        strokePaint!!.maskFilter = blurFilter
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.1f, size * 0.95f, size * 0.95f)
    }

    override fun initPaints() = Unit
}
