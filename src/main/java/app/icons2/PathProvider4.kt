/*
 * Returns a new, empty Path on each invoke, as a Function0<Path> factory.
 */
package app.icons2

import android.graphics.Path

object PathProvider4 : Function0<Path> {
    override fun invoke(): Path {
        return Path()
    }
}
