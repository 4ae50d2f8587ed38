/*
 * Supplies a new empty Path on each call, for lazy initialization.
 */
package app.shapes3

import android.graphics.Path

object PathProvider : () -> Path {
    override fun invoke(): Path {
        return Path()
    }
}
