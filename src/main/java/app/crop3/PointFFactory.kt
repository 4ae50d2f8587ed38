/*
 * Creates a new PointF at the origin on each call, for use as a factory.
 */
package app.crop3

import android.graphics.PointF

object PointFFactory : () -> PointF {
	override fun invoke() = PointF()
}
