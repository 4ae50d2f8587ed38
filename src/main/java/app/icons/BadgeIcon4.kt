/*
 * Draws the makeStarBurstPath shape, either plain with a shadow layer on the fill paint or, when
 * filled, in a set fill color with an outline stroked on top.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.dialog.ShapePaths

class BadgeIcon4(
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
        scratchRect.set(0.05f * sz, 0.05f * sz, 0.95f * sz, 0.95f * sz)
    }

    private val path = Path()

    override fun buildPaths() {

        val sz = size

        if (filled) {
            strokePaint!!.strokeWidth = sz * 0.02f
        }

        // The star is built at 80% of size and then shifted by 10% on both axes to center it, so
        // size 100 gives an 80-unit star spanning 10..90.
        val sz0 = 0.8f * sz

        path.reset()

        ShapePaths.makeStarBurstPath(path, sz0)
        path.offset(0.1f * sz, 0.1f * sz)
    }

    override fun drawContent(c: Canvas) {

        c.drawPath(path, fillPaint!!)
        if (filled) {
            c.drawPath(path, strokePaint!!)
        }
    }
}
