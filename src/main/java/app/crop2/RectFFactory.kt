package app.crop2

import android.graphics.RectF

/**
 * Initializer for lazy(); each call returns a new empty RectF.
 */
object RectFFactory : () -> RectF {
	override fun invoke(): RectF {
		return RectF()
	}
}
