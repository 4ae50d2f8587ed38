/*
 * Strokes the path from ShapePaths.makeStarBurstPath twice with a blurred paint: first a wide
 * white pass, then a narrower pass in the given color on top. buildPaths must run before
 * drawContent, because it sets both stroke widths and the blur mask.
 */
package app.icons

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class BlurredStrokeIcon(colorValue: Long) : BaseIconDrawable() {

    val path = Path()
    val color = colorValue.toInt()
    var innerStrokeWidth = 0f
    var outerStrokeWidth = 0f

    override fun getPaintStyles(): IntArray = intArrayOf(2)

    override fun initPaints() {
    }

    override fun buildPaths() {
        val s = size
        val scale = 0.76f * s
        // The margin centers a box of side scale inside the icon: at size 100, scale is 76 and the
        // path shifts by 12 on each axis.
        val padding = (s - scale) * 0.5f

        path.reset()
        ShapePaths.makeStarBurstPath(path, scale)
        path.offset(padding, padding)

        innerStrokeWidth = s * 0.08f
        outerStrokeWidth = s * 0.06f
        strokePaint!!.maskFilter = BlurMaskFilter(s * 0.02f, BlurMaskFilter.Blur.NORMAL)
    }

    override fun computeBounds() {
        val s = size
        getScratchRect().set(s * 0.05f, s * 0.05f, s * 0.95f, s * 0.95f)
    }

    override fun drawContent(canvas: Canvas) {
        // Pass 1: wider white stroke
        PaintUtils.setColor(strokePaint!!, 0xFFFFFFFFL)
        // The white stroke is 0.08·size and the colored one is 0.06·size, so a white rim of
        // 0.01·size shows on each side of the colored line.
        strokePaint!!.strokeWidth = innerStrokeWidth
        canvas.drawPath(path, strokePaint!!)

        // Pass 2: narrower stroke in the given color, drawn on top
        strokePaint!!.color = color
        strokePaint!!.strokeWidth = outerStrokeWidth
        canvas.drawPath(path, strokePaint!!)
    }
}
