/*
 * Draws a filled and stroked burst shape across the full square, with four child icon drawables
 * laid over it at fixed fractions of size. buildPaths sizes each child with setBounds and stores
 * that child's top-left offset. drawContent then draws the base shape and translates the canvas to
 * each stored offset before drawing the matching child. The children are created once with their
 * rotation fixed, so only their bounds and positions change with size.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils
import app.paint.PathCurves
import units.Pixels

private const val COLOR_MARKER_RED = 0xFFFF0000L

class CompoundIcon : BaseIconDrawable() {
    private val path = Path()
    private val firstIcon = ThreeLayerIcon(COLOR_MARKER_RED)
    private val secondIcon = GlowPathIcon(false)
    private val thirdIcon = MirroredPathIcon(1).apply { rotation = 75 }
    private val fourthIcon = OutlinedRingIcon().apply { rotation = 10 }

    private var firstX = 0f
    private var firstY = 0f
    private var secondX = 0f
    private var secondY = 0f
    private var thirdX = 0f
    private var thirdY = 0f
    private var fourthX = 0f
    private var fourthY = 0f

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
        // No save comes before the restore that follows the first child. That restore is therefore
        // balanced only if this call leaves a save pending on the canvas.
        PathCurves.drawPathAndSave(strokePaint, canvas, path, strokePaint)
        canvas.translate(firstX, firstY)
        firstIcon.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(secondX, secondY)
        secondIcon.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(thirdX, thirdY)
        thirdIcon.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(fourthX, fourthY)
        fourthIcon.draw(canvas)
        canvas.restore()
    }

    override fun buildPaths() {
        path.reset()
        ShapePaths.makeStarBurstPath(path, size)
        strokePaint!!.strokeWidth = size * 0.025f

        val firstSize = Pixels.toPixels(size * 0.76f)
        firstIcon.setBounds(0, 0, firstSize, firstSize)
        // This gives equal margins on either side: if firstSize comes out as 76 at size 100, the
        // child starts at x 12.
        firstX = (size - firstSize) * 0.5f
        firstY = size * 0.11f

        val secondSize = Pixels.toPixels(size * 0.35f)
        secondIcon.setBounds(0, 0, secondSize, secondSize)
        secondX = size * 0.7f
        secondY = size * 0.28f

        val thirdSize = Pixels.toPixels(size * 0.4f)
        thirdIcon.setBounds(0, 0, thirdSize, thirdSize)
        thirdX = size * 0.0f
        thirdY = size * 0.28f

        val fourthSize = Pixels.toPixels(size * 0.35f)
        fourthIcon.setBounds(0, 0, fourthSize, fourthSize)
        fourthX = size * 0.65f
        fourthY = size * 0.65f
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4294100480L)
    }
}
