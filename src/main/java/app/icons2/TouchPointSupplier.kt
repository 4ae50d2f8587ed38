/*
 * Function object that returns a new, empty PointF on every call.
 */
package app.icons2

import android.graphics.PointF

object TouchPointSupplier : () -> PointF {

    override fun invoke(): PointF {
        return PointF()
    }

}
