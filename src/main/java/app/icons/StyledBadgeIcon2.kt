/*
 * Draws the StyledShape parent's content and then a badge over it. The badge fills a size-by-size
 * square, and init sets its colour and scale once from the style.
 */
package app.icons

import android.graphics.Canvas
import enums.EnumUtils
import util.toPixelSize

class StyledBadgeIcon2(style: Int) : StyledShape(style) {
    val badge = ShadowedBadgeIcon()

    init {
        // Badge scale depends on the style's ordinal; ordinals 1 and 2 share a scale.
        when (EnumUtils.ordinal(style)) {
            0 -> {
                badge.iconColor = 0xFFFFD000.toInt()
                badge.scale = 0.55f
            }
            1, 2 -> {
                badge.iconColor = 0xFFFFD000.toInt()
                badge.scale = 0.5f
            }
            3 -> {
                badge.iconColor = 0xFFFFD000.toInt()
                badge.scale = 0.45f
            }
        }
    }

    override fun drawContent(canvas: Canvas) {
        super.drawContent(canvas)
        badge.draw(canvas)
    }

    override fun buildPaths() {
        super.buildPaths()
        val iconSize = size.toPixelSize()
        badge.setBounds(0, 0, iconSize, iconSize)
    }
}
