/*
 * Singleton function returning a fresh empty RectF on each call.
 */
package app.picker

import android.graphics.RectF

object RectFProvider : () -> RectF {
    override fun invoke(): RectF {
        return RectF()
    }
}
