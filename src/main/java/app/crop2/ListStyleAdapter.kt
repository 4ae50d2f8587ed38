/*
 * Shows a fixed list of six style ids, 0 to 5, through a lazily created ColorStyleAdapter. It
 * forwards each selection to the listener given to showStyles.
 */
package app.crop2

import android.content.res.Resources
import java.util.ArrayList

class ListStyleAdapter(
        barsHolder: StyleBarsHolder,
        res: Resources
) : StylePanel(barsHolder, res) {

    override val adapter: StyleAdapter get() = styleFactory.value

    fun showStyles(selectedStyle: Int, listener: OnStyleSelectedListener) {
        this.listener = listener

        val styles = ArrayList<Int>()

        for (i in 0..5)
            styles.add(i)

        showStyles(styles, selectedStyle)
    }

    override fun onStyleSelected(selectedStyle: Int) {
        listener.onStyleSelected(selectedStyle)
    }


    interface OnStyleSelectedListener {
        fun onStyleSelected(selectedStyle: Int)
    }
    /**
     * showStyles must run before any selection arrives; otherwise reading this throws.
     */
    private lateinit var listener: OnStyleSelectedListener

    private val styleFactory = lazy {ColorStyleAdapter(resources)}
}
