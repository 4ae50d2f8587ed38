/*
 * Lazy initializer that returns a new empty RectF on each call.
 */
package app.preview

import android.graphics.RectF

internal object BoundsRectFactory : Function0<RectF> {
    override fun invoke(): RectF = RectF()
}
