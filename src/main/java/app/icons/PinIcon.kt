/*
 * Fills and then strokes a yellow star-burst path, and draws three child drawables over it in
 * body, pointer, foot order. buildPaths sizes each child from size and stores its offset.
 * drawContent wraps each child in save/translate/restore so the offsets do not add up. The body is
 * centred horizontally, just as at size 100 it is 76 square at (12, 11).
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import util.MathUtils
import app.dialog.ShapePaths
import app.paint.PaintUtils

internal class PinIcon : BaseIconDrawable() {

    private val clipPath = Path()
    private val bodyShape = ThreeLayerIcon(0xFFFF0000)
    private val pointerShape = MirrorableArrowIcon(1)
    private val footShape = GlowPathIcon(false)
    private var bodyX = 0f
    private var bodyY = 0f
    private var pointerX = 0f
    private var pointerY = 0f
    private var footX = 0f
    private var footY = 0f

    init {
        pointerShape.rotation = -15
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFFF2C600)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(clipPath, fillPaint)
        canvas.drawPath(clipPath, strokePaint)
        canvas.save(); canvas.translate(bodyX, bodyY); bodyShape.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(pointerX, pointerY); pointerShape.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(footX, footY); footShape.draw(canvas); canvas.restore()
    }

    override fun computeBounds() {
        contentRect().set(0f, 0f, size.toFloat(), size.toFloat())
    }

    override fun buildPaths() {
        clipPath.reset()
        ShapePaths.makeStarBurstPath(clipPath, size.toFloat())
        strokePaint.strokeWidth = size * 0.025f

        val bodySize = MathUtils.roundToInt(size * 0.76f)
        bodyShape.setBounds(0, 0, bodySize, bodySize)
        bodyX = (size - bodySize) * 0.5f
        bodyY = size * 0.11f

        // At size 100 the pointer is 36 square at (47, 70), so its bounds reach y 106, below the
        // 0..100 content rect.
        val pointerSize = MathUtils.roundToInt(size * 0.36f)
        pointerShape.setBounds(0, 0, pointerSize, pointerSize)
        pointerX = size * 0.47f
        pointerY = size * 0.7f

        // At size 100 the foot is 45 square at (-12, 22), so it starts 12 px left of the content
        // rect.
        val footSize = MathUtils.roundToInt(size * 0.45f)
        footShape.setBounds(0, 0, footSize, footSize)
        footX = size * -0.12f
        footY = size * 0.22f
    }

}
