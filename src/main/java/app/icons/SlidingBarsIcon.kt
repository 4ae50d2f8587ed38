/*
 * Draws two shapes from ShapePaths, the first shifted left and the second shifted right and tilted
 * 15°. buildPaths scales both to 80% of size and moves them in by 10%. It also sets the shift
 * distances that drawContent reads, overwriting any values assigned to leftOffset or rightOffset
 * from outside.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.dialog.ShapePaths
import app.paint.PathCurves

class SlidingBarsIcon : BaseIconDrawable() {
    val topPath = Path()
    val bottomPath = Path()
    var leftOffset = 0.0f
    var rightOffset = 0.0f

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        canvas.translate(leftOffset, 0.0f)
        canvas.drawPath(topPath, fillPaint!!)
        canvas.drawPath(topPath, strokePaint!!)
        canvas.restore()

        canvas.save()
        // The translate comes before the rotate, so the 15° clockwise turn pivots at (centerX +
        // rightOffset, centerY) on the canvas.
        canvas.translate(rightOffset, 0.0f)
        canvas.rotate(15.0f, centerX, centerY)
        canvas.drawPath(bottomPath, fillPaint!!)
        val dashPaint = strokePaint
        PathCurves.drawAndRestore(dashPaint, canvas, bottomPath, strokePaint)
    }

    override fun buildPaths() {
        topPath.reset()
        ShapePaths.addLeftShape(topPath, size * 0.8f)
        topPath.offset(size * 0.1f, size * 0.1f)

        bottomPath.reset()
        ShapePaths.addRightShape(bottomPath, size * 0.8f)
        bottomPath.offset(size * 0.1f, size * 0.1f)

        strokePaint!!.strokeWidth = size * 0.02f
        // With size 100 the shapes are shifted by −20 and +20 px. Until buildPaths runs, both
        // offsets stay 0.
        leftOffset = size * -0.2f
        rightOffset = size * 0.2f
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.15f, size * 0.93f, size * 0.85f)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4289331200L)
    }
}
