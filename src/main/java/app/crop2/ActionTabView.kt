/*
 * A tab that stacks a border image over its background and puts a centered label on top of it. The
 * border switches on the selected view state. Label size starts from 13 sp, or 14 sp when
 * selected, and is scaled by the view's height relative to the tabs-height dimension. After each
 * layout, updateTextSize also applies the caller's textSizeScale.
 */
package app.crop2

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.color.ColorResolver
import app.icons2.BorderDrawable
import com.fenleza.square.R

class ActionTabView
	(context:Context) : RelativeLayout(context) {
	private var lengthScale = 1f
	private var textSizeScale = 1f
	// Read in init while still false, so the gray background is chosen; updateLabelStyle must be
	// called after changing it to restyle the label.
	internal var selected = false
	private val tabsHeight = context.resources.getDimensionPixelSize (R.dimen.action_tabs_styles_bar__tabs_height)

	var backgroundView:ImageView
	var labelView:TextView

	init {
		setBackgroundResource (if (selected) R.drawable.common_selector__normal_transparent__press_bkg_click1
		else R.drawable.common_selector__normal_gray5__press_bkg_click1)

		backgroundView = ImageView (context)
		run {
			val background = StateListDrawable ()
			// StateListDrawable uses the first matching entry, so the selected entry must come
			// before the empty state set, which matches everything.
			background.addState (intArrayOf (android.R.attr.state_selected), BorderDrawable(true))
			background.addState (intArrayOf (), BorderDrawable(false))
			backgroundView.setBackground(background)
		}

		labelView = TextView (context)
		labelView.gravity = Gravity.CENTER

		updateLabelStyle ()

		addView (backgroundView, RelativeLayout.LayoutParams (
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

		addView (labelView, RelativeLayout.LayoutParams (
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
	}

	fun setLabel (label:String) {
		labelView.text = label
	}

	// Takes effect at once using the last measured lengthScale, which is 1 until the first layout.
	fun setTextSizeScale (ratio:Float) {
		textSizeScale = ratio
		updateTextSize()
	}

	internal fun updateLabelStyle () {
		updateTextSize()
		labelView.setTextSize (TypedValue.COMPLEX_UNIT_SP, (if (selected) 14f else 13f) * lengthScale)

		labelView.setTypeface (Typeface.create(Typeface.SANS_SERIF, if(selected) Typeface.BOLD else Typeface.NORMAL))

		if (selected) {
			labelView.setTextColor (ColorResolver.resolve (R.color.common_selector__normal_black__press_white, resources))
		} else {
			labelView.setTextColor (Color.WHITE)
		}
	}

	private fun updateTextSize () {
		val ratio = lengthScale
		val baseRatio = if (selected) 14f else 13f
		labelView.setTextSize (TypedValue.COMPLEX_UNIT_SP, baseRatio * ratio * textSizeScale)
	}

	override fun onLayout(changed:Boolean, l:Int, t:Int, r:Int, b:Int) {
		super.onLayout (changed, l, t, r, b)
		// Height 96 px with a 48 px tabs height gives 2, so an unselected label becomes 26 sp
		// times textSizeScale.
		lengthScale = (b - t) * 1f / tabsHeight
		updateTextSize()
	}
}
