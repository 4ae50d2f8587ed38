/*
 * Creates a new ListIcon built with Color.WHITE on each call, for lazy initialization.
 */
package app.icons2

import android.graphics.Color

object TintedIconFactory : (() -> ListIcon) {
    override fun invoke() = ListIcon(Color.WHITE)
}
