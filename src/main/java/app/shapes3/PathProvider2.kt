/*
 * Each invoke creates a new, empty Path, so no instance is shared.
 */
package app.shapes3

import android.graphics.Path

object PathProvider2 : () -> Path {
    override fun invoke(): Path = Path()
}
