/*
 * Returns a new RectF with all four coordinates zero on each invoke.
 */
package app.icons2

import android.graphics.RectF

object RectFProvider2 : Function0<RectF> {
    override fun invoke(): RectF {
        return RectF()
    }
}
