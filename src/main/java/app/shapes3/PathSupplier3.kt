/*
 * Function object that returns a fresh empty Path on every call.
 */
package app.shapes3

import android.graphics.Path

object PathSupplier3 : () -> Path {
    override fun invoke(): Path {
        return Path()
    }
}
