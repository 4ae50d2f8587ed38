/*
 * Abstract base that shows a styles bar through StylePanelViews using the subclass adapter and
 * reacts to taps. showStyles passes a single lazily created click listener, along with whether
 * this adapter differs from the one views currently holds. It then hides the tabs bar and shows
 * the container. A tap on a new style updates the adapter, scrolls to the style and notifies the
 * subclass.
 */
package app.crop2

import android.content.res.Resources
import android.view.View

abstract class StylePanel(
    val views: StylePanelViews,
    val resources: Resources
) {
    //ui item
    inner class StyleClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val tag = view.tag
            // Views without an Int tag are ignored.
            if (tag != null && tag is Int) {
                val style = tag
                // When the bar's adapter is not a StyleAdapter, -1 is used, so any tag counts as
                // new and onStyleSelected still runs without storing the selection.
                val oldStyle = (views.stylesBar.adapter as? StyleAdapter)?.selectedStyle ?: -1
                if (oldStyle != style) {
                    (views.stylesBar.adapter as? StyleAdapter)?.also { adapter ->
                        adapter.selectedStyle = style
                        adapter.notifyDataSetChanged()
                        (adapter.styles.indexOf(adapter.selectedStyle)).also {
                            views.scrollStylesTo(
                                if (it < 0) 0 else it
                            )
                        }
                    }
                    onStyleSelected(style)
                }
            }
        }
    }
    val clickListenerProvider = lazy { StyleClickListener() }

    abstract val adapter: StyleAdapter
    /**
     * True only while the container is visible and holds this panel's adapter.
     */
    fun isSelectionShowing() = if (views.container.visibility == View.VISIBLE) {
        adapter == views.stylesAdapter
    } else false
    abstract fun onStyleSelected(style: Int)

    fun showStyles(styles: ArrayList<Int>, selectedStyle: Int) {
        val styleAdapter = adapter
        val isOtherAdapter = styleAdapter != views.stylesAdapter
        views.showStyles(
            styleAdapter, styles, selectedStyle,
            clickListenerProvider.value, isOtherAdapter
        )
        views.tabsBar.visibility = View.GONE
        views.container.visibility = View.VISIBLE
    }
}
