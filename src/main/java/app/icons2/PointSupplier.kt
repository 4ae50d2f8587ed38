/*
 * Returns a new PointF at the origin on each call, never shared.
 */
package app.icons2

import android.graphics.PointF

object PointSupplier : () -> PointF {
    override fun invoke(): PointF {
        return PointF()
    }
}
