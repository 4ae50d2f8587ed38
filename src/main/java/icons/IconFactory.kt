/*
 * Creates an icon drawable for a style number and applies a color to it. Styles 0, 1 and 2 each
 * have their own class, and any other number falls back to style 0. The one-argument override
 * always uses a fixed default color.
 */
package icons

import android.content.res.Resources
import app.crop2.StyleAdapter
import app.icons2.BaseIconDrawable
import app.styleicons.IconStyle0
import app.styleicons.IconStyle1
import app.styleicons.IconStyle2

class IconFactory(res: Resources) : StyleAdapter(res) {
    override fun createIcon(style: Int): BaseIconDrawable {
        return createIcon(style, 0xFF555555.toInt())
    }

    fun createIcon(style: Int, color: Int): BaseIconDrawable {
        return when (style) {
            0 -> {
                IconStyle0().applyColor(color)
            }
            1 -> {
                IconStyle1().applyColor(color)
            }
            2 -> {
                IconStyle2().applyColor(color)
            }
            else -> IconStyle0().applyColor(color)
        }
    }
}
