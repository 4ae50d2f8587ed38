package app.crop2

import android.graphics.PointF

/**
 * Initializer for lazy(); each call returns a new PointF at the origin.
 */
object PointFFactory : () -> PointF {
	override fun invoke(): PointF {
		return PointF()
	}
}
