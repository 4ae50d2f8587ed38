/*
 * Binds ActionTabView items to ids from mSets and text from labels, highlighting the item whose id
 * equals selectedId. Item count comes from labels, so mSets must be at least as long. All lateinit
 * fields must be set before the first bind. Taps on non-selected items go to clickListener.
 * selectedId is not changed here, so the caller updates it and notifies the adapter.
 */
package app.crop2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.square.R

class LabelledSetAdapter : RecyclerView.Adapter<ItemViewHolder>() {
	var itemWidth = 0
	lateinit var mSets: ArrayList<Int>
	lateinit var labels: ArrayList<String>
	lateinit var clickListener: View.OnClickListener

	//ui item
	override fun getItemCount() = labels.size
	override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
		val id = mSets[i]
		holder.itemBinding.run {
			// The id is stored as the tag so SetClickListener can read it back.
			tag = id
			setLabel(labels[i])
			val selected = selectedId == id
			// The background and style are reset only when the selection flag actually changes.
			if (this.selected != selected) {
				this.selected = selected
				setBackgroundResource(
					if (selected) R.drawable.common_selector__normal_transparent__press_bkg_click1
					else R.drawable.common_selector__normal_gray5__press_bkg_click1
				)
				updateLabelStyle()
				backgroundView.isSelected = this.selected
			}
			// One SetClickListener is created on first bind and shared by all items.
			itemClickListener = itemClickListener ?: SetClickListener()
			setOnClickListener(itemClickListener)
		}
	}

	inner class SetClickListener : View.OnClickListener {
		override fun onClick(view: View) {
			val tag = view.tag
			if (tag is Int) {
				val style = tag
				// Tapping the already selected item is ignored.
				if (style != selectedId) {
					clickListener.onClick(view)
				}
			}
		}
	}
	var selectedId = 0
	var itemClickListener:SetClickListener? = null
	var selectedPosition = -1
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val context = parent.context
		val view = ActionTabView(context)
		// Width is itemWidth; -1 is MATCH_PARENT height.
		view.layoutParams = RecyclerView.LayoutParams(itemWidth, -1)
		return ItemViewHolder(view)
	}
}
