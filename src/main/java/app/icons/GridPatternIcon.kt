/*
 * Fills a shape selected by style in two passes with different colors, then strokes three zigzag
 * line groups above it. buildPaths fills outlinePath from a shared shape helper for style 0 or 1
 * and builds linesPath on a reduced grid. It also stores the stroke width and translations that
 * drawContent reads, so drawing depends on buildPaths having run first.
 */
package app.icons

import app.paint.PaintUtils
import android.graphics.Canvas
import android.graphics.Path

class GridPatternIcon(private val style: Int) : BaseIconDrawable() {
    private val linesPath = Path()
    private val outlinePath = Path()
    private var strokeWidth = 0f
    private var lowerOffsetY = 0f
    private var offset = 0f

    override fun drawContent(canvas: Canvas) {
        // Shadow first, shifted by offset, then the white shape on top
        val fillPathPaint = fillPaint
        fillPathPaint!!.setColor(1431655765)
        canvas.save()
        canvas.translate(offset, offset)
        app.paint.PathCurves.drawPaintedPathAlt(fillPathPaint, canvas, outlinePath, fillPathPaint)
        PaintUtils.setColor(fillPathPaint, 0xFFFFFFFF)
        canvas.drawPath(outlinePath, fillPathPaint)
        strokePaint!!.setStrokeWidth(strokeWidth)
        canvas.save()
        canvas.translate(0f, lowerOffsetY)
        app.paint.PathCurves.drawPaintedPathAlt(strokePaint, canvas, linesPath, strokePaint)
    }

    override fun buildPaths() {
        outlinePath.reset()
        // Any style other than 0 or 1 leaves outlinePath empty, so only the lines show.
        when (style) {
            0 -> app.dialog.ShapePaths.makeDotsPath(outlinePath, size)
            1 -> app.dialog.ShapePaths.makeBarsPath(outlinePath, size)
        }
        linesPath.reset()
        // The lines are laid out in a box of 66% of size and then shifted by 17% on both axes,
        // which centers that box: 17 + 66 + 17 = 100 at size 100.
        val s = size * 0.66f
        linesPath.moveTo(0.12f * s, 0.39f * s)
        linesPath.lineTo(0.28f * s, 0.39f * s)
        linesPath.lineTo(0.14f * s, 0.61f * s)
        linesPath.lineTo(0.32f * s, 0.61f * s)
        linesPath.moveTo(0.4f * s, 0.39f * s)
        linesPath.lineTo(0.56f * s, 0.39f * s)
        linesPath.lineTo(0.42f * s, 0.61f * s)
        linesPath.lineTo(0.6f * s, 0.61f * s)
        linesPath.moveTo(0.68f * s, 0.39f * s)
        linesPath.lineTo(0.84f * s, 0.39f * s)
        linesPath.lineTo(0.7f * s, 0.61f * s)
        linesPath.lineTo(0.88f * s, 0.61f * s)
        linesPath.offset(size * 0.17f, size * 0.17f)
        strokeWidth = size * 0.04f
        // The negative value lifts the lines by 4% of size; at size 100 they are drawn 4 units
        // higher with strokes 4 wide, while the fill pass is shifted by 5.
        lowerOffsetY = -size * 0.04f
        offset = size * 0.05f
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 0xFF000000)
    }

    override fun computeBounds() {
        scratchRect.set(0.05f * size, 0.05f * size, 0.98f * size, 0.95f * size)
    }
}
