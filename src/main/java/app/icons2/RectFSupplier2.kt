/*
 * A function object that returns a new empty RectF on every call.
 */
package app.icons2

import android.graphics.RectF

object RectFSupplier2 : () -> RectF {
    override fun invoke(): RectF {
        return RectF()
    }
}
