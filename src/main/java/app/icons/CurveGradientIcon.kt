/*
 * Draws a filled and outlined closed curve twice, once as built and once reflected across the
 * vertical line through centerX, plus a stroked straight line and a short arc. buildPaths fills
 * both paths, sets the stroke width and puts a vertical gradient shader on fillPaint. drawContent
 * only reads those paths, so it relies on buildPaths having run first. computeBounds writes the
 * drawn area into scratchRect.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import app.paint.PaintUtils
import app.paint.PathCurves

class CurveGradientIcon : BaseIconDrawable() {
    val curvePath = Path()
    val arcPath = Path()

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(arcPath, strokePaint!!)

        canvas.drawPath(curvePath, fillPaint!!)
        val dashPaint = strokePaint
        PathCurves.drawAndSave(dashPaint, canvas, curvePath, strokePaint)

        // Every later call in this method sees x reflected about centerX (x becomes 2·centerX −
        // x), so the second copy of curvePath lands on the opposite side.
        canvas.scale(-1f, 1f, centerX, centerY)
        canvas.drawPath(curvePath, fillPaint!!)
        val dashPaint2 = strokePaint
        PathCurves.drawAndRestore(dashPaint2, canvas, curvePath, strokePaint)
    }

    override fun buildPaths() {
        curvePath.reset()
        curvePath.moveTo(size * 0.6f, size * 0.29f)
        curvePath.quadTo(size * 0.85f, size * 0.25f, size * 0.91f, size * 0.31f)
        curvePath.quadTo(size * 0.98f, size * 0.38f, size * 0.91f, size * 0.58f)
        curvePath.quadTo(size * 0.85f, size * 0.7f, size * 0.72f, size * 0.65f)
        curvePath.quadTo(size * 0.62f, size * 0.6f, size * 0.54f, size * 0.46f)
        curvePath.quadTo(size * 0.5f, size * 0.33f, size * 0.6f, size * 0.29f)
        curvePath.close()
        // Shifts the whole loop down by 5% after it is built, so with size 100 the start point
        // (60, 29) ends up at (60, 34).
        curvePath.offset(0.0f, size * 0.05f)
        strokePaint!!.strokeWidth = size * 0.02f

        arcPath.reset()
        arcPath.moveTo(size * 0.3f, size * 0.34f)
        arcPath.lineTo(size * 0.7f, size * 0.34f)

        arcPath.moveTo(size * 0.54f, size * 0.51f)
        // arcTo without forceMoveTo joins the current point (0.54, 0.51) to the arc start with a
        // straight line. It then sweeps −100° from −40°, counter-clockwise on screen, to −140°
        // across the upper part of the oval.
        arcPath.arcTo(RectF(size * 0.46f, size * 0.41f, size * 0.54f, size * 0.58f), -40f, -100f)

        // The gradient runs top to bottom from y = 0.25·size to 0.7·size in canvas coordinates,
        // not shifted by curvePath's 0.05 offset. CLAMP holds the end colours beyond that span.
        fillPaint!!.shader = LinearGradient(0.0f, size * 0.25f, 0.0f, size * 0.7f, -16777216, -13421773, Shader.TileMode.CLAMP)
    }

    override fun computeBounds() {
        scratchRect.set(0.0f, size * 0.3f, size, size * 0.75f)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4281545523L)
        PaintUtils.setColor(strokePaint!!, 4278190080L)
    }
}
