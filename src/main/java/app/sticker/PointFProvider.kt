/*
 * A factory that returns a new zeroed PointF on each call.
 */
package app.sticker

import android.graphics.PointF

object PointFProvider : Function0<PointF> {
    override fun invoke(): PointF = PointF()
}
