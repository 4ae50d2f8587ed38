/*
 * Adds flip and style-list footer actions on top of FooterBarController, reaching panels through
 * the ExtendedActionHost that subclasses supply. Each click handler works as a toggle: if its
 * panel already shows its own adapter, it only hides the menu; otherwise it hides any open menu,
 * fills and shows its panel, and marks the clicked view selected. The host must still be set, not
 * cleared by reset, when these handlers run, because it is dereferenced with !!.
 */
package app.editor.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.crop2.StyleListAdapter
import com.fenleza.common.widget.ActionLayerKt
import com.fenleza.common.widget.FlipStateAdapter
import com.fenleza.common.widget.ImgLabelBtnBarKt

abstract class EditorFooterController (
		host: SbEditView?,
		footerBar: ImgLabelBtnBarKt
) : FooterBarController(host, footerBar) {
	abstract fun getFooterHost(): ExtendedActionHost

	// 复用
	fun applyTextAction(index: Int) {
		val footer = getFooterHost()
		footer.hideMenu()
		val host = host!!
		val editable = host.sbItems.selectedEditable
		if (editable != null) {
			when (index) {
				0 -> editable.toggleFlipX()
				1 -> editable.toggleFlipY()
				else -> {
				}
			}

			host.invalidate()
		}
	}

	fun onOrderActionClick(v: View) {
		val footer = getFooterHost()
		val editPanel = footer.getStateBar().host
		val adapter = (editPanel.adapterBinding.c as ActionLayerKt).adapter
		if (editPanel.isActionLayerShowing && adapter != null && adapter is FlipStateAdapter) {
			footer.hideMenu()
		} else {
			val host = host!!
			val selectable = host.sbItemsContainer.selectedEditable
			// With nothing selected, both flip states default to false.
			val isXFlip = selectable?.isFlipX() ?: false
			val isYFlip = selectable?.isFlipY() ?: false
			footer.hideMenu()
			footer.getStateBar().apply {
				setFlipStates(
						isXFlip,
						isYFlip,
						host
				)
			}
			v.isSelected = true
		}
	}

	fun onMixableActionClick(v: View) {
		val footer = getFooterHost()
		val mixPanel = footer.getMixableBar().panelHost
		val list = mixPanel.adapterBinding.e as RecyclerView
		val adapter = list.adapter
		if (mixPanel.isSeekBarPanelShowing
				&& list.visibility == View.VISIBLE
				&& adapter != null && adapter is StyleListAdapter) {
			footer.hideMenu()
		} else {
			footer.hideMenu()
			val mixableBar = footer.getMixableBar()
			// The host's click listener is rebound to the lazily built style adapter every time
			// the panel opens.
			val listener = host!!.onSbMixableItemZmrActionClickListener
			mixableBar.adapterLazy.value.onItemClickListener = listener
			val panel = mixableBar.panelHost
			val currentAdapter = (panel.adapterBinding.e as RecyclerView).adapter
			// only set the adapter when the list does not show the style adapter yet
			val newAdapter = if (currentAdapter != null && currentAdapter is StyleListAdapter)
				null
			else
				mixableBar.adapterLazy.value
			panel.resetViews()
			val binding = panel.adapterBinding
			// When the style adapter is already attached, it is refreshed with
			// notifyDataSetChanged instead of being set again.
			if (newAdapter != null) {
				(binding.e as RecyclerView).adapter = newAdapter
			} else {
				(binding.e as RecyclerView).adapter!!.notifyDataSetChanged()
			}
			(binding.e as RecyclerView).visibility = View.VISIBLE
			panel.showPanel()

			v.isSelected = true
		}
	}

}
