/*
 * Returns a new empty Path per call; TriangleIcon uses it as a lazy initializer.
 */
package app.shapes3

import android.graphics.Path

object PathSupplierC2 : () -> Path {
    override fun invoke() : Path {
        return Path()
    }
}
