/*
 * Stacks three child drawables, each a square of 90% of size. All three share one horizontal
 * offset that centers them, and each has its own vertical offset. They are drawn top layer first,
 * then middle, then bottom, so later ones paint over earlier ones, and iconTint goes only to the
 * middle layer.
 */
package app.icons

import android.graphics.Canvas
import app.math.MathUtils

class ThreeLayerIcon(iconTint: Long) : BaseIconDrawable() {
    private val topLayer = LeafIcon5(0xFFAA0000, 0xFFFF0000)
    private val middleLayer = WaveIcon(iconTint)
    private val bottomLayer = UsersIcon()

    private var offsetX10 = 0f
    private var topOffsetY = 0f
    private var bottomOffsetY = 0f
    private var middleOffsetY = 0f

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        canvas.translate(offsetX10, topOffsetY)
        topLayer.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(offsetX10, middleOffsetY)
        middleLayer.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(offsetX10, bottomOffsetY)
        bottomLayer.draw(canvas)
        canvas.restore()
    }

    override fun buildPaths() {
        val s = size
        val iconSize = MathUtils.roundToInt(s * 0.9f)
        bottomLayer.setBounds(0, 0, iconSize, iconSize)
        topLayer.setBounds(0, 0, iconSize, iconSize)
        middleLayer.setBounds(0, 0, iconSize, iconSize)
        // At size 100 the children are 90 wide, so the shared offset is (100 - 90) * 0.5 = 5.
        offsetX10 = (s - iconSize) * 0.5f
        topOffsetY = -0.19f * s
        bottomOffsetY = 0.16f * s
        middleOffsetY = 0.31f * s
    }

    override fun initPaints() {}

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
