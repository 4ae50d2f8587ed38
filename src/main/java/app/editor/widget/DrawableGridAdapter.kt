package app.editor.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import app.crop2.IntSize
import com.fenleza.square.R

/**
 * Backs a grid of drawables in which each cell is an ImageView of the fixed itemSize with a
 * pressed-state background; recycled cells keep their setup, and only their image is replaced on
 * rebind.
 */
class DrawableGridAdapter(
        val drawables: ArrayList<Drawable>,
        val itemSize: IntSize
) : BaseAdapter() {
	override fun getCount(): Int {
		return drawables.size
	}

	override fun getItem(position: Int): Any {
		return drawables[position]
	}

	/**
	 * Every position reports id 0, so ids cannot distinguish items.
	 */
	override fun getItemId(position: Int): Long {
		return 0
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val view = if (convertView == null) {
			ImageView(parent!!.context).apply {
				setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
				layoutParams = AbsListView.LayoutParams(itemSize.width, itemSize.height)
			}
		} else {
			// A recycled view is cast to ImageView, matching the views this adapter creates.
			convertView as ImageView
		}
		view.setImageDrawable(drawables[position])
		return view
	}
}
