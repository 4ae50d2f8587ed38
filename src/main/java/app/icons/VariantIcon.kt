/*
 * Draws a body chosen by variant with a translucent shadow, plus two glyphs set to its left and
 * right. buildPaths builds the three paths and stores the offsets. drawContent draws the shadow
 * and body first, then the left glyph, then the right glyph, which is also tilted. fillPaint
 * changes colour between passes.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.paint.PathCurves
import app.dialog.ShapePaths

class VariantIcon(private val variant: Int) : BaseIconDrawable() {
    private val bodyPath = Path()
    private val leftPath = Path()
    private val rightPath = Path()
    private var offset = 0f
    private var offsetY7 = 0f
    private var offsetLeft = 0f
    private var offsetRight = 0f

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFFAA0000)
    }

    override fun buildPaths() {
        val bodyPath = bodyPath
        bodyPath.reset()
        // Only variants 0 and 1 build a body. Any other value leaves bodyPath empty, so only the
        // two glyphs show.
        when (variant) {
            0 -> ShapePaths.makeDotsPath(bodyPath, size)
            1 -> ShapePaths.makeBarsPath(bodyPath, size)
        }
        // The shadow sits 5% of size right of and below the body.
        offset = size * 0.05f
        offsetY7 = size * -0.04f

        val leftPath = leftPath
        leftPath.reset()
        // Both glyphs are built at half size and moved by a quarter of size. This centres them
        // before the sideways offsets are applied.
        ShapePaths.makeArmPath(leftPath, size * 0.5f)
        leftPath.offset(size * 0.25f, size * 0.25f)

        val rightPath = rightPath
        rightPath.reset()
        ShapePaths.makeDotGlyphPath(rightPath, size * 0.5f)
        rightPath.offset(size * 0.25f, size * 0.25f)
        // The two glyphs are pushed 12% of size to either side of centre and lifted 4% by
        // offsetY7.
        offsetLeft = size * -0.12f
        offsetRight = size * 0.12f
    }

    override fun computeBounds() {
        val drawRect = scratchRect
        val b = size
        drawRect.set(b * 0.05f, b * 0.05f, b * 0.98f, b * 0.95f)
    }

    override fun drawContent(canvas: Canvas) {
        // The colour has an alpha of 0x55, so the shadow pass is partly see-through.
        fillPaint.setColor(0x55555555)
        canvas.save()
        canvas.translate(offset, offset)
        PathCurves.drawPathWithPaint(fillPaint, canvas, bodyPath, fillPaint)
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        // drawPathWithPaint restored the canvas, so this white pass lies at the origin and the gray
        // pass, shifted by offset, shows as its shadow.
        canvas.drawPath(bodyPath, fillPaint)

        PaintUtils.setColor(fillPaint, 0xFF3755AA)
        canvas.save()
        // The offset shift was restored, so the left glyph moves by (-0.12, -0.04) * size from the
        // origin.
        canvas.translate(offsetLeft, offsetY7)
        canvas.drawPath(leftPath, fillPaint)
        canvas.restore()
        canvas.save()
        // The right glyph is moved (0.12, -0.04)·size and then turned 10° clockwise about the
        // centre. The left glyph is not rotated.
        canvas.translate(offsetRight, offsetY7)
        canvas.rotate(10.0f, centerX, centerY)
        PathCurves.drawPathWithPaint(fillPaint, canvas, rightPath, fillPaint)
    }
}
