/*
 * Pairs a stroke width with a shadow radius of 0.3 times it (10 gives 3) and an anti-aliased fill
 * paint.
 */
package app.crop3

import android.graphics.Paint
import app.paint.PaintUtils

class StrokeStyle constructor(val strokeWidth: Float) {
	val paint: Paint
	val shadowRadius: Float

	init {
		shadowRadius = strokeWidth * 0.3F
		paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			style = Paint.Style.FILL
			PaintUtils.setColor(this, 0x88ff0000)
		}
	}
}
