/*
 * Draws a circular band with a pointed tab at each end around a small centre dot, plus a separate
 * arrow aimed at the lower-right corner. updatePath builds both paths from fractions of size.
 * drawIcon fills and then strokes each path, the outer one first, so the inner arrow paints over
 * it. onInit sets the stroke and fill colours.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.paint.PaintUtils

class CheckBadgeIcon : BaseIconDrawable(-1) {
    private val outerPath: Path by lazy { Path() }
    private val innerPath: Path by lazy { Path() }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(outerPath, fillPaint!!)
        canvas.drawPath(outerPath, strokePaint!!)
        canvas.drawPath(innerPath, fillPaint!!)
        canvas.drawPath(innerPath, strokePaint!!)
    }

    override fun updatePath() {
        outerPath.reset()
        outerPath.moveTo(0.337f * size, 0.663f * size)
        // The inner arc has radius 0.23 of size about the middle and runs clockwise from 135° to
        // 315°; with size 100 it starts at (33.7, 66.3), the point set by moveTo.
        outerPath.arcTo(
            RectF(
                0.27f * size,
                0.27f * size,
                0.73f * size,
                0.73f * size,
            ),
            135F,
            180F,
        )
        outerPath.lineTo(0.627f * size, 0.373f * size)
        outerPath.lineTo(0.786f * size, 0.376f * size)
        outerPath.lineTo(0.783f * size, 0.217f * size)
        outerPath.lineTo(0.747f * size, 0.253f * size)
        // The outer arc, radius 0.35, runs back from 315° to 135°, which closes the band between
        // the two radii.
        outerPath.arcTo(
            RectF(
                0.15f * size,
                0.15f * size,
                0.85f * size,
                0.85f * size,
            ),
            315F,
            -180F,
        )
        outerPath.lineTo(0.217f * size, 0.783f * size)
        outerPath.lineTo(0.376f * size, 0.786f * size)
        outerPath.lineTo(0.373f * size, 0.627f * size)
        outerPath.close()
        outerPath.addCircle(
            centerX,
            centerY,
            0.07f * size,
            Path.Direction.CW
        )
        innerPath.reset()
        innerPath.moveTo(0.813f * size, 0.813f * size)
        innerPath.lineTo(0.778f * size, 0.495f * size)
        innerPath.lineTo(0.721f * size, 0.622f * size)
        innerPath.lineTo(0.530f * size, 0.530f * size)
        innerPath.lineTo(0.622f * size, 0.721f * size)
        innerPath.lineTo(0.495f * size, 0.778f * size)
        innerPath.close()
        strokePaint!!.strokeWidth = 0.03f * size
    }

    override fun onInit() {
        PaintUtils.setColor(strokePaint!!, 0xffffffffL)
        PaintUtils.setColor(fillPaint!!, 0xaaaa0000L)
    }

}
