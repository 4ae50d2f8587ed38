package app.crop3

import android.graphics.Rect

/**
 * Creates a new empty Rect on each call, for use as a factory function.
 */
internal object RectFactory : () -> Rect {
	override fun invoke() = Rect()
}
