/*
 * Singleton function returning a fresh empty Rect on each call.
 */
package app.picker

import android.graphics.Rect

object RectProvider : () -> Rect {
    override fun invoke(): Rect {
        return Rect()
    }
}
