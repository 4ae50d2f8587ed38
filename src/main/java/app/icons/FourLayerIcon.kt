/*
 * Composes an icon from five child drawables: a background sized to this drawable's full width and
 * height, and four layers, each sized as a square fraction of size. buildPaths sets each child's
 * bounds and stores a translation for each layer, and drawContent reads those offsets. drawContent
 * draws the background untranslated and each layer inside its own save/translate/restore, so one
 * layer's offset never carries into the next, and the two mirrored-path layers get opposite fixed
 * rotations at construction.
 */
package app.icons

import android.graphics.Canvas
import app.math.MathUtils

class FourLayerIcon : BaseIconDrawable() {
    private val backgroundLayer = WarningIcon(true)
    private val layer1 = SplitIcon2(1)
    private val layer2 = FilledPathIcon()
    private val layer3 = MirroredPathIcon(1)
    private val layer4 = MirroredPathIcon(0)

    private var layer1OffsetX = 0f
    private var layer1OffsetY = 0f
    private var layer2OffsetX = 0f
    private var layer2OffsetY = 0f
    private var layer3OffsetX = 0f
    private var layer3OffsetY = 0f
    private var layer4OffsetX = 0f
    private var layer4OffsetY = 0f

    init {
        layer3.rotation = -10
        layer4.rotation = 10
    }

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
        canvas.save()
        canvas.translate(layer3OffsetX, layer3OffsetY)
        layer3.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(layer4OffsetX, layer4OffsetY)
        layer4.draw(canvas)
        canvas.restore()
    }

    override fun buildPaths() {
        val w = width
        val h = height
        val s = size
        backgroundLayer.setBounds(0, 0, w, h)
        val half = MathUtils.roundToInt(s * 0.56f)
        layer1.setBounds(0, 0, half, half)
        // This centers layer1 horizontally: at size 100, half is 56, so the offset is (100 - 56) *
        // 0.5 = 22.
        layer1OffsetX = (s - half) * 0.5f
        layer1OffsetY = 0.1f * s
        val half2 = MathUtils.roundToInt(s * 0.56f)
        layer2.setBounds(0, 0, half2, half2)
        layer2OffsetX = (s - half2) * 0.5f
        layer2OffsetY = 0.21f * s
        val qtr = MathUtils.roundToInt(s * 0.4f)
        layer3.setBounds(0, 0, qtr, qtr)
        // A negative x lets layer3 reach past the left edge: at size 100 it starts at -5 and
        // layer4 starts at 65, and both are 40 wide.
        layer3OffsetX = -0.05f * s
        layer3OffsetY = 0.35f * s
        layer4.setBounds(0, 0, qtr, qtr)
        layer4OffsetX = 0.65f * s
        layer4OffsetY = 0.35f * s
    }

    override fun getPaintStyles(): IntArray = IntArray(0)

    override fun initPaints() {}

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
