/*
 * Color picker adapter for a text sticker's three color targets: index 0 is the body, 1 the border
 * and 2 the shadow. getColor reads the current color for an index, onColorChanged passes it to
 * updateSelection, and onStyleChanged writes a picked color to the target chosen by the
 * container's selected set. Both lateinit fields must be assigned before any callback runs, as
 * TextOptionsBar does before showing the panel.
 */
package app.shadow.panel

import android.content.res.Resources
import android.graphics.Color
import app.crop2.StyleBarsHolder
import app.picker.PickerAdapterBase
import app.sticker.TextSticker.TextStickerHolder

class TextStyleAdjuster(textPanel: StyleBarsHolder, resources: Resources): PickerAdapterBase(textPanel, resources) {
	lateinit var listener: ChangeListener
	lateinit var textContainer: TextStickerHolder

	override fun onColorChanged(index: Int) {
		updateSelection(getColor(index))
	}

	override fun onStyleChanged(value: Int) {
		val textSticker = textContainer.textSticker
		if (textSticker != null) {
			val color = value
			// Targets: 0 text body, 1 border, 2 shadow
			when (container.getSelectedSetIndex()) {
				0 -> {
					textSticker.body.color = color
					listener.onValueChanged()
				}
				1 -> {
					textSticker.border.color = color
					listener.onValueChanged()
				}
				2 -> {
					textSticker.shadow.color = color
					listener.onValueChanged()
				}
			}
		}
	}

	fun getColor(index: Int): Int {
		// Black is returned when no sticker is selected or the index is outside 0 to 2.
		var color = Color.BLACK
		val textSticker = textContainer.textSticker
		if (textSticker != null) {
			when (index) {
				0 -> color = textSticker.body.color
				1 -> color = textSticker.border.color
				2 -> color = textSticker.shadow.color
			}
		}
		return color
	}

	/**
	 * Supplies the lists shown by the panel and is notified while it is set up.
	 */
	interface EditorCallbacks {
		fun onBeforeEdit()
		fun onAfterEdit()
		val fontSizes: ArrayList<Int>
		val fontNames: ArrayList<String>
	}

	interface ChangeListener {
		/**
		 * Called after value has changed.
		 */
		fun onValueChanged()
	}
}
