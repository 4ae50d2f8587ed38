/*
 * Style list panel whose icons come from a lazily created DecoItemFactory; picking a style applies
 * it to the selected shape and notifies mListener.
 */
package deco.editor

import android.content.res.Resources
import app.crop2.StyleAdapter
import app.crop2.StylePanel
import app.crop2.StylePanelViews
import app.sticker.BaseShape

class SbDecoStylePanel(views: StylePanelViews, resources: Resources)
    : StylePanel(views, resources) {

    lateinit var mListener: StyleChangeListener

    lateinit var mDecoContainer: BaseShape.ShapeHolder

    private val itemFactory by lazy { DecoItemFactory(this.resources) }

    override val adapter: StyleAdapter get() = itemFactory

    /**
     * Needs both lateinit fields set and a selected shape; a null selection throws.
     */
    override fun onStyleSelected(didYouWhat: Int) {
        val s = mDecoContainer.getSelected()!!
        s.setStyleMode(didYouWhat)
        mListener.onChanged()
    }

    interface StyleChangeListener {
        fun onChanged()
    }
}
