/*
 * Draws a brown-filled ShapePaths shape, a dark red disc over it and a bright red round-capped arc
 * across the top of the disc. buildPaths derives every path and the stroke width from size, and
 * drawContent paints them in that order, so each layer covers the one before.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.dialog.ShapePaths
import app.paint.PaintUtils

internal class CircleArcIcon : BaseIconDrawable() {
    private val strokePath = Path()
    private val circlePath = Path()
    private val arcPath = Path()

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xFFFF0000L)
        strokePaint.strokeCap = Paint.Cap.ROUND
    }

    override fun buildPaths() {
        strokePath.reset()
        ShapePaths.makeLeafOutlinePath(strokePath, size)
        strokePath.offset(0f, size * 0.1f)

        val diameter = size * 0.88f
        val dx = size * 0.06f

        // Центральный круг
        circlePath.reset()
        // Centre and radius scale with diameter and are then shifted by dx, so size 100 gives
        // centre (50, 44) and radius 17.6.
        val cx = diameter * 0.5f
        val cy = diameter * 0.5f
        val radius = diameter * 0.2f
        circlePath.addCircle(cx, cy, radius, Path.Direction.CCW)

        // Дуга
        arcPath.reset()
        val arcRect = RectF(diameter * 0.38f, diameter * 0.38f, diameter * 0.62f, diameter * 0.62f)
        // The arc is concentric with the disc, with radius 10.56 at size 100. Angles run clockwise
        // from 3 o'clock, so the sweep from 220 to 300 degrees passes over the top at 270.
        arcPath.addArc(arcRect, 220f, 80f)

        circlePath.offset(dx, 0f)
        arcPath.offset(dx, 0f)

        strokePaint.strokeWidth = size * 0.048f
    }

    override fun computeBounds() {
        scratchRect.set(
            size * 0.03f,
            size * 0.12f,
            size * 0.97f,
            size * 0.84f
        )
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint, 0xFF785229L)
        canvas.drawPath(strokePath, fillPaint)

        PaintUtils.setColor(fillPaint, 0xFFCC0000L)
        canvas.drawPath(circlePath, fillPaint)

        canvas.drawPath(arcPath, strokePaint)
    }
}
