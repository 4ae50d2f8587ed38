/*
 * Supplies the hint style and icon for the free-point tool, both chosen by halfInnerBorderWidth.
 */
package collage.freepoint

import android.content.res.Resources

import app.gridview.BaseHintDrawer

import app.icons2.BaseIconDrawable

import app.overlay.GridOverlayShape

class FreePointToolFactory(res: Resources) : BaseHintDrawer(res) {

    /**
     * Widths 6 and 7 share style 40, and any width outside 0–9 falls back to 0.
     */
    override fun getHintStyle() =
        when (halfInnerBorderWidth) {
            0 -> 1
            1 -> 3
            2 -> 10
            3 -> 24
            4 -> 41
            5 -> 39
            6, 7 -> 40
            8 -> 45
            9 -> 29
            else -> 0
        }

    /**
     * The icon is rebuilt from the current width and the cell count each time this is called.
     */
    override fun createIcon(numberOfCells: Int): BaseIconDrawable =
        GridOverlayShape(
            halfInnerBorderWidth,
            numberOfCells
        )

}
