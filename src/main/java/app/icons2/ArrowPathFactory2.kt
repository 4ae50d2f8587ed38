/*
 * Returns a new, empty Path on each call, for use as a lazy initializer.
 */
package app.icons2

import android.graphics.Path

object ArrowPathFactory2: Function0<Path> {
    override fun invoke(): Path {
        return Path()
    }
}
