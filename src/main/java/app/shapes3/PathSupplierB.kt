/*
 * Returns a new empty Path on every call; usable as a lazy initializer.
 */
package app.shapes3

import android.graphics.Path

object PathSupplierB : () -> Path {
    override fun invoke(): Path {
        return Path()
    }
}
