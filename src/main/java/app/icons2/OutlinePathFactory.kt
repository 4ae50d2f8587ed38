/*
 * Supplies a new empty Path on every call, for lazy initialization.
 */
package app.icons2

import android.graphics.Path

object OutlinePathFactory : (() -> Path) {
    override fun invoke() = Path()
}
