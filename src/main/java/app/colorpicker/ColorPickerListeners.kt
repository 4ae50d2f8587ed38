/*
 * Click listeners that dispatch on an integer id and cast their untyped target to
 * ColorPickerFragment, plus the helper that turns the typed hex text into a colour.
 */
package app.colorpicker

import android.view.View
import android.widget.Toast

/** The hex panel's apply button: confirms the typed colour to the host. */
class HexInputClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
	override fun onClick(v: View) {
		// Only id 0 acts. Any other id ignores the click, and the target is cast only in that
		// branch.
		when (id) {
			0 -> (target as ColorPickerFragment).run { hexColor()?.let { colorChangeListener?.onColorConfirmed(it) } }
		}
	}
}

/** The hex panel's action button: passes the typed colour on without closing the picker. */
class HexInputActionListener(private val id: Int, private val target: Any) : View.OnClickListener {
	override fun onClick(v: View) {
		when (id) {
			0 -> (target as ColorPickerFragment).run { hexColor()?.let { colorChangeListener?.onColorChanged(it) } }
		}
	}
}

/** The HSV panel's apply button: confirms the colour shown to the host. */
class HsvPickerClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
	override fun onClick(v: View) {
		when (id) {
			0 -> (target as ColorPickerFragment).run { colorChangeListener?.onColorConfirmed(hsvColorPicker!!.currentColor) }
		}
	}
}

/** The hex panel's colour, opaque; null, with a toast, until all six digits are typed. */
internal fun ColorPickerFragment.hexColor(): Int? {
	val hex = hexInput!!.hexText
	// Sets the alpha byte to full, so "1A2B3C" becomes 0xFF1A2B3C; any length other than six falls
	// through to null.
	if (hex.length == 6) return 0xFF000000.toInt() or hex.toInt(16)
	// Cancelling the previous toast first keeps repeated taps from stacking messages.
	toast?.cancel()
	toast = Toast.makeText(requireContext(), "HEX: 6 digits", Toast.LENGTH_SHORT).also { it.show() }
	return null
}
