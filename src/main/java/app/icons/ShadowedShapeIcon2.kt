/*
 * Draws three layers. First a grey copy of the dots or bars path, shifted down and right as a
 * shadow. Then the same path in white over it, and finally a red leaf nudged upward on top.
 * drawContent sets the fill colour before each path because all three share one fillPaint, which
 * is left red after each draw.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

internal class ShadowedShapeIcon2(private val style: Int) : BaseIconDrawable() {

    private val topEffectPath = Path()
    private val bottomEffectPath = Path()

    private var shadowOffset = 0f
    private var effectOffset = 0f

    override fun initPaints() {}

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun drawContent(canvas: Canvas) {
        // drop shadow
        fillPaint.color = 0x55555555

        // At size 100 the shadow moves 5 px right and 5 px down.
        canvas.save()
        canvas.translate(shadowOffset, shadowOffset)
        canvas.drawPath(bottomEffectPath, fillPaint)
        canvas.restore()

        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        canvas.drawPath(bottomEffectPath, fillPaint)

        PaintUtils.setColor(fillPaint, 0xFFAA0000)
        canvas.save()
        canvas.translate(0f, effectOffset)
        canvas.drawPath(topEffectPath, fillPaint)
        canvas.restore()
    }

    override fun computeBounds() {
        contentRect().set(size * 0.05f, size * 0.05f, size * 0.98f, size * 0.95f)
    }

    override fun buildPaths() {
        // 0.22 + 0.56 + 0.22 = 1, so shifting a leaf built at 0.56 of size by 0.22 leaves equal
        // margins. At size 100 that is a 56 px leaf offset by 22.
        val offset = size * 0.22f
        topEffectPath.reset()
        ShapePaths.makeLeafPath(topEffectPath, size * 0.56f)
        topEffectPath.offset(offset, offset)

        bottomEffectPath.reset()
        // Any style other than 0 or 1 leaves this path empty, so only the leaf shows.
        when (style) {
            0 -> ShapePaths.makeDotsPath(bottomEffectPath, size.toFloat())
            1 -> ShapePaths.makeBarsPath(bottomEffectPath, size.toFloat())
        }

        shadowOffset = size * 0.05f
        // The offset is negative, so at size 100 the leaf is drawn 4 px higher.
        effectOffset = size * -0.04f
    }
}
