/*
 * Draws a yellow star-burst badge with three child drawables placed over it. buildPaths scales the
 * burst path, the stroke width, and each child's bounds and offset from size. drawContent fills
 * and then strokes the burst, and draws the children in centre, left, right order. Each child is
 * drawn inside its own save/translate/restore, so one offset never carries into the next. Until
 * buildPaths runs, every offset is 0 and the burst path is empty.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import util.MathUtils
import app.paint.PaintUtils

internal class DualDotIcon : BaseIconDrawable() {

    private val starPath = Path()
    private val centerShape = ThreeLayerIcon(0xFFFF0000)
    private val leftShape = MirrorArrowIcon(1)
    private val rightShape = MirrorArrowIcon(0)

    private var centerShapeX = 0f
    private var centerShapeY = 0f
    private var leftX = 0f
    private var leftY = 0f
    private var rightX = 0f
    private var rightY = 0f

    /**
     * The side shapes are tilted by 20 in opposite directions. This is set once here, and
     * buildPaths only resizes and moves them.
     */
    init {
        leftShape.rotation = -20
        rightShape.rotation = +20
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFFF2C600)
    }

    override fun drawContent(canvas: Canvas) {
        // The fill is drawn first so the outline stroke sits on top of the fill's edge.
        canvas.drawPath(starPath, fillPaint)
        canvas.drawPath(starPath, strokePaint)
        canvas.save(); canvas.translate(centerShapeX, centerShapeY); centerShape.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(leftX, leftY); leftShape.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(rightX, rightY); rightShape.draw(canvas); canvas.restore()
    }

    override fun computeBounds() {
        contentRect().set(0f, 0f, size.toFloat(), size.toFloat())
    }

    override fun buildPaths() {
        starPath.reset()
        ShapePaths.makeStarBurstPath(starPath, size.toFloat())
        strokePaint.strokeWidth = size * 0.025f

        // At size 100, centerSize is 76, so centerShapeX is 12 (centred horizontally) and centerShapeY is
        // 11.
        val centerSize = MathUtils.roundToInt(size * 0.76f)
        centerShape.setBounds(0, 0, centerSize, centerSize)
        centerShapeX = (size - centerSize) * 0.5f
        centerShapeY = size * 0.11f

        // At size 100 each side shape is 50 square. The left one sits at (-10, 49), so it starts
        // past the left edge. The right one sits at (60, 49), so it ends at 110, past the 0..100
        // content rect.
        val handSize = MathUtils.roundToInt(size * 0.5f)
        leftShape.setBounds(0, 0, handSize, handSize)
        rightShape.setBounds(0, 0, handSize, handSize)
        leftX = size * -0.1f
        leftY = size * 0.49f
        rightX = size * 0.6f
        rightY = size * 0.49f
    }
}
