/*
 * Builds and returns a fresh empty Path on every call.
 */
package app.icons2

import android.graphics.Path

object TrianglePathFactory : () -> Path {
    override fun invoke(): Path = Path()
}
