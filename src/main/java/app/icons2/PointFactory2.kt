/*
 * Produces a new PointF at (0, 0) on each call, usable as a lazy initializer.
 */
package app.icons2

import android.graphics.PointF

object PointFactory2: () -> PointF {
	override fun invoke(): PointF {
		return PointF()
	}
}
