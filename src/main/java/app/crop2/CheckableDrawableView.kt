/*
 * Image view implementing Checkable that shows one of two drawables and swaps them on setChecked
 * or toggle. It starts unchecked with the unchecked drawable shown.
 */
package app.crop2

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import app.icons2.StateIconDrawable

class CheckableDrawableView(
    context: Context,
    uncheckedDrawable: StateIconDrawable,
    checkedDrawable: StateIconDrawable
) : AppCompatImageView(context), Checkable {
	private var checked = false
	val uncheckedDrawable: Drawable = uncheckedDrawable
	val checkedDrawable: Drawable = checkedDrawable
	override fun isChecked() = checked
	override fun setChecked(checked: Boolean) {
		this.checked = checked
		// The drawable is reassigned on every call, even when the state does not change.
		setImageDrawable(if (checked) checkedDrawable else uncheckedDrawable)
	}
	override fun toggle() = setChecked(!checked)

	init {
		setImageDrawable(uncheckedDrawable)
	}
}
