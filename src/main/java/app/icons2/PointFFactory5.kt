/*
 * Returns a new PointF at the origin each time it is called.
 */
package app.icons2

import android.graphics.PointF

object PointFFactory5 {
    fun create() = PointF()
}
