/*
 * A function object that returns a new empty Path on every call.
 */
package app.icons2

import android.graphics.Path

object PathSupplier4 : () -> Path {
    override fun invoke(): Path {
        return Path()
    }
}
