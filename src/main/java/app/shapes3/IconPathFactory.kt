/*
 * Supplies a factory that returns a new empty Android Path on each call.
 */
package app.shapes3

import android.graphics.Path

object IconPathFactory : () -> Path {
    override fun invoke(): Path = Path()
}
