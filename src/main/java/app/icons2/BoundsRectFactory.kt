/*
 * Returns a newly created empty RectF each time it is invoked.
 */
package app.icons2

import android.graphics.RectF

object BoundsRectFactory : () -> RectF {
    override fun invoke(): RectF = RectF()
}
