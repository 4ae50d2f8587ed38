/*
 * Produces a new zero-sized RectF whenever it is called.
 */
package app.icons2

import android.graphics.RectF

object RectFactory : () -> RectF {
    override fun invoke(): RectF = RectF()
}
