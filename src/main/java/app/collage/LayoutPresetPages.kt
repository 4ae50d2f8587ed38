/*
 * Hint drawer whose style number and grid icons both come from halfInnerBorderWidth; values
 * outside 0 to 9 map to style 0.
 */
package app.collage

import android.content.res.Resources
import app.gridview.BaseHintDrawer
import app.icons2.BaseIconDrawable
import shapes.grid.GridPathShape

class LayoutPresetPages(
        res: Resources
)
    : BaseHintDrawer(res) {

    override fun getHintStyle(): Int {
        return when (halfInnerBorderWidth) {
            0 -> 1
            1 -> 3
            2 -> 6
            3 -> 10
            4 -> 15
            5 -> 32
            6 -> 20
            7, 8 -> 16
            9 -> 14
            else -> 0
        }
    }

    override fun createIcon(index: Int): BaseIconDrawable {
        // Each icon pairs the current halfInnerBorderWidth with the page index.
        return GridPathShape(this.halfInnerBorderWidth, index)
    }
}
