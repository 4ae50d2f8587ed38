/*
 * Returns a new empty Path per invoke; PointedIcon's lazy path uses it.
 */
package app.shapes3

import android.graphics.Path

object PointedPathFactory : Function0<Path> {

    override fun invoke(): Path = Path()
}
