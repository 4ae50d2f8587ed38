/*
 * Shows the shape draw modes as a strip of icons, stores the chosen index as the current shape's
 * drawMode and then notifies mListener. The icon factory is created on the first read of adapter
 * and reused after that.
 */
package app.shape4

import android.content.res.Resources
import app.crop2.StyleAdapter
import app.crop2.StyleBarsHolder
import app.crop2.StylePanel
import app.sticker.DashSpec

/**
 * Controller for the Shape panel style strip.
 */
class ShapeStyleController(
    container: StyleBarsHolder,
    resources: Resources
) : StylePanel(container, resources) {

    lateinit var mListener: TabChangeListener
    lateinit var mShapeContainer: DashSpec.ShapeHolder

    private val lazyFactory = lazy { ShapeItemFactory(resources) }

    override fun onStyleSelected(index: Int) {
        // Throws when no shape is current, as does the toolbar branch that opens this strip.
        val dash = mShapeContainer.currentItem()!!
        dash.drawMode = index
        mListener.onTabChanged()
    }

    override val adapter: StyleAdapter get() {
        return lazyFactory.value
    }

    interface TabChangeListener {
        fun onTabChanged()
    }
}
