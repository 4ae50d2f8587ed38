/*
 * Draws one of two variants, chosen once by the constructor flag. When sun is true, a SunRayIcon
 * is painted behind a bubble outline that is then filled and stroked. Otherwise a single filled
 * path, a rounded silhouette plus five small triangles, gets a drop shadow. init configures paints
 * per variant, buildPaths rebuilds the path and, for the sun variant, sizes and places the
 * SunRayIcon, and drawContent replays them. sunIcon is initialised only for the sun variant, so
 * every use of it stays behind the sun check.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect

import shapes.makeBubbleOutlinePath
import util.roundPx

/**
 * Sun/Moon icon:
 * - [sun] true: a [SunRayIcon] behind an outlined shape
 * - [sun] false: a filled silhouette with small triangles
 */
class SunMoonIcon(private val sun : Boolean) : BaseIconDrawable() {
    private val path = Path()

    private lateinit var sunIcon: SunRayIcon

    private var offsetX5 = 0f
    private var offsetY5 = 0f

    init {
        if (sun) {
            sunIcon = SunRayIcon(true)
            strokePaint!!.setColor(0xFFAABBCC.toInt())
        } else {
            releasePaints()
            fillPaint!!.setShadowLayer(1F, 1F, 1F, 0xFF000000.toInt())
        }
    }


    override fun computeBounds() {
        rectCache.set(
            0f,
            size * 0.05f,
            size * 1f,
            size * 0.95f,
        )
    }

    override fun drawContent(canvas: Canvas) {
        if (sun) {
            canvas.save()
            // The translate stays inside save/restore so only the sun icon is offset; the outline
            // drawn next overlaps it in unshifted coordinates.
            canvas.translate(offsetX5, offsetY5)
            sunIcon.draw(canvas)
            canvas.restore()
            // Draw the outlined shape in front of the sun
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        } else {
            canvas.drawPath(path, fillPaint!!)
        }
    }

    override fun buildPaths() {
        path.reset()

        if (sun) {
            // This local size shadows the property, so the outline and its stroke width use 90% of
            // size, while this.size still means the full value.
            val size = size * 0.90f
            sun.let {
                makeBubbleOutlinePath(path, size)
                // With size 100, the outline is built for 90, pushed down 20 px and stroked 3.6 px
                // wide. The sun icon is roundPx(80) square and drawn shifted by (20, 5).
                path.offset(0f, this.size * 0.2f)

                strokePaint!!.strokeWidth = size * 0.04f

                val sunIconSize = roundPx(this.size * 0.8f)
                sunIcon.setBounds(Rect(0, 0, sunIconSize, sunIconSize))
                sunIcon.rotation = 30

                offsetX5 = this.size * 0.2f
                offsetY5 = this.size * 0.05f
            }
        } else {
            val size = size
            path.moveTo(size * 0.149f, size * 0.875f)
            path.quadTo(size * 0.059f, size * 0.83f, size * 0.068f, size * 0.74f)
            path.quadTo(size * 0.077f, size * 0.65f, size * 0.194f, size * 0.605f)
            path.quadTo(size * 0.248f, size * 0.425f, size * 0.392f, size * 0.425f)
            path.quadTo(size * 0.482f, size * 0.425f, size * 0.572f, size * 0.542f)
            path.quadTo(size * 0.761f, size * 0.488f, size * 0.77f, size * 0.695f)
            path.quadTo(size * 0.842f, size * 0.722f, size * 0.842f, size * 0.785f)
            path.quadTo(
                size * 0.842f, size * 0.848f, size * 0.752f, size * 0.875f
            )
            path.close()

            // This contour ends where it starts, at (0.4, 0.405), without a close call; the
            // following moveTo starts the first of five triangles.
            path.moveTo(size * 0.4f, size * 0.405f)
            path.quadTo(size * 0.495f, size * 0.41f, size * 0.58f, size * 0.515f)
            path.quadTo(size * 0.705f, size * 0.475f, size * 0.765f, size * 0.57f)
            path.quadTo(size * 0.823f, size * 0.476f, size * 0.787f, size * 0.381f)
            path.quadTo(size * 0.754f, size * 0.29f, size * 0.671f, size * 0.261f)
            path.quadTo(size * 0.58f, size * 0.231f, size * 0.496f, size * 0.279f)
            path.quadTo(size * 0.425f, size * 0.32f, size * 0.4f, size * 0.405f)
            path.moveTo(size * 0.31f, size * 0.28f)
            path.lineTo(size * 0.375f, size * 0.37f)
            path.lineTo(size * 0.42f, size * 0.29f)
            path.close()

            path.moveTo(size * 0.51f, size * 0.115f)
            path.lineTo(size * 0.495f, size * 0.235f)
            path.lineTo(size * 0.58f, size * 0.21f)
            path.close()

            path.moveTo(size * 0.775f, size * 0.15f)
            path.lineTo(size * 0.68f, size * 0.22f)
            path.lineTo(size * 0.755f, size * 0.265f)
            path.close()

            path.moveTo(size * 0.93f, size * 0.36f)
            path.lineTo(size * 0.82f, size * 0.345f)
            path.lineTo(size * 0.84f, size * 0.43f)
            path.close()

            path.moveTo(size * 0.9f, size * 0.62f)
            path.lineTo(size * 0.825f, size * 0.53f)
            path.lineTo(size * 0.78f, size * 0.61f)
            path.close()
        }
    }

    /**
     * Paint setup for both variants happens in init instead.
     */
    override fun initPaints() {}
}
