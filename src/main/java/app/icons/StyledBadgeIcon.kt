/*
 * Extends StyledShape by drawing a ShadowedLeafIcon badge over the base drawing. The badge is
 * created once, on the first buildPaths, with a scale picked from style.modeOf(). Later calls only
 * resize it to a size-square. drawContent dereferences it with !!, so calling drawContent before
 * buildPaths throws.
 */
package app.icons

import android.graphics.Canvas
import util.MathUtils
import solver.rows.PaintMode

internal class StyledBadgeIcon(style: Int) : StyledShape(style) {

    private var badge: ShadowedLeafIcon? = null

    override fun drawContent(canvas: Canvas) {
        super.drawContent(canvas)
        badge!!.draw(canvas)
    }

    override fun buildPaths() {
        super.buildPaths()
        if (badge == null) {
            badge = ShadowedLeafIcon().apply {
                // This is a Long literal because it exceeds Int.MAX_VALUE. toInt keeps the low 32
                // bits, which hold the ARGB value.
                val badgeColor = 0xFFFFD000
                // Every mode gets the same colour and only the scale differs: 0.52 for FILL, 0.47
                // for the two stroke modes, and 0.42 for INVALID.
                when (style.modeOf()) {
                    PaintMode.FILL -> {
                        iconColor = badgeColor.toInt()
                        scale = 0.52f
                    }
                    PaintMode.STROKE -> {
                        iconColor = badgeColor.toInt()
                        scale = 0.47f
                    }
                    PaintMode.FILL_AND_STROKE -> {
                        iconColor = badgeColor.toInt()
                        scale = 0.47f
                    }
                    PaintMode.INVALID -> {
                        iconColor = badgeColor.toInt()
                        scale = 0.42f
                    }
                }
            }
        }
        // This runs on every call, so the badge follows size changes even though its scale was
        // fixed when it was created.
        val badgeSize = MathUtils.roundToInt(size)
        badge!!.setBounds(0, 0, badgeSize, badgeSize)
    }
}
