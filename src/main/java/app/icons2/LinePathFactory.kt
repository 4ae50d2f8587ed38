/*
 * Supplies a fresh empty Path per call, as a () -> Path function.
 */
package app.icons2

import android.graphics.Path

object LinePathFactory : () -> Path {
    override fun invoke(): Path = Path()
}
