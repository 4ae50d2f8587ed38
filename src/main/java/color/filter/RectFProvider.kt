/*
 * Supplies a new empty RectF on each call, for lazy initialization.
 */
package color.filter

import android.graphics.RectF

object RectFProvider : () -> RectF {
    override fun invoke(): RectF {
        return RectF()
    }
}
