/*
 * Draws a badge that frames a nested SpriteDrawable, with every shape scaled from size. buildPaths
 * fills the outline, stem and base paths, then sizes and offsets the inner icon. drawContent
 * paints the outline and stem, then the inner icon shifted down by offsetY4, and the base last so
 * it sits on top. All three paths share fillPaint, so they share its colour and shadow.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path

import shapes.makeTagPath
import shapes.makeWedgePath
import util.roundPx

class BadgeIcon : BaseIconDrawable() {
    // Inner icon
    private val innerIcon = SpriteDrawable()

    // Parts of the badge
    private val outline = Path()
    private val stem = Path()
    private val base = Path()

    /**
     * Vertical shift that centres the 0.9 × size inner icon in the size-tall box: with size 100
     * and an icon of 90, it is (100 - 90) * 0.5 = 5.
     */
    private var offsetY4 = 0f

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() {
        fillPaint!!.apply {
            color = 0xFFF2C600.toInt()
            setShadowLayer(1f, 1f, 1f, 0xFF000000.toInt())
        }
    }

    override fun computeBounds() {
        rectCache.set(
            0f,
            size * 0.05f,
            size * 1f,
            size * 0.9f,
        )
    }

    override fun drawContent(canvas: Canvas) {
        // Draw main badge shape
        canvas.drawPath(outline, fillPaint!!)

        // Draw stem
        canvas.drawPath(stem, fillPaint!!)

        // Save for transforming the icon
        canvas.save()
        // The translate sits between save and restore so only the inner icon moves; the base path
        // drawn after it uses unshifted coordinates.
        canvas.translate(0f, offsetY4)

        // Draw the inner icon in the badge
        innerIcon.draw(canvas)

        canvas.restore()
        canvas.drawPath(base, fillPaint!!)
    }

    override fun buildPaths() {
        val iconSize = roundPx(size * 0.9f)
        innerIcon.setBounds(
            0,
            0,
            iconSize,
            iconSize,
        )
        offsetY4 = (size - iconSize) * 0.5f

        outline.reset()
        makeTagPath(outline, size)

        stem.reset()
        makeWedgePath(stem, size)

        base.reset()
        base.moveTo(
            size * 0.1f,
            size * 0.76f,
        )
        base.lineTo(
            size * 0.1f,
            size * 0.71f,
        )
        base.lineTo(
            size * 0.026f,
            size * 0.828f,
        )
        base.lineTo(
            size * 0.166f,
            size * 0.785f,
        )
        base.lineTo(
            size * 0.11f,
            size * 0.775f,
        )
        base.lineTo(
            size * 0.45f,
            size * 0.515f,
        )
        base.quadTo(
            size * 0.47f,
            size * 0.492f,
            size * 0.5f,
            size * 0.45f,
        )
    }
}
