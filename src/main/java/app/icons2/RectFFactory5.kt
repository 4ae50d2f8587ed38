/*
 * Returns a new RectF with all four edges at zero on every create() call.
 */
package app.icons2

import android.graphics.RectF

object RectFFactory5 {
    fun create(): RectF {
        return RectF()
    }
}
