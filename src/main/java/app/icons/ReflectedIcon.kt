/*
 * Draws a filled and outlined shape, flipped horizontally when side is non-zero, with a thinner
 * line path on top; drawContent switches the shared stroke paint's colour and width between the
 * two strokes, so it sets both again at the start of each draw.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class ReflectedIcon : BaseIconDrawable {

    private val sign: Float
    private val leftPath = Path()
    private val rightPath = Path()
    private var strokeWidth = 0f
    private var innerStrokeWidth = 0f

    constructor(side: Int) {
        sign = if (side == 0) 1f else -1f
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(strokePaint!!, 0xFFAABBCC)
        strokePaint!!.strokeWidth = strokeWidth
        canvas.save()
        canvas.scale(sign, 1f, centerX, centerY)
        canvas.drawPath(rightPath, fillPaint!!)
        PathCurves.drawCurve(strokePaint, canvas, rightPath, strokePaint)
        PaintUtils.setColor(strokePaint!!, 0xFF000000)
        strokePaint!!.strokeWidth = innerStrokeWidth
        canvas.drawPath(leftPath, strokePaint!!)
    }

    override fun buildPaths() {
        val side = size * 0.55f
        leftPath.reset()
        ShapePaths.makeLinesPath(leftPath, side)

        rightPath.reset()
        ShapePaths.makeArcSlicePath(rightPath, size)

        // For size 100, side is 55 and offset 22.5, so the line path moves 22.5 right and 17.5
        // down, half the leftover width on each side.
        val offset = (size - side) * 0.5f
        leftPath.offset(offset, offset - size * 0.05f)

        innerStrokeWidth = side * 0.05f
        strokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.07f, size * 0.95f, size * 0.95f)
    }

    override fun initPaints() {}
}
