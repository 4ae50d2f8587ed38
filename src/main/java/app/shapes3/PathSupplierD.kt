/*
 * Returns a new empty Path per call; ArrowIcon uses it as a lazy initializer.
 */
package app.shapes3

import android.graphics.Path

object PathSupplierD : () -> Path {
    override fun invoke() : Path {
        return Path()
    }
}
