/*
 * A vertical LinearLayout that stacks an icon above a single-line, end-ellipsized white label.
 * Both constructors build the same layout. The icon and label properties are initialized after the
 * super call but before either constructor body runs, so the bodies can style and add them even
 * though they are declared below.
 */
package com.fenleza.common.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class ImgLabelBtnKt : LinearLayout {
	constructor(context: Context) : super(context) {
		// A zero height with weights 8 and 3 splits the height 8/11 to the icon and 3/11 to the
		// label, e.g. 110px gives 80 and 30.
		val iconParam = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				0,
				8f)
		val labelParam = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				0,
				3f)

		this.orientation = LinearLayout.VERTICAL
		this.label.setTextColor(0xFFFFFFFF.toInt())
		this.label.isSingleLine = true
		this.label.ellipsize = TextUtils.TruncateAt.END
		this.label.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
		// The alpha byte of this color is zero, so the label background draws as transparent.
		this.label.setBackgroundColor(0xFFFFFF)
		this.label.gravity = Gravity.CENTER_HORIZONTAL

		this.addView(icon, iconParam)
		this.addView(label, labelParam)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		val iconParam = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				0,
				8f)
		val labelParam = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				0,
				3f)

		this.orientation = LinearLayout.VERTICAL
		this.label.setTextColor(0xFFFFFFFF.toInt())
		this.label.isSingleLine = true
		this.label.ellipsize = TextUtils.TruncateAt.END
		this.label.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
		this.label.setBackgroundColor(0xFFFFFF)
		this.label.gravity = Gravity.CENTER_HORIZONTAL

		this.addView(icon, iconParam)
		this.addView(label, labelParam)
	}

	/**
	 * Created from the context passed to whichever constructor ran.
	 */
	val icon = ImageView(context)
	val label = TextView(context)
}
