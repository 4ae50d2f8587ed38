/*
 * Supplies a new empty RectF whenever lazy asks for one.
 */
package app.preview

import android.graphics.RectF

internal object HalfRectFactory : Function0<RectF> {
    override fun invoke(): RectF = RectF()
}
