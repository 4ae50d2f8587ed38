/*
 * Returns a new PointF at the origin on every invocation.
 */
package app.icons2

import android.graphics.PointF

object PointFFactory : () -> PointF {
    override fun invoke(): PointF = PointF()
}
