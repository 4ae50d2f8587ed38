/*
 * Draws a base shape from a shared path helper, filled and stroked, and then three child drawables
 * over it. The small stroked-path child is drawn twice, at two positions and two tilts. buildPaths
 * builds the base path, sizes each child as a square fraction of size and stores one translation
 * per drawing. drawContent applies each translation before its child and restores the canvas
 * afterwards.
 */
package app.icons

import app.paint.PaintUtils
import android.graphics.Canvas
import android.graphics.Path
import app.math.MathUtils

class MultiLayerIcon : BaseIconDrawable() {
    private val path = Path()
    private val layer3 = StrokedPathIcon()
    private val layer1 = ThreeLayerIcon(0xFFFF0000)
    private val layer2 = OutlineIcon().apply { rotation = -20 }

    private var layer1OffsetX = 0f
    private var layer1OffsetY = 0f
    private var layer2OffsetX = 0f
    private var layer2OffsetY = 0f
    private var layer3OffsetX = 0f
    private var layer3OffsetY = 0f
    private var layer4OffsetX = 0f
    private var layer4OffsetY = 0f

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
        app.paint.PathCurves.drawPaintedPathThenSave(strokePaint, canvas, path, strokePaint)
        canvas.translate(layer1OffsetX, layer1OffsetY)
        layer1.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(layer2OffsetX, layer2OffsetY)
        layer2.draw(canvas)
        canvas.restore()
        canvas.save()
        // The same small icon is drawn twice, tilted each way
        layer3.rotation = 25
        canvas.translate(layer3OffsetX, layer3OffsetY)
        layer3.draw(canvas)
        canvas.restore()
        canvas.save()
        // rotation is reassigned before each of the two draws, so the child still holds -25 after
        // drawContent returns.
        layer3.rotation = -25
        canvas.translate(layer4OffsetX, layer4OffsetY)
        layer3.draw(canvas)
        canvas.restore()
    }

    override fun buildPaths() {
        path.reset()
        app.dialog.ShapePaths.makeStarBurstPath(path, size)
        strokePaint!!.setStrokeWidth(0.025f * size)
        val s = size
        val layer1Size = MathUtils.roundToInt(s * 0.76f)
        layer1.setBounds(0, 0, layer1Size, layer1Size)
        // At size 100, layer1 is 76 wide, centered with an offset of (100 - 76) * 0.5 = 12, and
        // moved down 20.
        layer1OffsetX = (s - layer1Size) * 0.5f
        layer1OffsetY = 0.2f * s
        val layer3Size = MathUtils.roundToInt(s * 0.33f)
        layer3.setBounds(0, 0, layer3Size, layer3Size)
        layer3OffsetX = 0.1f * s
        layer3OffsetY = 0.54f * s
        // The second copy of layer3 has only its own offsets and reuses layer3's bounds, so both
        // copies are 33 wide at size 100.
        layer4OffsetX = 0.57f * s
        layer4OffsetY = 0.54f * s
        val layer2Size = MathUtils.roundToInt(s * 0.4f)
        layer2.setBounds(0, 0, layer2Size, layer2Size)
        layer2OffsetX = (s - layer2Size) * 0.5f
        layer2OffsetY = s * 0.0f
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFFF2C600)
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
