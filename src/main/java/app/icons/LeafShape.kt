/*
 * Builds one closed leaf-shaped path from fractions of size, then fills and strokes it, mirrored
 * about the centre unless orientation is 1. Several coordinates are the Float returned by
 * PathCurves.addCurve or CurveMath.addCurve, nested so that an inner call's result feeds the outer
 * call. buildPaths must run before drawContent, which only paints the path and stroke width that
 * buildPaths left.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.curves.CurveMath
import app.paint.PathCurves
import app.paint.PaintUtils

class LeafShape(orientation: Int) : BaseIconDrawable() {
    private val path = Path()
    // orientation 1 draws as is, any other value mirrors horizontally
    private val mirrorSign = if (orientation == 1) 1 else -1

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 0xFF46659EL)
    }

    override fun computeBounds() {
        // For size 100 the bounds are 20, 0, 80, 100: the middle 60% of the width and the full
        // height.
        scratchRect.set(size * 0.20f, 0f, size * 0.80f, size)
    }

    override fun buildPaths() {
        // Reset so each call starts from an empty path.
        path.reset()
        val c = size
        val startX = c * 0.38f
        val startY = c * 0.43f
        path.moveTo(startX, startY)

        val stemX = c * 0.485f
        // The inner addCurve runs first, and its returned Float becomes the outer call's fourth
        // argument.
        val upperEdge = PathCurves.addCurve(
            c, 0.07f, path,
            PathCurves.addCurve(c, 0.145f, path, stemX, c * 0.27f, startY, c, 0.385f),
            c * 0.03f, c * 0.51f, c, 0.605f
        )
        val sideY = c * 0.64f
        val tipX = PathCurves.addCurve(
            c, 0.325f, path,
            PathCurves.addCurve(c, 0.17f, path, upperEdge, c * 0.1f, sideY, c, 0.68f),
            c * 0.25f, c * 0.63f, c, 0.58f
        )
        val tipY = 0.445f * c
        path.quadTo(tipX, 0.39f * c, tipX, tipY)
        path.lineTo(stemX, 0.46f * c)
        path.lineTo(tipX, tipY)

        val rightEdgeX = c * 0.76f
        val rightX = PathCurves.addCurve(c, 0.47f, path, c * 0.71f, startY, rightEdgeX, c, 0.79f)
        val innerEdgeX = c * 0.77f
        val innerX = PathCurves.addCurve(c, 0.54f, path, rightX, c * 0.5f, innerEdgeX, c, 0.75f)
        path.quadTo(innerX, 0.57f * c, innerEdgeX, upperEdge)
        path.quadTo(rightX, sideY, innerEdgeX, 0.67f * c)
        val lobe = 0.74f * c
        path.quadTo(lobe, 0.705f * c, rightEdgeX, lobe)

        val lowerLobe = c * 0.78f
        val lowerX = PathCurves.addCurve(
            c, 0.875f, path,
            PathCurves.addCurve(c, 0.815f, path, lowerLobe, lowerLobe, innerX, c, 0.72f),
            c * 0.84f, c * 0.735f, c, 0.755f
        )
        val bottomY = c * 0.95f
        path.quadTo(lowerX, 0.92f * c, 0.675f * c, bottomY)
        val baseX = CurveMath.addCurve(c, 0.4f, path, c * 0.59f, c * 0.97f, bottomY, c, 0.3f)
        val leftEdgeX = 0.23f * c
        path.quadTo(baseX, 0.94f * c, leftEdgeX, 0.85f * c)
        val leftEdgeY = 0.48f * c
        path.lineTo(leftEdgeX, leftEdgeY)
        path.quadTo(c * 0.36f, leftEdgeY, startX, startY)
        path.close()
        path.close()
        // Width is 4% of size, e.g. 4 at size 100.
        strokePaint!!.strokeWidth = size * 0.04f
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // With -1, a point at centerX + 10 lands at centerX - 10.
        canvas.scale(mirrorSign.toFloat(), 1f, centerX, centerY)
        canvas.drawPath(path, fillPaint!!)
        // The stroke follows the fill so the outline lies on top of it.
        PathCurves.drawPathWithPaint(strokePaint, canvas, path, strokePaint)
    }
}
