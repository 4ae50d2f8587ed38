/*
 * Returns a new PointF at (0, 0) on every create() call.
 */
package app.icons2

import android.graphics.PointF

object PointFFactoryB {
    fun create(): PointF {
        return PointF()
    }
}
