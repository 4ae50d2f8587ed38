/*
 * Draws a background child sized to this drawable's full width and height, then two square child
 * layers on top of it. Each layer is translated inside its own save/restore pair, so its offset
 * stays local to that layer. buildPaths sets every child's bounds and stores the offsets that
 * drawContent uses.
 */
package app.icons

import android.graphics.Canvas
import app.math.MathUtils

class TwoLayerIcon : BaseIconDrawable() {
    private val backgroundLayer = WarningIcon(true)
    private val layer1 = LayeredPathsIcon()
    private val layer2 = LinePairGlyph(0)

    private var layer1OffsetX = 0f
    private var layer1OffsetY = 0f
    private var layer2OffsetX = 0f
    private var layer2OffsetY = 0f

    override fun drawContent(canvas: Canvas) {
        backgroundLayer.draw(canvas)
        canvas.save()
        canvas.translate(layer1OffsetX, layer1OffsetY)
        layer1.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(layer2OffsetX, layer2OffsetY)
        layer2.draw(canvas)
        canvas.restore()
    }

    override fun buildPaths() {
        val w = width
        val h = height
        val s = size
        backgroundLayer.setBounds(0, 0, w, h)
        val layer1Size = MathUtils.roundToInt(s * 0.6f)
        layer1.setBounds(0, 0, layer1Size, layer1Size)
        // At size 100, layer1 is 60 wide and centered at x 20, while layer2 is 40 wide at x 60, so
        // its right edge reaches 100.
        layer1OffsetX = (s - layer1Size) * 0.5f
        layer1OffsetY = 0.2f * s
        val layer2Size = MathUtils.roundToInt(s * 0.4f)
        layer2.setBounds(0, 0, layer2Size, layer2Size)
        layer2OffsetX = 0.6f * s
        layer2OffsetY = 0.1f * s
    }

    override fun getPaintStyles(): IntArray = IntArray(0)

    override fun initPaints() {}

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
