/*
 * Draws a filled disc with a short rounded stroke across its upper part. buildPaths sizes both
 * paths and the stroke width from size, and drawContent paints the disc first so the arc sits on
 * top of it.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.paint.PaintUtils

class CircleArcIcon2 : BaseIconDrawable() {
    private val circlePath = Path()
    private val arcPath = Path()

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4291559424L)
        PaintUtils.setColor(strokePaint!!, 4294901760L)
        strokePaint!!.strokeCap = Paint.Cap.ROUND
    }

    override fun buildPaths() {
        circlePath.reset()
        circlePath.addCircle(size * 0.5f, size * 0.5f, size * 0.2f, Path.Direction.CCW)

        arcPath.reset()
        // At size 100 the arc's oval spans 38..62 and runs clockwise from 220° to 300°. That is
        // the top of the oval, inside the disc of radius 20 centred at 50, drawn 6 pixels wide.
        arcPath.addArc(RectF(size * 0.38f, size * 0.38f, size * 0.62f, size * 0.62f), 220f, 80f)
        strokePaint!!.strokeWidth = size * 0.06f
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(circlePath, fillPaint!!)
        canvas.drawPath(arcPath, strokePaint!!)
    }

    override fun updateContentBounds() {
        val bounds = getContentBounds()
        bounds.set(size * 0.25f, 0.25f * size, size * 0.75f, size * 0.75f)
    }
}
