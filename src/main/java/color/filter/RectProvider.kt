/*
 * Supplies a new empty Rect on each call, for lazy initialization.
 */
package color.filter

import android.graphics.Rect

object RectProvider : () -> Rect {
    override fun invoke(): Rect {
        return Rect()
    }
}
