/*
 * Function object that returns a new, empty RectF on every call.
 */
package app.icons2

import android.graphics.RectF

object BoundsSupplier2 : () -> RectF {

    override fun invoke(): RectF {
        return RectF()
    }

}
