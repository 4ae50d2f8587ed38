/*
 * Supplies an action layer with one icon per entry in values, building each state drawable lazily
 * on first use. It tags every bound view with its value and marks the view whose value equals
 * selectedValue as selected.
 */
package app.shadow.panel

import android.widget.ImageView
import app.icons2.LineIcon
import app.icons2.StateIconDrawable
import com.fenleza.common.widget.ActionLayerKt

/**
 * Shows the three alignment choices and marks the selected one.
 */
class StyleIconAdapter : ActionLayerKt.Adapter {
	val values = intArrayOf(0, 1, 2)

	var selectedValue: Int = 1

	private val firstIcon by lazy {
		StateIconDrawable(LineIcon(0), LineIcon(0), LineIcon(0), 0.7f, 0.595f, 0.7f)
	}
	private val secondIcon by lazy {
		StateIconDrawable(LineIcon(1), LineIcon(1), LineIcon(1), 0.7f, 0.595f, 0.7f)
	}
	private val thirdIcon by lazy {
		StateIconDrawable(LineIcon(2), LineIcon(2), LineIcon(2), 0.7f, 0.595f, 0.7f)
	}

	override fun getCount(): Int = values.size
	override fun bindView(view: ImageView, index: Int) {
		val value = values[index]
		// The Int tag is what StyleSelector's click listener reads back and applies as the text's
		// align value.
		view.tag = value
		val icon = when (value) {
			0 -> firstIcon
			1 -> secondIcon
			2 -> thirdIcon
			else -> null
		}
		view.setImageDrawable(icon)
		// Only one view matches, since values holds no duplicates.
		view.isSelected = (selectedValue == value)
	}
}
