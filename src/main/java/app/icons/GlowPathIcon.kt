/*
 * Draws one closed curved shape whose points are all fractions of size, with an optional blurred
 * glow around it. buildPaths builds the path and, in glow mode, the blur filter that drawContent
 * applies, so it must run before drawing.
 */
package app.icons

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import geometry.CurveMath
import app.paint.PathCurves

class GlowPathIcon(
        private val glow: Boolean
): BaseIconDrawable() {
    var glowFilter: BlurMaskFilter? = null
    val path = Path()

    override fun drawContent(canvas: Canvas) {
        // Glow mode paints the shape three times: a blurred fill, then the stroke (blurred by the
        // filter set in buildPaths), then an unblurred white fill on top. Only the blurred halo
        // shows outside the sharp shape, and fillPaint is left white afterwards.
        if (glow) {
            PaintUtils.setColor(fillPaint!!, 0xFFF2C600L)
            fillPaint!!.maskFilter = glowFilter
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
            PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
            fillPaint!!.maskFilter = null
            canvas.drawPath(path, fillPaint!!)

        } else {
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }
    }

    override fun buildPaths() {
        path.reset()

        val halfSize = size * 0.5f
        val topY = size * 0.1f

        path.moveTo(halfSize, topY)

        val controlY = size * 0.45f

        val leftAnchor = CurveMath.cubicPoint(size, 0.15f, path,
                controlY, controlY,
                halfSize, size, 0.55f)

        path.quadTo(leftAnchor, leftAnchor,
                PathCurves.curveAnchor(size, 0.9f, path,
                        controlY, leftAnchor,
                        halfSize, size, 0.85f),
                halfSize)

        path.quadTo(leftAnchor, controlY,
                halfSize, topY)

        path.close()

        strokePaint!!.strokeWidth = size * 0.05f
        if (glow) {
            // The blur radius scales with size: 10 at size 100.
            glowFilter = BlurMaskFilter(size * 0.1f, BlurMaskFilter.Blur.NORMAL)
            strokePaint!!.maskFilter = glowFilter
        }
    }

    override fun computeBounds() {
        val dst = scratchRect
        dst.set(size * 0.1f, size * 0.05f, size * 0.9f, size * 0.95f)
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 0xFFFFE363L)
    }
}
