/*
 * Draws an arc-slice outline with a plus-circle inside, optionally mirrored. Both shapes come from
 * ShapePaths and are scaled from size in buildPaths, which also sets the two stroke widths that
 * drawContent applies.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class MirroredIcon2(i: Int) : BaseIconDrawable() {
    private val flipDirection: Float
    private val outerPath = Path()
    private val innerPath = Path()
    private var strokeWidth = 0.0f
    private var innerStrokeWidth = 0.0f

    init {
        // A constructor argument of 0 keeps the drawing as built; any other value gives -1, which
        // drawContent uses to flip horizontally about centerX.
        val direction = if (i == 0) 1f else -1f
        flipDirection = direction
    }

    override fun initPaints() {}
    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(strokePaint, 0xffaabbcc)
        strokePaint.setStrokeWidth(strokeWidth)
        canvas.save()
        canvas.scale(flipDirection, 1.0f, centerX, centerY)
        canvas.drawPath(outerPath, fillPaint)
        PathCurves.drawPathWithPaint(strokePaint, canvas, outerPath, strokePaint)
        PaintUtils.setColor(strokePaint, 0xff000000)
        strokePaint.setStrokeWidth(innerStrokeWidth)
        canvas.drawPath(innerPath, strokePaint)
    }

    override fun buildPaths() {
        outerPath.reset()
        ShapePaths.makeArcSlicePath(outerPath, size)
        val iconPathSize = size * 0.6f
        innerPath.reset()
        ShapePaths.makePlusCirclePath(innerPath, iconPathSize)
        // Example for size 100: the plus-circle is 60 across and offset is 20, so it sits at (20,
        // 15), centered horizontally and raised by 5; its stroke is 3 and the outer stroke is 4.
        val offset = 0.5f * (size - iconPathSize)
        innerPath.offset(offset, offset - size * 0.05f)
        innerStrokeWidth = iconPathSize * 0.05f
        strokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        val rect = scratchRect
        val s = size
        rect.set(0.05f * s, 0.07f * s, 0.95f * s, 0.95f * s)
    }
}
