/*
 * A function object that returns a new PointF at (0, 0) on every call.
 */
package app.icons2

import android.graphics.PointF

object PointFSupplier : () -> PointF {
    override fun invoke(): PointF {
        return PointF()
    }
}
