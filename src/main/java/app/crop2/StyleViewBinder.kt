/*
 * Puts a triangle-corner state drawable on the icon at construction: black for the first state,
 * white for the other two. setLabelText sets the label from a string resource id. Both casts throw
 * if the views are not ImageView and TextView.
 */
package app.crop2

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.icons2.ButtonStateDrawable
import app.icons2.TriangleCornerIcon
import w2.StyleItemViews

class StyleViewBinder(
	val views: StyleItemViews
) {
	init {
		(views.icon as ImageView).setImageDrawable(ButtonStateDrawable(
			TriangleCornerIcon(Color.BLACK),
			TriangleCornerIcon(Color.WHITE),
			TriangleCornerIcon(Color.WHITE)
		))
	}

	fun setLabelText(id: Int) {
		(views.label as TextView).setText(id)
		(views.label as TextView).invalidate()
	}
}
