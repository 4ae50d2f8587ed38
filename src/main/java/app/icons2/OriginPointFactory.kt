/*
 * Returns a new PointF at the origin on each call, fitting Kotlin's lazy initializer.
 */
package app.icons2

import android.graphics.PointF

object OriginPointFactory : () -> PointF {
    override fun invoke() = PointF()
}
