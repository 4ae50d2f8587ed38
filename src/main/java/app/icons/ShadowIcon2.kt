/*
 * Strokes the makePlusCirclePath shape, with stroke and shadow colors set in the constructor as
 * opposites: colorMode 0 gives a black stroke with a white shadow, and any other value gives a
 * white stroke with a black shadow.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.dialog.ShapePaths

class ShadowIcon2(
    colorMode: Int
) : BaseIconDrawable() {

    init {

        if (colorMode == 0) {
            PaintUtils.setColor(strokePaint!!, 0xFF000000)
            PaintUtils.setShadowLayer(strokePaint!!, 1f, 1f, 1f, 0xFFFFFFFF)
        }
        else {
            PaintUtils.setColor(strokePaint!!, 0xFFFFFFFF)
            PaintUtils.setShadowLayer(strokePaint!!, 1f, 1f, 1f, 0xFF000000)
        }
    }

    override fun getPaintStyles(): IntArray {
        return intArrayOf(2)
    }

    override fun initPaints() {

    }

    override fun computeBounds() {

        val sz = size
        scratchRect.set(0.1f * sz, 0.3f * sz, 0.9f * sz, 0.7f * sz)
    }

    private val path = Path()

    override fun buildPaths() {

        val sz = size
        path.reset()

        // The path is built at 90% of size and shifted by 5% to center it, so size 100 gives a
        // 90-unit shape spanning 5..95, stroked 4.5 wide.
        ShapePaths.makePlusCirclePath(path, sz * 0.9f)
        path.offset(sz * 0.05f, sz * 0.05f)
        strokePaint!!.strokeWidth = sz * 0.045f
    }

    override fun drawContent(c: Canvas) {

        c.drawPath(path, strokePaint!!)
    }
}
