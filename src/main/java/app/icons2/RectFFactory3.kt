/*
 * Singleton function object; each invoke returns a new, empty RectF.
 */
package app.icons2

import android.graphics.RectF

object RectFFactory3 : () -> RectF {
    override fun invoke(): RectF = RectF()
}
