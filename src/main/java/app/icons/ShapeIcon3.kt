/*
 * Fills a two-contour path, built from size-relative coordinates, with a fillPaint that carries a
 * shadow from initPaints. buildPaths writes leafPath for variant 0 or 1, and drawContent draws it
 * unchanged. Every point of variant 1 is x' = size − x of the matching point in variant 0, with y
 * kept, so the two variants are horizontal mirrors. Any other variant leaves the path empty after
 * the reset. computeBounds reports the full square.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path

/**
 * Filled shape icon with an inner cutout; variants 0 and 1 are horizontal mirrors.
 */
class ShapeIcon3(
    /** Shape variant: 0 or 1 */
    private val variant: Int
) : BaseIconDrawable() {

    private val leafPath = Path()

    override fun getPaintStyles(): IntArray = intArrayOf(1)
    override fun initPaints() {
        fillPaint.setShadowLayer(1f, 1f, 1f, 0xFF000000.toInt())
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(leafPath, fillPaint)
    }

    override fun buildPaths() {
        leafPath.reset()
        when (variant) {
            0 -> {
                // Every coordinate scales with size. For size 100 the outer contour starts at
                // (49.5, 63), and its last cubic returns there before close().
                leafPath.moveTo(size * 0.495f, size * 0.63f)
                leafPath.cubicTo(size * 0.27f, size * 0.2f, size * 0.06f, size * 0.61f, size * 0.27f, size * 0.785f)
                leafPath.cubicTo(size * 0.055f, size * 0.665f, size * 0.025f, size * 0.43f, size * 0.18f, size * 0.165f)
                leafPath.cubicTo(size * 0.12f, size * 0.44f, size * 0.435f, size * 0.34f, size * 0.215f, size * 0.085f)
                leafPath.cubicTo(size * 0.5f, size * 0.19f, size * 0.22f, size * 0.445f, size * 0.625f, size * 0.545f)
                leafPath.cubicTo(size * 0.805f, size * 0.605f, size * 0.585f, size * 0.77f, size * 0.9f, size * 0.945f)
                leafPath.cubicTo(size * 0.545f, size * 0.86f, size * 0.705f, size * 0.615f, size * 0.495f, size * 0.63f)
                leafPath.close()

                // This second contour is a separate subpath inside the first. Under Path's default
                // non-zero winding rule, it shows as a hole only if it winds opposite to the outer
                // contour.
                leafPath.moveTo(size * 0.41f, size * 0.52f)
                leafPath.cubicTo(size * 0.235f, size * 0.43f, size * 0.185f, size * 0.66f, size * 0.275f, size * 0.775f)
                leafPath.cubicTo(size * 0.125f, size * 0.64f, size * 0.22f, size * 0.32f, size * 0.41f, size * 0.52f)
                leafPath.close()
            }
            1 -> {
                // Each x here is 1 minus the matching factor in variant 0 (0.505 = 1 − 0.495, 0.73
                // = 1 − 0.27), with y unchanged. Any edit to one variant needs the mirrored edit
                // in the other to keep them symmetric.
                leafPath.moveTo(size * 0.505f, size * 0.63f)
                leafPath.cubicTo(size * 0.73f, size * 0.2f, size * 0.94f, size * 0.61f, size * 0.73f, size * 0.785f)
                leafPath.cubicTo(size * 0.945f, size * 0.665f, size * 0.975f, size * 0.43f, size * 0.82f, size * 0.165f)
                leafPath.cubicTo(size * 0.88f, size * 0.44f, size * 0.565f, size * 0.34f, size * 0.785f, size * 0.085f)
                leafPath.cubicTo(size * 0.5f, size * 0.19f, size * 0.78f, size * 0.445f, size * 0.375f, size * 0.545f)
                leafPath.cubicTo(size * 0.195f, size * 0.605f, size * 0.415f, size * 0.77f, size * 0.1f, size * 0.945f)
                leafPath.cubicTo(size * 0.455f, size * 0.86f, size * 0.295f, size * 0.615f, size * 0.505f, size * 0.63f)
                leafPath.close()

                leafPath.moveTo(size * 0.59f, size * 0.52f)
                leafPath.cubicTo(size * 0.765f, size * 0.43f, size * 0.815f, size * 0.66f, size * 0.725f, size * 0.775f)
                leafPath.cubicTo(size * 0.875f, size * 0.64f, size * 0.78f, size * 0.32f, size * 0.59f, size * 0.52f)
                leafPath.close()
            }
        }
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
