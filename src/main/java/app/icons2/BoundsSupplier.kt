/*
 * Returns a new empty RectF on each call, never a shared instance.
 */
package app.icons2

import android.graphics.RectF

object BoundsSupplier : () -> RectF {
    override fun invoke(): RectF {
        return RectF()
    }
}
