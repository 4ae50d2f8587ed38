/*
 * Draws two identical paths side by side, each pushed outward and tilted the opposite way;
 * buildPaths sets both paths, the offsets and the stroke width from size, and drawContent strokes
 * the left copy directly and passes the right through PathCurves.drawCurve.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class SplitIcon : BaseIconDrawable() {

    private val leftPath = Path()
    private val rightPath = Path()
    private var leftOffset = 0f
    private var rightOffset = 0f

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // The translation is applied before the rotation, so the turn pivots about the shifted
        // centre; for size 100 the left copy moves 21 left and turns 15 degrees counter-clockwise.
        canvas.translate(leftOffset, 0f)
        canvas.rotate(-15f, centerX, centerY)
        canvas.drawPath(leftPath, fillPaint!!)
        canvas.drawPath(leftPath, strokePaint!!)
        canvas.restore()
        canvas.save()
        canvas.translate(rightOffset, 0f)
        canvas.rotate(15f, centerX, centerY)
        canvas.drawPath(rightPath, fillPaint!!)
        PathCurves.drawCurve(strokePaint, canvas, rightPath, strokePaint)
    }

    override fun buildPaths() {
        leftPath.reset()
        ShapePaths.makeSquarePath(leftPath, size * 0.8f)
        leftPath.offset(size * 0.1f, size * 0.1f)

        rightPath.reset()
        ShapePaths.makeSquarePath(rightPath, size * 0.8f)
        rightPath.offset(size * 0.1f, size * 0.1f)

        strokePaint!!.strokeWidth = size * 0.02f
        leftOffset = -size * 0.21f
        rightOffset = size * 0.21f
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.18f, size * 0.95f, size * 0.82f)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFF3755AA)
    }
}
