/*
 * Maps the grouping tool's callbacks onto the fragment's own methods: the before-grouping call
 * closes the zoom bar, and a preview change unselects the item.
 */
package group

import app.grouping.GroupingTool
import ui.EditDoneListener

/** Called before a selection is grouped: an open zoom bar is closed. */
interface GroupListener : GroupingTool.GroupingBoundsListener {
	fun closeZoomSeekBar()

	override fun onBeforeGrouping() = closeZoomSeekBar()
}

/** Told when grouping is done or given up: the fragment leaves the item's edit mode. */
interface GroupHost : GroupingTool.GroupingToolActions, EditDoneListener {
	fun onItemUnselected()

	override fun onPreviewChanged() = onItemUnselected()
}
