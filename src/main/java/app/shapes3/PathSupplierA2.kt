/*
 * Creates and returns a new empty Path each time it is invoked.
 */
package app.shapes3

import android.graphics.Path

object PathSupplierA2 : () -> Path {
    override fun invoke() : Path {
        return Path()
    }
}
