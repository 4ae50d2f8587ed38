/*
 * Returns a new empty Path per call; serves as lazy initializer.
 */
package app.shape2

import android.graphics.Path

object BlobPathFactory : () -> Path {
    override fun invoke(): Path {
        return Path()
    }
}
