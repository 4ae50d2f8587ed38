/*
 * Keeps an ordered list of items, each positioned by an ItemBounds that boundsMap holds under the
 * item's boundsTag, plus one selected index where -1 means none. Bounds must be registered through
 * setItemBounds for every tag before drawItems or findItemAt run, because both dereference the
 * lookup with !!. Items later in the list draw on top and are hit-tested first.
 */
package app.editor.widget

import a.MathUtils
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import app.crop2.IntSize
import app.sticker.EditableItem
import app.sticker.ItemBase
import kotlin.math.sqrt

abstract class ItemLayer(resources: Resources, val density: Float) {

	object SelectionHolder {
		var selectedIndices: ArrayList<Int>? = null
	}

	class ItemBounds {
		val rect: Rect by lazy {
			Rect()
		}
		val size: IntSize by lazy {
			IntSize(0, 0)
		}
		var scale: Float = 0f
	}

	val items: ArrayList<ItemBase>
	val mItemList: ArrayList<ItemBase> get() = items
	var selectedIndex: Int
	val boundsMap: HashMap<String?, ItemBounds>
	var listener: ItemListener? = null
	var outOfBoundsListener: ItemBase.OutOfBoundsListener? = null

	val enabled: Boolean

	val minTouchSlop: Float
	val scaledDensity: Float

	init {
		items = ArrayList()
		boundsMap = HashMap()
		selectedIndex = -1


		val m = resources.displayMetrics
		val w = m.widthPixels
		val h = m.heightPixels
		// minTouchSlop is 5% of the shorter screen side; for 1080x1920 it is round(54.0) = 54.
		minTouchSlop = MathUtils.round(0.05f * (if (w > h) h else w).toFloat()).toFloat()
		scaledDensity = m.scaledDensity

		enabled = true
	}

	// interface of implementation
	fun drawItems(canvas: Canvas, enabled: Boolean) {
		for (img in items) {
			// Each item draws in coordinates local to its bounds' top-left corner, and the canvas
			// state is restored afterwards.
			val bounds = boundsMap[img.boundsTag]!!
			canvas.save()
			canvas.translate(bounds.rect.left.toFloat(), bounds.rect.top.toFloat())
			img.draw(canvas, enabled)
			canvas.restore()
		}
	}

	val selectedItem: ItemBase?
		get() = if (selectedIndex >= 0 && selectedIndex < items.size)
			items[selectedIndex]
		else
			null

	val selectedEditable: EditableItem?
		get() {
			val e = selectedItem
			return if (e != null && e is EditableItem) e else null
		}

	fun findItemAt(pt: PointF, tolerance: Float): Boolean {
		// The selection is cleared first, so a miss leaves nothing selected.
		selectedIndex = -1
		val count = items.size
		if (count <= 0) {
			return false
		}
		// Tests items from last to first so the topmost drawn item wins, after shifting the point
		// into that item's local coordinates.
		for (i in count - 1 downTo 0) {
			val img = items[i]
			val bounds = boundsMap[img.boundsTag]!!
			val temp = PointF(
					pt.x - bounds.rect.left,
					pt.y - bounds.rect.top
			)
			if (img.containsPoint(temp, tolerance)) {
				selectedIndex = i
				return true
			}
		}
		return false
	}

	fun setItemBounds(tag: String?, rect: Rect) {
		// An unknown tag gets a fresh ItemBounds, and a known tag has its existing bounds updated
		// in place.
		val bounds = boundsMap[tag] ?: ItemBounds()
		bounds.rect.set(rect)
		bounds.size.width = rect.width()
		bounds.size.height = rect.height()
		// scale is the square root of the area; 300x200 gives sqrt(60000), about 244.9.
		bounds.scale = sqrt((bounds.size.width * bounds.size.height).toDouble()).toFloat()
		boundsMap[tag] = bounds
		if (items.size > 0) {
			// Every item that shares the tag is resized to the new size and scale.
			for (img in items) {
				if (img.boundsTag == tag) {
					img.resize(bounds.size, bounds.scale)
				}
			}
		}
	}

	/**
	 * Reports the selected item's type, not its index, and requires a valid selectedIndex, since
	 * -1 would throw.
	 */
	fun notifySelected() {
		if (listener != null) {
			listener!!.onIndexChanged(items[selectedIndex].type)
		}
	}

	// callback interface
	interface ItemListener {
		fun onIndexChanged(index: Int)
		fun onBegin()
		fun onItemBound(item: ItemBase)
		fun onCancel()
		fun onFinish()
	}
}
