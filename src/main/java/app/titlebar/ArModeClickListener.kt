/*
 * Dispatches a title-bar click by id: id 1 treats target as a ColorPickerFragment and toggles its
 * mode, and other ids do nothing.
 */
package app.titlebar

import android.view.View
import app.colorpicker.ColorPickerFragment

/** One click listener for several title bars: id picks the action and the type target must have. */
class ArModeClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
	override fun onClick(v: View) {
		when (id) {
			// The colour picker's title switches between the HSV and the HEX panel.
			1 -> (target as ColorPickerFragment).run {
				// Any mode other than DEFAULT_MODE returns to it, and DEFAULT_MODE switches to 1.
				setMode(if (mode == ColorPickerFragment.DEFAULT_MODE) 1 else ColorPickerFragment.DEFAULT_MODE)
			}
		}
	}
}
