/*
 * Routes a click by the id it was built with; only id 2 has a branch, and target is cast only
 * there, so other ids ignore the click.
 */
package com.google.android.material.datepicker

import android.view.View
import app.colorpicker.ColorPickerFragment

/** One click listener for several views: id picks the action and the type target must have. */
class n_2(private val id: Int, private val target: Any) : View.OnClickListener {
	override fun onClick(v: View) {
		when (id) {
			// The colour picker's HSV action button passes the colour shown on without closing.
			2 -> (target as ColorPickerFragment).run { colorChangeListener?.onColorChanged(hsvColorPicker!!.currentColor) }
		}
	}
}
