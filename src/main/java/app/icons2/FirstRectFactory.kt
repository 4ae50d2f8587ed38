/*
 * Returns a new empty RectF on each call, fitting Kotlin's lazy initializer.
 */
package app.icons2

import android.graphics.RectF

object FirstRectFactory : () -> RectF {
    override fun invoke() = RectF()
}
