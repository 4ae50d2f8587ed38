/*
 * Fills a lazily created Path, rebuilt from size, shaped as a 315° ring that ends in an arrowhead.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.RectF

class PlayIcon() : BaseIconDrawable(0xFFFFFFFF.toInt()) {

    private val chevronPath by lazy { PathFactoryC.create() }

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(chevronPath, fillPaint!!)
    }

    override fun updatePath() {
        chevronPath.reset()
        val s = size
        chevronPath.moveTo(0.8f * s, 0.5f * s)
        // The outer arc runs counterclockwise from 0° round to 45°. The inner arc starts at 45°
        // and returns clockwise to 0°, and arcTo joins the two arcs with a straight line.
        chevronPath.arcTo(RectF(0.2f * s, 0.2f * s, 0.8f * s, 0.8f * s), 0f, -315f)
        chevronPath.arcTo(RectF(0.3f * s, 0.3f * s, 0.7f * s, 0.7f * s), 45f, 315f)
        chevronPath.lineTo(0.6f * s, 0.47f * s)
        chevronPath.lineTo(0.75f * s, 0.65f * s)
        chevronPath.lineTo(0.9f * s, 0.47f * s)
        chevronPath.close()
    }
}
