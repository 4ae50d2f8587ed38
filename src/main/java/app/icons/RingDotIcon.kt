/*
 * Draws a yellow star-burst outline, filled and then stroked, with three child drawables placed
 * over it. buildPaths builds the outline, sets the stroke width and gives each child its bounds
 * and offset. drawContent then translates to each offset inside its own save/restore.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.dialog.ShapePaths
import util.toPixelSize

class RingDotIcon : BaseIconDrawable() {
    val outline = Path()
    val ring = ThreeLayerIcon(0xFFFF0000)
    val dot = LinePairGlyph(0)
    val tail = DotsLoader(0)
    var ringX = 0f
    var ringY = 0f
    var dotX = 0f
    var dotY = 0f
    var tailX = 0f
    var tailY = 0f

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(outline, fillPaint)
        // Stroking after the fill keeps the whole outline visible on top of it.
        canvas.drawPath(outline, strokePaint)
        canvas.save()
        canvas.translate(ringX, ringY)
        ring.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(dotX, dotY)
        dot.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(tailX, tailY)
        tail.draw(canvas)
        canvas.restore()
    }

    override fun buildPaths() {
        outline.reset()
        ShapePaths.makeStarBurstPath(outline, size)
        strokePaint.strokeWidth = size * 0.025f

        val ringSize = (size * 0.76f).toPixelSize()
        ring.setBounds(0, 0, ringSize, ringSize)
        // Centres the ring horizontally; at size 100 with a 76 px ring, ringX = 12.
        ringX = (size - ringSize) * 0.5f
        ringY = size * 0.11f

        val dotSize = (size * 0.4f).toPixelSize()
        dot.setBounds(0, 0, dotSize, dotSize)
        dotX = size * 0.65f
        dotY = size * 0.27f

        val tailSize = (size * 0.36f).toPixelSize()
        tail.setBounds(0, 0, tailSize, tailSize)
        tailX = size * 0.66f
        // Reusing tailX puts the tail on the diagonal, at (66, 66) for size 100.
        tailY = tailX
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size.toFloat(), size.toFloat())
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFFF2C600)
    }
}
