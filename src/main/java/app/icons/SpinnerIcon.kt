package app.icons

import android.graphics.Canvas
import android.graphics.Path

import shapes.makeBubblePath
import shapes.makeOvalDotPath

/**
 * Draws a filled and outlined bubble frame with two oval dots tilted in opposite directions.
 * buildPaths prepares the frame, the dot and the stroke width from size. drawContent reuses the
 * single dot path twice with mirrored transforms.
 */
class SpinnerIcon : BaseIconDrawable() {
    private val frame = Path()
    private val spoke = Path()

    private var shift = 0f

    override fun initPaints() {
        strokePaint!!.color = 0xFF785229.toInt()
    }

    override fun computeBounds() {
        rectCache.set(
            size * 0.15f,
            size * 0.25f,
            size * 0.85f,
            size * 0.75f,
        )
    }

    override fun drawContent(canvas: Canvas) {
        // Draw background
        fillPaint!!.color = 0xFFE6C487.toInt()
        canvas.drawPath(frame, fillPaint!!)
        canvas.drawPath(frame, strokePaint!!)

        // Draw two tilted dots
        fillPaint!!.color = 0xFF785229.toInt()

        // First dot
        canvas.save()
        // With size 100 the dots move 14 px left and right, and each is rotated 20 degrees about
        // the centre in the opposite direction.
        canvas.translate(-shift, 0f)
        canvas.rotate(20f, centerX, centerY)
        canvas.drawPath(spoke, fillPaint!!)
        canvas.restore()
        canvas.save()
        // Second dot
        canvas.translate(shift, 0f)
        canvas.rotate(-20f, centerX, centerY)
        canvas.drawPath(spoke, fillPaint!!)
        canvas.restore()
    }

    override fun buildPaths() {
        frame.reset()
        makeBubblePath(frame, size)

        strokePaint!!.strokeWidth = size * 0.02f

        spoke.reset()
        makeOvalDotPath(spoke, size)

        shift = size * 0.14f
    }
}
