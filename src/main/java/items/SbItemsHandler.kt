/*
 * Lets the collage fragment implement the item layer's listener under its own method names. Each
 * default override forwards one layer event, so the fragment writes only the five declared
 * methods.
 */
package items

import app.editor.widget.ItemLayer
import app.sticker.ItemBase

object SbItemsHandler {
	/**
	 * What the collage fragment hears from the item layer, under the fragment's names: an item
	 * selected (its type), touched, removed, a group split up, a selection begun afresh.
	 */
	interface Callback : ItemLayer.ItemListener {
		fun onSelectionCanceled()
		fun onItemChanged(item: ItemBase?)
		fun onItemRemoved()
		fun onGroupUngrouped()
		fun onItemSelected(type: Int)

		override fun onIndexChanged(index: Int) = onItemSelected(index)
		override fun onBegin() = onSelectionCanceled()
		override fun onItemBound(item: ItemBase) = onItemChanged(item)
		override fun onCancel() = onGroupUngrouped()
		override fun onFinish() = onItemRemoved()
	}
}
