/*
 * Composes an optional base icon, drawn at full size, with a filled circular badge in one corner
 * and a second drawable inside the badge, or in that corner when there is no badge. updatePath
 * computes the badge path, the inner drawable's bounds and a shared offset point. drawIcon then
 * paints the icon, the badge and the inner drawable, translating the canvas by that offset.
 * Instances built through Factory have the badge enabled, and the position field fixes the corner
 * at bottom right.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import util.MathUtils

class BadgedIcon : BaseIconDrawable(Color.WHITE) {

    private val drawableRef = lazy(ViewStateFactory)
    private val offsetRef = lazy(PointSupplier)

    private var icon: BaseIconDrawable? = null
    private var hasBadge = false
    private val position = POSITION_BOTTOM_RIGHT

    private var badgePath: Path? = null
    private var badgeColor = Color.RED
    private var badgeScale = 1f

    val offset: PointF
        get() = offsetRef.value

    object Factory {

        fun createDefault(icon: BaseIconDrawable): BadgedIcon {
            return create(icon, 0xFF0090FF.toInt(), 1f)
        }

        /**
         * Turns the badge on; scale multiplies both the badge radius and the inner drawable's
         * size.
         */
        fun create(ic: BaseIconDrawable, color: Int, scale: Float): BadgedIcon {
            val badgedIcon = BadgedIcon()
            badgedIcon.icon = ic
            badgedIcon.hasBadge = true
            badgedIcon.badgeColor = color
            badgedIcon.badgeScale = scale
            return badgedIcon
        }

    }

    override fun drawIcon(canvas: Canvas) {
        icon?.draw(canvas)

        if (hasBadge) {
            fillPaint.color = badgeColor
            // badgePath is assigned only in the badge branch of updatePath, so drawing before that
            // has run throws here.
            canvas.drawPath(badgePath!!, fillPaint)
        }

        // The translate comes after the icon and badge are drawn, so only the inner drawable is
        // shifted.
        canvas.translate(offset.x, offset.y)
        drawableRef.value.draw(canvas)
    }

    override fun updatePath() {
        // offset() adds to the point, so it must be zeroed first or each rebuild would push the
        // drawable further out.
        offset.set(0f, 0f)

        if (hasBadge) {
            // Badge circle placed in the chosen corner, with the drawable centered inside it
            val radius = size * 0.25f * badgeScale
            val diameter = radius * 2
            badgePath = badgePath ?: Path()
            badgePath!!.reset()
            badgePath!!.addCircle(radius, radius, radius, Path.Direction.CW)

            // With size 100 and scale 1 this gives radius 25, diameter 50, a 35 px drawable, a
            // centering offset of 7.5 and padding 3. The bottom-right branch then moves both the
            // circle and the drawable by 47, so the badge centre lands at 72 and the drawable's
            // top-left at 54.5.
            val drawableSize = MathUtils.round(size * 0.35f * badgeScale)
            drawableRef.value.setBounds(0, 0, drawableSize, drawableSize)

            val drawableOffset = radius - 0.5f * drawableSize
            offset.offset(drawableOffset, drawableOffset)

            val padding = size * 0.03f

            when (position) {
                POSITION_TOP_LEFT -> {
                    badgePath!!.offset(padding, padding)
                    offset.offset(padding, padding)
                }

                POSITION_TOP_RIGHT -> {
                    badgePath!!.offset(size - diameter - padding, padding)
                    offset.offset(size - diameter - padding, padding)
                }

                POSITION_BOTTOM_LEFT -> {
                    badgePath!!.offset(padding, size - diameter - padding)
                    offset.offset(padding, size - diameter - padding)
                }

                POSITION_BOTTOM_RIGHT -> {
                    badgePath!!.offset(size - diameter - padding, size - diameter - padding)
                    offset.offset(size - diameter - padding, size - diameter - padding)
                }
            }

        } else {
            badgePath = null

            // Without a badge the drawable is half the icon size and sits flush in the corner, for
            // example 50 px at offset 50,50 for size 100.
            val drawableSize = MathUtils.round(size * 0.5f * badgeScale)
            drawableRef.value.setBounds(0, 0, drawableSize, drawableSize)

            when (position) {
                POSITION_TOP_LEFT -> {
                    offset.offset(0f, 0f)
                }

                POSITION_TOP_RIGHT -> {
                    offset.offset(size - drawableSize, 0f)
                }

                POSITION_BOTTOM_LEFT -> {
                    offset.offset(0f, size - drawableSize)
                }

                POSITION_BOTTOM_RIGHT -> {
                    offset.offset(size - drawableSize, size - drawableSize)
                }
            }
        }

        if (icon != null) {
            val iconSize = MathUtils.round(size)
            icon!!.setBounds(0, 0, iconSize, iconSize)
        }
    }

    companion object {
        fun createDefault(icon: BaseIconDrawable) = Factory.createDefault(icon)
        const val POSITION_TOP_LEFT = 0
        const val POSITION_TOP_RIGHT = 1
        const val POSITION_BOTTOM_RIGHT = 2
        const val POSITION_BOTTOM_LEFT = 3
    }

}
