/*
 * Fixed list of fourteen style ids, 0 to 13, each shown as a lazily created StateIconDrawable. Ids
 * 0–1 map to SearchIcon kinds and 2–5 to RotateIcon shapes. Ids 6–13 map to signed step labels in
 * the order -90, 90, -10, 10, -5, 5, -1, 1. Each bound ImageView gets its id as the tag and the
 * shared clickListener, so a listener reading the tag learns which style was tapped. Icons are
 * built once per adapter on first bind and reused for later binds of the same id.
 */
package app.crop2

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.icons2.PathTextIcon
import app.icons2.RotateIcon
import app.icons2.SearchIcon
import app.icons2.StateIconDrawable
import com.fenleza.square.R

class StyleListAdapter(res: Resources) : RecyclerView.Adapter<StyleListAdapter.StyleViewHolder>() {
	private val itemWidth: Int
	val styleIds = arrayListOf<Int>()
	lateinit var clickListener: View.OnClickListener
	/**
	 * Alias for clickListener. Reading either one before a value is assigned throws, because the
	 * backing field is lateinit.
	 */
	var onItemClickListener: View.OnClickListener get() = clickListener; set(v) { clickListener = v }

	init {
		// Pixel width of every item, read once from resources.
		itemWidth = res.getDimensionPixelSize(R.dimen.btn_zmr_width)

		styleIds.add(0)
		styleIds.add(1)
		styleIds.add(2)
		styleIds.add(3)
		styleIds.add(4)
		styleIds.add(5)
		styleIds.add(6)
		styleIds.add(7)
		styleIds.add(8)
		styleIds.add(9)
		styleIds.add(10)
		styleIds.add(11)
		styleIds.add(12)
		styleIds.add(13)
	}

	//ui item
	override fun getItemCount() = 14
	override fun onBindViewHolder(holder: StyleViewHolder, i: Int) {
		holder.run {
			val style = styleIds[i]
			imageView.tag = style
			// Any id outside 0–13 yields null, which clears the image.
			val j = when (styleIds[i]) {
				0 -> kind0Provider.value
				1 -> kind1Provider.value
				2 -> shape0Provider.value
				3 -> shape1Provider.value
				4 -> shape2Provider.value
				5 -> shape3Provider.value
				6 -> minus90Provider.value
				7 -> plus90Provider.value
				8 -> minus10Provider.value
				9 -> plus10Provider.value
				10 -> minus5Provider.value
				11 -> plus5Provider.value
				12 -> minus1Provider.value
				13 -> plus1Provider.value
				else -> null
			}
			imageView.setImageDrawable(j)
			// Binding requires clickListener to be set already, or the lateinit access throws.
			imageView.setOnClickListener(clickListener)
		}
	}
	class StyleViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
	/**
	 * Size and pressed-state background are set once at creation, and binding leaves the
	 * background unchanged.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder = StyleViewHolder(ImageView(parent.context)).also {
		it.imageView.layoutParams = RecyclerView.LayoutParams(itemWidth, -1)
		it.imageView.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
	}

	//ui item provider
	private val kind0Provider = lazy { StateIconDrawable(SearchIcon(0), SearchIcon(0), SearchIcon(0), 0.9f, 0.765f, 0.9f) }
	private val kind1Provider = lazy { StateIconDrawable(SearchIcon(1), SearchIcon(1), SearchIcon(1), 0.9f, 0.765f, 0.9f) }
	private val shape0Provider = lazy { StateIconDrawable(RotateIcon(0), RotateIcon(0), RotateIcon(0), 0.9f, 0.765f, 0.9f) }
	private val shape1Provider = lazy { StateIconDrawable(RotateIcon(1), RotateIcon(1), RotateIcon(1), 0.9f, 0.765f, 0.9f) }
	private val shape2Provider = lazy { StateIconDrawable(RotateIcon(2), RotateIcon(2), RotateIcon(2), 0.9f, 0.765f, 0.9f) }
	private val shape3Provider = lazy { StateIconDrawable(RotateIcon(3), RotateIcon(3), RotateIcon(3), 0.9f, 0.765f, 0.9f) }
	/**
	 * PathTextIcon gets true for positive labels and false for negative ones. All three state
	 * icons are identical, and the trailing floats are the same for every entry.
	 */
	private val minus90Provider = lazy { StateIconDrawable(PathTextIcon(false, "-90"), PathTextIcon(false, "-90"), PathTextIcon(false, "-90"), 0.9f, 0.765f, 0.9f) }
	private val plus90Provider = lazy { StateIconDrawable(PathTextIcon(true, "90"), PathTextIcon(true, "90"), PathTextIcon(true, "90"), 0.9f, 0.765f, 0.9f) }
	private val minus10Provider = lazy { StateIconDrawable(PathTextIcon(false, "-10"), PathTextIcon(false, "-10"), PathTextIcon(false, "-10"), 0.9f, 0.765f, 0.9f) }
	private val plus10Provider = lazy { StateIconDrawable(PathTextIcon(true, "10"), PathTextIcon(true, "10"), PathTextIcon(true, "10"), 0.9f, 0.765f, 0.9f) }
	private val minus5Provider = lazy { StateIconDrawable(PathTextIcon(false, "-5"), PathTextIcon(false, "-5"), PathTextIcon(false, "-5"), 0.9f, 0.765f, 0.9f) }
	private val plus5Provider = lazy { StateIconDrawable(PathTextIcon(true, "5"), PathTextIcon(true, "5"), PathTextIcon(true, "5"), 0.9f, 0.765f, 0.9f) }
	private val minus1Provider = lazy { StateIconDrawable(PathTextIcon(false, "-1"), PathTextIcon(false, "-1"), PathTextIcon(false, "-1"), 0.9f, 0.765f, 0.9f) }
	private val plus1Provider = lazy { StateIconDrawable(PathTextIcon(true, "1"), PathTextIcon(true, "1"), PathTextIcon(true, "1"), 0.9f, 0.765f, 0.9f) }
}
