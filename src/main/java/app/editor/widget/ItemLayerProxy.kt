/*
 * Forwards item alpha, size and listener requests to the first seek bar of an edit panel
 * controller; setItemSize shows that bar with the given value and min/max range.
 */
package app.editor.widget

import com.fenleza.common.widget.EditPanelController
import com.fenleza.common.widget.SeekBar1DirIntKt

class ItemLayerProxy(
		val editPanel: EditPanelController
) {

	fun isItemVisible(alpha: Int): Boolean {
		return editPanel.isSeekBar1Active(alpha)
	}

	fun setListener(listener: SeekBar1DirIntKt.SeekBar1DirIntListener) {
		editPanel.setSeekBar1ChangeListener(listener)
	}

	fun setItemSize(resizeW: Int, min: Int, max: Int) {
		editPanel.showSeekBar1(resizeW, min, max)
	}
}
