/*
 * Returns a new empty Path on every invoke, fit for a lazy initializer.
 */
package app.shapes3

import android.graphics.Path

object RectPathFactory : Function0<Path> {

    override fun invoke(): Path {
        return Path()
    }
}
