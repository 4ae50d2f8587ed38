/*
 * Singleton function object; each invoke returns a new, empty Path.
 */
package app.icons2

import android.graphics.Path

object PathFactory2 : () -> Path {
    override fun invoke(): Path = Path()
}
