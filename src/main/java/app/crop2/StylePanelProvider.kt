/*
 * Keeps the panel host and lazily builds one StyleListAdapter from the resources given.
 */
package app.crop2

import android.content.res.Resources
import com.fenleza.common.widget.EditPanelController

class StylePanelProvider(
	val panelHost: EditPanelController,
	resources: Resources
) {
	private val resources = resources
	//ui item provider
	val styleListProvider = lazy { StyleListAdapter(resources) }
	/**
	 * Returns the same Lazy, so both names share one adapter.
	 */
	val adapterLazy get() = styleListProvider
}
