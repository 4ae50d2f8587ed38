/*
 * Draws a face-like icon from four closed paths, all scaled from size and built in buildPaths,
 * which must run first because the paths start empty. drawContent switches the fill color between
 * passes. It fills the outer shape, then clips to it so the inner, highlight and curve fills stay
 * within that outline. It strokes the outer shape last so its edge lies on top.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.curves.PathQuads
import app.paint.PathCurves
import app.paint.PaintUtils

class FaceIcon2 : BaseIconDrawable() {

    private val highlightPath = Path()
    private val outerPath = Path()
    private val innerPath = Path()
    private val curvePath = Path()

    override fun initPaints() {
        // Round joins soften the corners where stroked segments meet.
        strokePaint!!.setStrokeJoin(Paint.Join.ROUND)
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.2f, size * 0.15f, size * 0.8f, size * 0.85f)
    }

    override fun buildPaths() {
        val radius = size
        outerPath.reset()
        outerPath.moveTo(radius * 0.25f, radius * 0.25f)
        // For size 100 the outline starts at (25, 25), and its lower edge runs between y 74.5 and
        // 80.
        outerPath.lineTo(PathQuads.quadAndScale(radius, 0.75f, outerPath, radius * 0.5f, radius * 0.2f, radius * 0.25f, radius, 0.725f), radius * 0.745f)
        outerPath.quadTo(radius * 0.715f, radius * 0.8f, radius * 0.5f, radius * 0.8f)
        outerPath.quadTo(radius * 0.285f, radius * 0.8f, radius * 0.275f, radius * 0.745f)
        outerPath.close()

        innerPath.reset()
        innerPath.moveTo(radius * 0.2f, radius * 0.8f)
        innerPath.quadTo(PathQuads.quadAndScale(radius, 0.5f, innerPath, radius * 0.245f, radius * 0.525f, radius * 0.525f, radius, 0.755f), radius * 0.525f, radius * 0.8f, radius * 0.8f)
        // close() adds the straight bottom edge back to the start, since both ends lie at y = 0.8
        // of size.
        innerPath.close()

        highlightPath.reset()
        highlightPath.moveTo(radius * 0.25f, radius * 0.25f)
        highlightPath.quadTo(PathQuads.quadAndScale(radius, 0.75f, highlightPath, radius * 0.5f, radius * 0.2f, radius * 0.25f, radius, 0.875f), radius * 0.36f, radius * 0.7f, radius * 0.32f)
        highlightPath.quadTo(radius * 0.58f, radius * 0.3f, radius * 0.5f, radius * 0.3f)
        highlightPath.quadTo(radius * 0.42f, radius * 0.3f, radius * 0.3f, radius * 0.32f)
        highlightPath.quadTo(radius * 0.125f, radius * 0.36f, radius * 0.25f, radius * 0.25f)
        highlightPath.close()

        curvePath.reset()
        curvePath.moveTo(radius * 0.2f, radius * 0.8f)
        curvePath.quadTo(radius * 0.25f, radius * 0.68f, radius * 0.335f, radius * 0.71f)
        curvePath.quadTo(PathQuads.quadAndScale(radius, 0.665f, curvePath, radius * 0.5f, radius * 0.755f, radius * 0.71f, radius, 0.75f), radius * 0.68f, radius * 0.8f, radius * 0.8f)
        curvePath.close()
        // Stroke width and color are set here rather than per draw. For size 100, every stroke in
        // drawContent is 2 wide and uses one color value.
        strokePaint!!.setStrokeWidth(radius * 0.02f)
        PaintUtils.setColor(strokePaint!!, 4288890687L)
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, 4288890687L)
        canvas.drawPath(outerPath, fillPaint!!)
        canvas.save()
        canvas.clipPath(outerPath)
        PaintUtils.setColor(fillPaint!!, 4293632153L)
        canvas.drawPath(innerPath, fillPaint!!)
        canvas.drawPath(innerPath, strokePaint!!)
        PaintUtils.setColor(fillPaint!!, 4294967295L)
        canvas.drawPath(highlightPath, fillPaint!!)
        canvas.drawPath(curvePath, fillPaint!!)
        PathCurves.drawPathAndRestore(strokePaint, canvas, curvePath, strokePaint)
        canvas.drawPath(outerPath, strokePaint!!)
    }
}
