/*
 * Fills a disc in one color, fills half of it in a second color, then strokes its outline. Both
 * fills go through the shared fillPaint, so drawIcon switches its color before each one. The
 * outline drawn last covers the edges of both fills.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.paint.PaintUtils

class RingArcIndicator : BaseIconDrawable(-1) {
    private val ringPath by lazy { Path() }
    private val arcPath by lazy { Path() }

    private val ringColor = COLOR_RING
    private val arcColor = COLOR_ARC

    override fun onInit() {
        PaintUtils.setColor(fillPaint!!, ringColor)
    }

    override fun drawIcon(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, ringColor)
        canvas.drawPath(ringPath, fillPaint!!)

        PaintUtils.setColor(fillPaint!!, arcColor)
        canvas.drawPath(arcPath, fillPaint!!)

        canvas.drawPath(ringPath, strokePaint!!)
    }

    override fun updatePath() {
        val ringStrokeWidth = size * 0.03f
        // Pulling the radius in by half the stroke keeps the outer edge at 0.4 × size; at size 100
        // the stroke is 3, the radius 38.5 and the edge 40.
        val radius = size * 0.4f - ringStrokeWidth * 0.5f

        ringPath.reset()
        ringPath.addCircle(centerX, centerY, radius, Path.Direction.CW)

        // Closed half circle filled with the arc color
        arcPath.reset()
        // Android measures angles clockwise from the positive x axis, so this sweep runs from
        // upper left over the top to lower right. close() adds the straight edge along the
        // diameter.
        arcPath.addArc(
            RectF(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
            ),
            225f,
            180f
        )
        arcPath.close()

        strokePaint!!.strokeWidth = ringStrokeWidth
    }

    companion object {
        private const val COLOR_ARC = 0xFF000000 //4278190080L
        private const val COLOR_RING = 0xFFFFFFFF //4294967295L
    }
}
