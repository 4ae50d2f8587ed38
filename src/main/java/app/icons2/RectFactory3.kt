/*
 * Returns a new, empty RectF on each call, for use as a lazy initializer.
 */
package app.icons2

import android.graphics.RectF

object RectFactory3: Function0<RectF> {
    override fun invoke(): RectF {
        return RectF()
    }
}
