/*
 * Hands out a newly allocated, empty Path on each call.
 */
package app.icons2

import android.graphics.Path

object ScalePathFactory : () -> Path {
    override fun invoke(): Path = Path()
}
