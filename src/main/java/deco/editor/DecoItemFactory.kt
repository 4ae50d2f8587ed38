/*
 * Builds line-icon drawables for the style list that SbDecoStylePanel shows.
 */
package deco.editor

import android.content.res.Resources
import app.crop2.StyleAdapter
import app.icons2.BaseIconDrawable
import drawables.LinesIconDrawable

class DecoItemFactory(res: Resources): StyleAdapter(res) {
    /**
     * Indices 0 and 2 pass their own value to LinesIconDrawable; every other index falls back to
     * 2.
     */
    fun createItem(i: Int, routinelyColor: Int): BaseIconDrawable =
            when (i) {
                0 -> LinesIconDrawable(0, routinelyColor)
                2 -> LinesIconDrawable(2, routinelyColor)
                else -> LinesIconDrawable(2, routinelyColor)
            }

    override fun createIcon(position: Int): BaseIconDrawable = createItem(position, 0xFFE7E761.toInt())
}
