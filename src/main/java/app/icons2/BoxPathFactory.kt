/*
 * Singleton function object; each invoke returns a new, empty Path.
 */
package app.icons2

import android.graphics.Path

object BoxPathFactory : () -> Path {
    override fun invoke(): Path = Path()
}
