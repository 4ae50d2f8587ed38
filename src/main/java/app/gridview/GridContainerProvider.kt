/*
 * Creates and caches one provider per layout type (0, 1, 2), returning it as a BaseHintDrawer, and
 * handles taps on the host's style bar. A tap whose view tag is an Int that differs from the
 * current selection moves the IconGridAdapter's selection, scrolls the bar to it and reports the
 * layout to mListener. mListener is lateinit, so it must be assigned before any style tap is
 * handled.
 */
package app.gridview

import android.content.res.Resources
import android.view.View
import app.collage.LayoutPresetPages
import app.crop2.IconGridAdapter
import app.crop2.StylePanelViews
import app.guide.FreeLineCatalog
import collage.freepoint.FreePointToolFactory

class GridContainerProvider(val host: StylePanelViews, val resources: Resources) {
    var freeboundProvider: LayoutPresetPages? = null
    var freepointProvider: FreePointToolFactory? = null
    var freelineProvider: FreeLineCatalog? = null

    /**
     * Each provider is built on first request and reused afterwards; any layoutType other than 0,
     * 1 or 2 returns null.
     */
    fun getProvider(layoutType: Int): BaseHintDrawer? {
        var p : BaseHintDrawer? = null
        when (layoutType) {
            // free bound
            0 -> {
                if (freeboundProvider == null) {
                    freeboundProvider = LayoutPresetPages(resources)
                }
                p = freeboundProvider
            }
            // free point
            1 -> {
                if (freepointProvider == null) {
                    freepointProvider = FreePointToolFactory(resources)
                }
                p = freepointProvider
            }
            // free line
            2 -> {
                if (freelineProvider == null) {
                    freelineProvider = FreeLineCatalog(resources)
                }
                p = freelineProvider
            }
        }

        return p
    }



    interface StyleListener {
        fun onStyleSelected(layout: Int)
    }
    lateinit var mListener: StyleListener

    /*
     * listeners
     */
    val lazyFactory = lazy { StyleClickListener() }

    inner class StyleClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            val t = v.tag
            if (t is Int) {
                val layout = t.toInt()
                val aStyle = host.stylesBar.adapter as? IconGridAdapter
                // With no IconGridAdapter the current selection counts as -1, so any other tag
                // counts as a change; tapping the already selected style does nothing.
                if (layout != if (aStyle == null) -1 else aStyle.selectedPosition) {
                    if (host.stylesBar.adapter is IconGridAdapter) {
                        val adapter = host.stylesBar.adapter as IconGridAdapter
                        adapter.selectedPosition = layout
                        adapter.notifyDataSetChanged()
                        var scrollTarget = adapter.selectedPosition
                        // A negative selection, for example a tag of -1, is clamped so the bar
                        // scrolls to the first item.
                        if (scrollTarget < 0) {
                            scrollTarget = 0
                        }
                        host.scrollStylesTo(scrollTarget)
                    }

                    // The listener is notified even when the bar's adapter is not an
                    // IconGridAdapter.
                    mListener.onStyleSelected(layout)
                }
            }
        }
    }
}
