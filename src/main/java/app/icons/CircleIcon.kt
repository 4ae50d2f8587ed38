/*
 * Draws the makeGearPath shape at full size, either plain with a shadow layer on the fill paint
 * or, when filled, in a set fill color with an outline stroked on top.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.dialog.ShapePaths

class CircleIcon(
    private val filled: Boolean
) : BaseIconDrawable() {

    init {

        if (!filled) {
            releasePaints()
            PaintUtils.setShadowLayer(fillPaint!!, 1f, 1f, 1f, 0xFF000000)
        }
        else {
            PaintUtils.setColor(fillPaint!!, 0xFFF2C600)
        }
    }


    override fun initPaints() {

    }

    override fun computeBounds() {

        val sz = size
        scratchRect.set(0.1f * sz, 0.1f * sz, 0.9f * sz, 0.9f * sz)
    }

    private val path = Path()

    override fun buildPaths() {

        val sz = size

        // The outline width scales with size, e.g. 2 for size 100, and is only set when
        // drawContent will stroke it.
        if (filled) {
            strokePaint!!.strokeWidth = sz * 0.02f
        }

        path.reset()

        ShapePaths.makeGearPath(path, sz)
    }

    override fun drawContent(c: Canvas) {

        c.drawPath(path, fillPaint!!)
        if (filled) {
            c.drawPath(path, strokePaint!!)
        }
    }
}
