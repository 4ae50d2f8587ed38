/*
 * Supplies icons and a hint style keyed on halfInnerBorderWidth: createIcon wraps it with the
 * requested type in a GridOutlinePath, and getHintStyle maps values 0 to 9 to fixed codes and
 * anything else to 0.
 */
package app.guide

import android.content.res.Resources
import app.gridview.BaseHintDrawer
import app.icons2.BaseIconDrawable
import app.grid.GridOutlinePath

class FreeLineCatalog(res: Resources) : BaseHintDrawer(res) {
    override fun createIcon(type: Int): BaseIconDrawable {
        return GridOutlinePath(halfInnerBorderWidth, type)
    }

    override fun getHintStyle(): Int
        {
            return when (halfInnerBorderWidth) {
                0 -> 1
                1 -> 5
                2 -> 6
                3 -> 8
                4, 7, 8 -> 16
                5 -> 32
                6 -> 22
                9 -> 14
                else -> 0
            }
        }
}
