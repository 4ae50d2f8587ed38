package app.crop3

import android.graphics.RectF

/**
 * Creates a new empty RectF on each call, for use as a factory function.
 */
internal object RectFFactory2 : () -> RectF {
	override fun invoke() = RectF()
}
