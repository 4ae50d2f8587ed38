/*
 * Creates a fresh PointF at the origin on every invocation.
 */
package app.sticker

import android.graphics.PointF

object PointFSupplier : Function0<PointF> {
    override fun invoke() = PointF()
}
