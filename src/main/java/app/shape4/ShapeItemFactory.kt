/*
 * Supplies rectangle icons for the shape style strip. createIcon draws every index in one fixed
 * color, while createItem accepts any color.
 */
package app.shape4

import android.content.res.Resources
import app.crop2.StyleAdapter
import app.icons2.BaseIconDrawable
import app.icons3.RectIcon

class ShapeItemFactory(res: Resources) : StyleAdapter(res) {
    override fun createIcon(index: Int): BaseIconDrawable {
        return createItem(index, -0x18189f)
    }

    fun createItem(index: Int, color: Int): BaseIconDrawable {
        return RectIcon(index, color)
    }
}
