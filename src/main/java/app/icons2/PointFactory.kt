/*
 * Factory function object; each invocation returns a new PointF at the origin.
 */
package app.icons2

import android.graphics.PointF

object PointFactory : () -> PointF {
    override fun invoke() = PointF()
}
