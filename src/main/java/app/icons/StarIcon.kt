package app.icons

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Path

/**
 * Draws a blurred eight-pointed star whose sixteen vertices are fractions of size. buildPaths
 * rebuilds both the path and the blur filter, so the softening scales with the icon. drawContent
 * only fills the path with fillPaint.
 */
class StarIcon : BaseIconDrawable() {
    private val path = Path()
    private var blurFilter: BlurMaskFilter? = null

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() {
        // Blur filter is set up in buildPaths
    }

    override fun computeBounds() {
        rectCache.set(
            size * 0.05f,
            size * 0.05f,
            size * 0.95f,
            size * 0.95f,
        )
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
    }

    override fun buildPaths() {
        path.reset()

        // Eight-pointed star: outer tips alternate with inner corners
        path.moveTo(size * 0.5f, size * 0.1f)
        path.lineTo(size * 0.475f, size * 0.445f)
        // Diagonal tips at 0.182 sit about 0.45 × size from the centre, a little farther out than
        // the 0.4 × size of axis tips such as (0.5, 0.1).
        path.lineTo(size * 0.182f, size * 0.182f)
        path.lineTo(size * 0.445f, size * 0.475f)
        path.lineTo(size * 0.1f, size * 0.5f)
        path.lineTo(size * 0.445f, size * 0.525f)
        path.lineTo(size * 0.182f, size * 0.818f)
        path.lineTo(size * 0.475f, size * 0.555f)
        path.lineTo(size * 0.5f, size * 0.9f)
        path.lineTo(size * 0.525f, size * 0.555f)
        path.lineTo(size * 0.818f, size * 0.818f)
        path.lineTo(size * 0.555f, size * 0.525f)
        path.lineTo(size * 0.9f, size * 0.5f)
        path.lineTo(size * 0.555f, size * 0.475f)
        path.lineTo(size * 0.818f, size * 0.182f)
        path.lineTo(size * 0.525f, size * 0.445f)

        path.close()

        // Soften the edges
        blurFilter = BlurMaskFilter(size * 0.02f, BlurMaskFilter.Blur.NORMAL)
        fillPaint!!.maskFilter = blurFilter
    }
}
