/*
 * Draws a landscape icon as three framed rectangles fanned around the center, with a mountain and
 * sun on top. drawIcon calls drawBars under canvas rotations of -40 and -20 degrees and then
 * unrotated, each pass with its own inner color, so the unrotated pass lands in front. The
 * mountain and sun follow without rotation over that front pass; updatePath sets every rect and
 * path from size.
 */
package app.icon

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.icons2.BaseIconDrawable
import app.paint.PaintUtils

internal class LandscapeIconDrawable : BaseIconDrawable(0xffffffff.toInt()) {

    private val outerRect = RectF()
    private val middleRect = RectF()
    private val innerRect = RectF()

    private val mountainPath = Path()

    private val sunPath = Path()

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        // save and restore undo each rotation so it applies to that pass only.
        canvas.save()
        canvas.rotate(-40f, centerX, centerY)
        drawBars(canvas, 0xffab3f85)
        canvas.restore()

        canvas.save()
        canvas.rotate(-20f, centerX, centerY)
        drawBars(canvas, 0xffffa74c)
        canvas.restore()

        drawBars(canvas, 0xff46659e)

        PaintUtils.setColor(fillPaint!!, 0xff64af0f)
        canvas.drawPath(mountainPath, fillPaint!!)

        PaintUtils.setColor(fillPaint!!, 0xffffd000)
        canvas.drawPath(sunPath, fillPaint!!)
    }

    override fun updatePath() {
        /* landscape paths */

        outerRect.set(size * 0.08f, size * 0.175f, size * 0.92f, size * 0.825f)
        // middleRect sits 0.02*size right of and below outerRect, so once outerRect covers it only
        // a band on the right and bottom shows; innerRect is inset within outerRect.
        middleRect.set(size * 0.10f, size * 0.195f, size * 0.94f, size * 0.845f)
        innerRect.set(size * 0.11f, size * 0.205f, size * 0.89f, size * 0.795f)

        mountainPath.reset()
        mountainPath.moveTo(size * 0.2f, size * 0.725f)
        mountainPath.lineTo(size * 0.39f, size * 0.34f)
        mountainPath.lineTo(size * 0.58f, size * 0.665f)
        mountainPath.lineTo(size * 0.605f, size * 0.66f)
        mountainPath.lineTo(size * 0.555f, size * 0.585f)
        mountainPath.lineTo(size * 0.64f, size * 0.465f)
        mountainPath.lineTo(size * 0.8f, size * 0.725f)
        mountainPath.close()

        sunPath.reset()
        sunPath.addCircle(size * 0.68f, size * 0.33f, size * 0.05f, Path.Direction.CCW)

    }

    /**
     * Paints middleRect, then outerRect over it, then innerRect in the given color, all with the
     * shared fillPaint.
     */
    fun drawBars(canvas: Canvas, inner: Long) {
        PaintUtils.setColor(fillPaint!!, 0xffaaaaaa)
        canvas.drawRect(middleRect, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xfff2f2f2)
        canvas.drawRect(outerRect, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, inner)
        canvas.drawRect(innerRect, fillPaint!!)
    }
}
