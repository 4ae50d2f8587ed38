/*
 * Draws a composite icon with a base shape from ShapePaths.makeStarBurstPath, filled and outlined,
 * and three child drawables placed on top at fixed offsets. buildPaths works out the mask path,
 * stroke width, each child's square bounds and its offset from size. drawContent reads those
 * fields, so buildPaths must have run for the current size before drawing.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.util.MathUtils
import app.paint.PaintUtils

class ComposedIcon2 : BaseIconDrawable() {
    private val mask = Path()
    private val starDrawable = TintedShapeDrawable(4294901760L)
    private val pillDrawable = PillDrawable()
    private val circleDrawable = DotDrawable(0)

    private var starX = 0f
    private var starY = 0f
    private var pillX = 0f
    private var pillY = 0f
    private var circleX = 0f
    private var circleY = 0f

    init {
        starDrawable.rotation = -11
        circleDrawable.rotation = 10
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4294100480L)
    }

    override fun buildPaths() {
        mask.reset()
        ShapePaths.makeStarBurstPath(mask, size)
        strokePaint!!.strokeWidth = 0.025f * size

        // Each side is scaled from size, then converted by MathUtils.roundToInt. At size 100 the
        // star gets 76x76 bounds drawn at (10, 11), the pill 37x37 at (24, 0) and the dot 30x30 at
        // (70, 32).
        val starSize = MathUtils.roundToInt(0.76f * size)
        starDrawable.setBounds(0, 0, starSize, starSize)
        starX = 0.1f * size
        starY = 0.11f * size

        val pillSize = MathUtils.roundToInt(0.37f * size)
        pillDrawable.setBounds(0, 0, pillSize, pillSize)
        pillX = 0.24f * size
        pillY = 0.0f * size

        val dotSize = MathUtils.roundToInt(0.30f * size)
        circleDrawable.setBounds(0, 0, dotSize, dotSize)
        circleX = 0.7f * size
        circleY = 0.32f * size
    }

    override fun computeBounds() {
        boundsRect().set(0.0f, 0.0f, size, size)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(mask, fillPaint!!)
        PathCurves.drawAndSave(strokePaint, canvas, mask, strokePaint)
        canvas.translate(starX, starY)
        starDrawable.draw(canvas)
        canvas.restore()

        // Each save, translate and restore pair keeps one child's offset from carrying over into
        // the next child's placement.
        canvas.save()
        canvas.translate(pillX, pillY)
        pillDrawable.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(circleX, circleY)
        circleDrawable.draw(canvas)
        canvas.restore()
    }
}
