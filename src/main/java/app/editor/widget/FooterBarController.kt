/*
 * Base for footer controllers that hold a host view and a footer bar until reset clears both and
 * then calls the subclass's onReset. refresh hides any open menu first and then triggers the
 * update listener supplied by getAdapter2.
 */
package app.editor.widget

import android.view.View
import com.fenleza.common.widget.ActionIconAdapter
import com.fenleza.common.widget.ActionLayerKt
import com.fenleza.common.widget.ImgLabelBtnBarKt

abstract class FooterBarController(
		host: SbEditView?,
		footerBar: ImgLabelBtnBarKt
) {
	protected var host: SbEditView? = host; private set
	var footerBar: ImgLabelBtnBarKt? = footerBar; private set

	abstract fun getActionHost(): ItemActionHost
	abstract fun getAdapter2(): OnUpdateListener

	// 生命周期
	fun reset() {
		host = null
		footerBar = null
		onReset()
	}

	fun refresh() {
		getActionHost().hideMenu()
		getAdapter2().onUpdate()
	}

	abstract fun onReset()

	// 复用
	fun onOrderClick(v: View) {
		val actionHost = getActionHost()
		val editPanel = actionHost.getItemLayer().editPanel
		val adapter = (editPanel.adapterBinding.actionLayer as ActionLayerKt).adapter
		if (editPanel.isActionLayerShowing && adapter != null && adapter is ActionIconAdapter) {
			actionHost.hideMenu()
		} else {
			actionHost.hideMenu()
			val itemLayer = actionHost.getItemLayer()
			val listener = host!!.onSbItemOrderActionClickListener
			itemLayer.editPanel.showActionLayer(
					itemLayer.adapterLazy.value as ActionIconAdapter,
					listener
			)
			v.isSelected = true
		}
	}

	interface OnUpdateListener {
		fun onUpdate()
	}
}
