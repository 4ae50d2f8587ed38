/*
 * Strokes a grid-lines path whose width scales with size, in one of two fixed color schemes picked
 * by variant.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class TwoToneStrokeIcon(variant: Int) : BaseIconDrawable() {

    val path = Path()

    /**
     * The paint colors are set here rather than in initPaints, so strokePaint must already be
     * non-null once the base class is constructed, or the !! throws. Variant 0 gets one color with
     * the other as its shadow; any other value swaps them.
     */
    init {
        val baseColor: Long
        val shadowColor: Long
        if (variant == 0) {
            baseColor = 0xFF000000L
            shadowColor = 0xFFFFFFFFL
            PaintUtils.setColor(strokePaint!!, baseColor)
            PaintUtils.setShadowLayer(strokePaint!!, 1f, 1f, 1f, shadowColor)
        } else {
            baseColor = 0xFFFFFFFFL
            shadowColor = 0xFF000000L
            PaintUtils.setColor(strokePaint!!, baseColor)
            PaintUtils.setShadowLayer(strokePaint!!, 1f, 1f, 1f, shadowColor)
        }
    }

    override fun getPaintStyles(): IntArray {
        return intArrayOf(2)
    }

    override fun initPaints() {
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, strokePaint!!)
    }

    override fun buildPaths() {
        path.reset()
        ShapePaths.makeGridLinesPath(path, size)
        strokePaint!!.strokeWidth = 0.04f * size
    }

    override fun computeBounds() {
        scratchRect.set(0.05f * size, 0.35f * size, 0.95f * size, 0.65f * size)
    }
}
