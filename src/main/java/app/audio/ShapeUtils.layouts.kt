package app.audio

import android.graphics.RectF

/**
 * The app's own helpers of ShapeUtils (the lazy sentinel and the shorter side of a rect), moved
 * here as they were from ShapeUtils.kt, which holds the rest of that decompiled class and stays
 * out of the build.
 */
class ShapeUtils {
	companion object {
		@JvmField
		val shapeHolderW = ShapeUtils()

		// Length of the shorter side of the rectangle
		@JvmStatic
		fun minSide(rect: RectF): Float {
			// On a tie width() is returned, which then equals height(). width() and height() are
			// right - left and bottom - top, so an unsorted rect gives a negative result.
			return if (rect.width() > rect.height()) rect.height() else rect.width()
		}
	}
}
