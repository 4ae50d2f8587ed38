/*
 * Shows one ImageView per border id in mBorderItems, each with a circular state background and the
 * icon for ids 0–3. The id is stored in the view's tag, and the shared click listener reads it
 * back. BorderPanelController then sets selectedBorder and calls notifyDataSetChanged, so
 * rebinding marks the matching view selected.
 */
package app.border.panel

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.icons2.CircleIcon
import app.icons2.StateIconDrawable
import com.fenleza.square.R

class BorderAdapter(
		res: Resources, clickListener: BorderPanelController.BorderClickListener
) : RecyclerView.Adapter<BorderAdapter.BorderViewHolder>()
{
	private val clickListener: View.OnClickListener = clickListener

	internal val itemWidth = res.getDimensionPixelSize(R.dimen.ar_main_func_btn_width)

	/**
	 * Must be assigned before the RecyclerView asks for the item count, or the lateinit access
	 * throws.
	 */
	lateinit var mBorderItems: IntArray

	var selectedBorder: Int = -1

	/**
	 * Each provider runs once, on the first bind of its id, and every view showing that id then
	 * shares one drawable.
	 */
	private val zeroBorderStyle by lazy(DefaultBorderProvider)
	private val firstBorderStyle by lazy(OrnateBorderProvider)
	private val secondBorderStyle by lazy(DottedBorderProvider)
	private val thirdBorderStyle by lazy(PlainBorderProvider)

	// item count
	override fun getItemCount(): Int {
		return mBorderItems.size
	}

	// binds the border item at the given position
	override fun onBindViewHolder(holder: BorderViewHolder, position: Int) {
		val imageView = holder.imageView
		imageView.tag = mBorderItems[position]
		imageView.setOnClickListener(clickListener)
		// Ids other than 0–3 set a null drawable, which clears the image.
		val d = when (mBorderItems[position]) {
			0 -> zeroBorderStyle
			1 -> firstBorderStyle
			2 -> secondBorderStyle
			3 -> thirdBorderStyle
			else -> null
		}
		imageView.setImageDrawable(d)
		imageView.isSelected = selectedBorder == mBorderItems[position]
	}

	// creates the item view
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BorderViewHolder {
		val imageView = ImageView(parent.context)
		val accentColor = 0xFF46659E.toInt()
		imageView.background = StateIconDrawable(
				CircleIcon(0xEE555555.toInt()),
				CircleIcon(accentColor),
				CircleIcon(accentColor),
				1f, 1f, 1f
		)
		// Height -1 is MATCH_PARENT, so items fill the list's height at a fixed width.
		imageView.layoutParams = RecyclerView.LayoutParams(itemWidth, -1)
		return BorderViewHolder(imageView)
	}

	class BorderViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
