/*
 * Returns a new empty Path on each call, never a shared instance.
 */
package app.icons2

import android.graphics.Path

object ArrowPathSupplier : () -> Path {
    override fun invoke(): Path {
        return Path()
    }
}
