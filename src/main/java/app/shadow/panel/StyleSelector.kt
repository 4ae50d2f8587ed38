package app.shadow.panel

import android.view.View
import app.sticker.TextSticker.TextStickerHolder
import com.fenleza.common.widget.ActionLayerKt
import com.fenleza.common.widget.EditPanelController

/**
 * Lets the user choose the alignment of the selected text.
 */
class StyleSelector(val toolbar: EditPanelController) {
	lateinit var textContainer: TextStickerHolder
	val styleSupplier = lazy { StyleIconAdapter() }
	val selectionFactory = lazy { SelectionClickListener() }
	lateinit var listener: SelectionListener

	inner class SelectionClickListener : View.OnClickListener {
		override fun onClick(view: View) {
			val tag = view.tag
			// Views without an Int tag are ignored.
			if (tag != null && tag is Int) {
				val value = tag
				val textSticker = textContainer.textSticker
				if (textSticker != null) {
					val textBody = textSticker.body
					// Tapping the current alignment does nothing and sends no callback.
					if (textBody.align != value) {
						textBody.align = value
						// Positions are recalculated before the icons redraw and the listener is
						// notified.
						textBody.getPaddingCount()
						styleSupplier.value.selectedValue = value
						(toolbar.adapterBinding.actionLayer as ActionLayerKt).updateActions()
						listener.onSelectionChanged()
					}
				}
			}
		}
	}

	/**
	 * Callback interface used to operate this class from outside.
	 */
	interface SelectionListener {
		/**
		 * Called when the selection has changed and the value should be applied.
		 */
		fun onSelectionChanged()
	}
}
