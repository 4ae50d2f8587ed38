/*
 * Draws a sliced-arc shape that can be mirrored horizontally by direction, with a grid of lines
 * drawn inside it. buildPaths builds both paths and stores two stroke widths. drawContent sets the
 * colour and width on the shared strokePaint before each outline, because it is reused for both
 * paths.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.paint.PathCurves
import app.dialog.ShapePaths

class SymmetricIcon(direction: Int) : BaseIconDrawable() {
    /**
     * Unlike DirectedIcon, direction 0 keeps the natural orientation here, and any other value
     * mirrors it.
     */
    private val mirrorSign = if (direction == 0) 1.0f else -1.0f
    private val outerPath = Path()
    private val innerPath = Path()
    private var strokeWidth = 0f
    private var innerStrokeWidth = 0f

    override fun buildPaths() {
        val glyphPath = outerPath
        glyphPath.reset()
        val glyphSize = size
        ShapePaths.makeArcSlicePath(glyphPath, glyphSize)

        // The grid is 75% of size, centred, and raised by 5% of size. For size 100 this gives a 75
        // px grid offset to (12.5, 7.5).
        val reducedSize = size * 0.75f
        val gridPath = innerPath
        gridPath.reset()
        ShapePaths.makeGridLinesPath(gridPath, reducedSize)
        val paddingValue = (size - reducedSize) * 0.5f
        gridPath.offset(paddingValue, paddingValue - size * 0.05f)
        // The inner line width is 4% of the reduced size, which is 3% of size, so it is thinner
        // than the 4% outer outline.
        innerStrokeWidth = reducedSize * 0.04f
        strokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        val drawRect = scratchRect
        val b = size
        drawRect.set(b * 0.05f, b * 0.07f, b * 0.95f, b * 0.95f)
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(strokePaint, 0xFFAABBCC)
        strokePaint.setStrokeWidth(strokeWidth)
        canvas.save()
        canvas.scale(mirrorSign, 1.0f, centerX, centerY)
        canvas.drawPath(outerPath, fillPaint)
        PathCurves.drawPathWithPaint(strokePaint, canvas, outerPath, strokePaint)
        PaintUtils.setColor(strokePaint, 0xFF000000)
        strokePaint.setStrokeWidth(innerStrokeWidth)
        canvas.drawPath(innerPath, strokePaint)
    }

    override fun initPaints() {
    }
}
