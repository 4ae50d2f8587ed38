/*
 * Draws an icon from two filled rectangles, outerRect in outerColor and then innerRect in
 * innerColor over it; updatePath sets both from size before drawIcon uses them.
 */
package app.icon

import android.graphics.Canvas
import android.graphics.RectF
import app.icons2.BaseIconDrawable
import app.paint.PaintUtils

class FrameIconDrawable : BaseIconDrawable(0xffffffff.toInt()) {

    private val innerRect = RectF()
    private val outerRect = RectF()

    var innerColor = 0xffffffff
    var outerColor = 0xffaaaaaa

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, outerColor)
        canvas.drawRect(outerRect, fillPaint!!)

        PaintUtils.setColor(fillPaint!!, innerColor)
        canvas.drawRect(innerRect, fillPaint!!)
    }

    override fun updatePath() {
        innerRect.set(size * 0.08f, size * 0.08f, size * 0.92f, size * 0.92f)
        // outerRect sits 0.02*size right of and below innerRect, so only a band along the right
        // and bottom shows from under it.
        outerRect.set(size * 0.10f, size * 0.10f, size * 0.94f, size * 0.94f)
    }
}
