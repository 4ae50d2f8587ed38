/*
 * Singleton function object; each invoke returns a new, empty Path.
 */
package app.icons2

import android.graphics.Path

object CurvePathFactory : () -> Path {
    override fun invoke(): Path = Path()
}
