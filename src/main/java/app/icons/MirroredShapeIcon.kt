/*
 * Draws a base shape, flipped horizontally unless side is 0, with a filled and outlined body, then
 * strokes a smaller mark over it. buildPaths fixes the paths and both stroke widths from size.
 * drawContent sets strokePaint's colour and width before each use because both layers share that
 * one paint.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class MirroredShapeIcon(side: Int) : BaseIconDrawable() {
    private val mainPath = Path()
    private val arcPath = Path()
    /**
     * Side 0 keeps the shape as built; any other value gives -1, which mirrors it about centerX.
     */
    private val mirrorScale = if (side == 0) 1f else -1f
    private var outerStrokeWidth = 0f
    private var innerStrokeWidth = 0f

    override fun initPaints() = Unit

    override fun buildPaths() {
        mainPath.reset()
        ShapePaths.addMirroredBase(mainPath, size)

        val arcSize = size * 0.7f
        arcPath.reset()
        ShapePaths.addMirroredMark(arcPath, arcSize)
        // The mark is 0.7 of size, so the inset is 0.15 of size on each side. At size 100 it moves
        // 15 across and 10 down, the extra 5 lifting it.
        val inset = (size - arcSize) * 0.5f
        arcPath.offset(inset, inset - size * 0.05f)
        // Scales with the mark, so it is 0.028 of size, thinner than the 0.04 of size used for the
        // base outline.
        outerStrokeWidth = arcSize * 0.04f
        innerStrokeWidth = size * 0.04f
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(strokePaint!!, 4289379276L)
        strokePaint!!.strokeWidth = innerStrokeWidth
        // Base shape is flipped horizontally for the second side
        canvas.save()
        canvas.scale(mirrorScale, 1f, centerX, centerY)
        canvas.drawPath(mainPath, fillPaint!!)
        PathCurves.drawAndRestore(strokePaint, canvas, mainPath, strokePaint)

        PaintUtils.setColor(strokePaint!!, 4278190080L)
        strokePaint!!.strokeWidth = outerStrokeWidth
        canvas.drawPath(arcPath, strokePaint!!)
    }

    override fun updateContentBounds() {
        val bounds = getContentBounds()
        bounds.set(0.05f * size, 0.07f * size, size * 0.95f, size * 0.95f)
    }
}
