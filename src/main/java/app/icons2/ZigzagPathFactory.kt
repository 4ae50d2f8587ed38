/*
 * Returns a new empty Path on each call, fitting Kotlin's lazy initializer.
 */
package app.icons2

import android.graphics.Path

object ZigzagPathFactory : () -> Path {
    override fun invoke() = Path()
}
