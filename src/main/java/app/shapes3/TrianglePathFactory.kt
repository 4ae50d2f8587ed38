/*
 * Returns a new empty Path per invoke; TriangleIcon's lazy path uses it.
 */
package app.shapes3

import android.graphics.Path

object TrianglePathFactory : Function0<Path> {

    override fun invoke(): Path = Path()
}
