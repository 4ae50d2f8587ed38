/*
 * Footer tool that builds and splits groups of editable items on the host edit view. Both click
 * listeners are created lazily; each clears the footer selection, then dispatches by action
 * number. Grouping gathers the items whose positions fall inside the selection rectangle into a
 * GroupItem. customProcess puts a group's children back into the main list, keeping their
 * placement. onReset nulls the host references, after which the !! accesses throw.
 */
package app.grouping

import android.graphics.Matrix
import android.graphics.RectF

import app.editor.widget.EditorFooterController
import app.editor.widget.ExtendedActionHost
import app.editor.widget.FooterBarController
import app.editor.widget.ItemActionHost
import app.editor.widget.SbEditView
import app.sticker.EditableItem
import app.sticker.GroupItem

import com.fenleza.common.widget.ImgLabelBtnBarKt
import com.fenleza.square.R

class GroupingTool(
		editView: SbEditView,
		btnBar: ImgLabelBtnBarKt,
		editor: GroupingBarState,
		actions: GroupingBoundsListener,
		itemActions: GroupingToolActions,
		toaster: app.crop2.OnDimensionsChangedListener
) : EditorFooterController(editView, btnBar) {
	var editor: GroupingBarState? = editor
	var actions: GroupingBoundsListener? = actions
	var itemActions: GroupingToolActions? = itemActions
	var toaster: app.crop2.OnDimensionsChangedListener? = toaster

	val topBarListener = lazy { TopBarClickListener() }

	override fun getFooterHost(): ExtendedActionHost { return editor!! }
	override fun getAdapter2(): FooterBarController.OnUpdateListener { return itemActions!! }
	override fun getActionHost(): ItemActionHost { return editor!! }

	override fun onReset() {
		editor = null
		actions = null
		itemActions = null
		toaster = null
	}

	val bottomBarListener = lazy { GroupClickListener() }

	inner class GroupClickListener : app.crop2.ActionClickListener() {
		override fun onActionClick(v: android.view.View, action: Int) {
			footerBar!!.clearSelection()

			when (action) {
				0 -> {
					ungroupItems()
				}
				1 -> {
					groupSelectedItems()
				}
			}
		}
	}

	fun groupSelectedItems() {
		val b = host!!
		actions!!.onBeforeGrouping()

		val r = b.regionState
		// Copied so later changes to rectFTemp don't alter the rectangle handed to the group.
		val selectedRF = RectF(r.rectFTemp)

		//add item in selected area into new GroupItem
		val status: Int//0: done, 1: not enough items
		val sbItems = b.sbItems
		val selectedItems = ArrayList<EditableItem>()
		val items = sbItems.mItemList
		for (it in items) {
			if (it is EditableItem) {
				val p = it.position
				// RectF.contains treats left and top as inclusive and right and bottom as
				// exclusive.
				if (selectedRF.contains(p.x, p.y))
					selectedItems.add(it)
			}
		}
		// With fewer than two matches the list stays untouched and a warning is shown instead.
		if (selectedItems.size < 2) {
			status = 1
		} else {
			for (it in selectedItems) {//remove items from main collection
				if (items.contains(it))
					items.remove(it)
			}
			// Throws if there is no "BoundsView" entry; the group takes that entry's size and
			// scale.
			val boundsView = sbItems.boundsMap["BoundsView"]!!
			val imgSize = boundsView.size
			val scale = boundsView.scale
			val density = sbItems.density
			val group = GroupItem(imgSize, scale, density, selectedItems, selectedRF)
			group.boundsTag = "BoundsView"
			items.add(group)
			status = 0
		}
		//done: select the new group
		if (status == 0) {
			// The group was appended last, so selecting the last item selects it.
			b.selectLastItem()
			sbItems.notifySelected()
		}
		if (status == 1) {
			toaster!!.onDimensionsChanged(R.string.warning_toast__no_enough_items_selected_for_grouping, 0)
		}
	}

	inner class TopBarClickListener : app.crop2.ActionClickListener() {
		override fun onActionClick(v: android.view.View, action: Int) {
			footerBar!!.clearSelection()
			when (action) {
				0 ->
					refresh()
				1 ->
					onMixableActionClick(v)
				2 ->
					customProcess()
				3 ->
					onOrderClick(v)
			}
		}

		// Splits the selected group back into its items, keeping their on-screen placement
		private fun customProcess() {
			editor!!.hideMenu()

			val b = host!!
			val sbItems = b.sbItems

			val group = sbItems.selectedItem as? GroupItem
			if (group != null) {
				val newItems = ArrayList<EditableItem>()
				val m2 = Matrix()
				m2.reset()
				m2.setRotate(group.rotationAngle)
				// Each child position is rotated by the group angle, scaled by scaleChild and
				// offset by the group position. Example: with angle 90, scaleChild 2 and the group
				// at (100, 100), a child at (10, 0) maps to (0, 10), then (0, 20), then (100,
				// 120). The new scale f works out to the child's userScale * scaleFactor times the
				// group's scaleFactor.
				val scaleChild = group.userScale * group.scaleFactor
				val p = FloatArray(2)
				val children = group.mItemList
				for (c in children) {
					val pos = c.position
					m2.mapPoints(p, floatArrayOf(pos.x, pos.y))
					val f = c.userScale * c.scaleFactor * scaleChild / group.userScale
					c.resizeContainer(group.containerSize, group.containerScale)
					val np = group.position
					val x = p[0] * scaleChild + np.x
					val y = p[1] * scaleChild + np.y
					c.moveTo(x, y)
					c.rotationAngle += group.rotationAngle
					c.onRotationChanged()
					c.setScale2(f)
					newItems.add(c)
				}
				// Children are cleared only after being copied into newItems, and they are
				// appended after the group is removed.
				children.clear()
				val items = sbItems.mItemList
				items.remove(group)
				for (it in newItems) items.add(it)
			}

			// Runs even when no group is selected.
			b.clearSelection()
			sbItems.listener?.onCancel()
		}
	}

	/**
	 * Run for bottom-bar action 0: it switches the host to mode -1, redraws, then notifies
	 * itemActions.
	 */
	fun ungroupItems() {
		val b = host!!
		b.setSbMode(-1)
		b.invalidate()
		itemActions!!.onPreviewChanged()
	}

	interface GroupingToolActions: FooterBarController.OnUpdateListener {
		fun onPreviewChanged()
	}

	interface GroupingBoundsListener {
		fun onBeforeGrouping()
	}
}
