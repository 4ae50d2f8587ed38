/*
 * Supplies a new empty RectF on every call, for lazy initialization.
 */
package app.icons2

import android.graphics.RectF

object BoundsRectFactory2 : (() -> RectF) {
    override fun invoke() = RectF()
}
