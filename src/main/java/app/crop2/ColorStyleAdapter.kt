/*
 * Builds each style icon as a DashedCircleIndicator whose dashType is the style id; createIcon
 * always uses one fixed colour.
 */
package app.crop2

import android.content.res.Resources
import app.icons2.BaseIconDrawable
import app.icons2.DashedCircleIndicator

class ColorStyleAdapter(res: Resources) : StyleAdapter(res) {

    override fun createIcon(style: Int): BaseIconDrawable {
        return createStyleIcon(style, 0xFF000000.toInt())
    }

    fun createStyleIcon(style: Int, color: Int): BaseIconDrawable {
        return DashedCircleIndicator(color).apply {
            dashType = style
        }
    }
}
