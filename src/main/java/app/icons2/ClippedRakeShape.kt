/*
 * Fills a narrow bar on the left and strokes a right triangle whose inside is hatched with
 * diagonal lines. The hatching is drawn before the triangle edge, so the edge sits on top of it.
 */
package app.icons2

import android.graphics.Canvas

class ClippedRakeShape : BaseIconDrawable(-1) {
    private val frameRect by lazy { FrameRectFactory.invoke() }
    private val clipPath by lazy { PathFactory42.invoke() }
    private val tickPath by lazy { LinePathFactory4.invoke() }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawRect(frameRect, fillPaint!!)
        // Save and restore limit the clip to the hatching, so the triangle outline drawn
        // afterwards is not clipped.
        canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawPath(tickPath, strokePaint!!)
        canvas.restore()
        canvas.drawPath(clipPath, strokePaint!!)
    }

    override fun updatePath() {
        val margin = size * 0.1f

        frameRect.set(margin, margin, size * 0.2f, size * 0.9f)

        clipPath.reset()
        clipPath.moveTo(size * 0.3f, size * 0.15f)
        clipPath.lineTo(size * 0.3f, size * 0.87f)
        clipPath.lineTo(size * 0.85f, size * 0.87f)
        clipPath.close()

        // Diagonal hatching, clipped to the triangle when drawn
        tickPath.reset()
        var x = size * 0.4f
        val startY = margin * 2
        val endY = startY + size * 0.7f
        // At size 100 the 11 strokes start at x 40 to 140 on y 20 and end 70 units further left at
        // y 90; the clip trims whatever falls outside the triangle.
        for (i in 0 until 11) {
            tickPath.moveTo(x, startY)
            tickPath.lineTo(x - size * 0.7f, endY)
            x += size * 0.1f
        }

        strokePaint!!.strokeWidth = size * 0.04f
    }
}
