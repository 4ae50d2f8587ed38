/*
 * Wraps a ua0 views object. On creation it puts a white check-mark icon into views.b, cast to
 * ImageView. setLabelResource writes text into views.c, cast to TextView.
 */
package app.crop2

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.icons2.CheckIcon3
import app.icons2.StateIconDrawable
import com.google.android.gms.internal.ads.ua0

class PlaceholderHolder(views: ua0) {
	val views = views

	init {
		val defaultSelectedIconColor = Color.WHITE
		val ratio = 0.8f
		val ratioCorner = 0.68f
		// The same white check is passed for all three states, so the icon looks identical in
		// each.
		val iconDrawable = StateIconDrawable(
				CheckIcon3(defaultSelectedIconColor),
				CheckIcon3(defaultSelectedIconColor),
				CheckIcon3(defaultSelectedIconColor),
				ratio, ratioCorner, ratio)
		(views.b as ImageView).setImageDrawable(iconDrawable)
	}

	fun setLabelResource(resid: Int) {
		(views.c as TextView).setText(resid)
	}
}
