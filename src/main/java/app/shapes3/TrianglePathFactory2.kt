/*
 * Returns a new empty Path on every invoke; CrossIcon's lazy path uses it.
 */
package app.shapes3

import android.graphics.Path

object TrianglePathFactory2: Function0<Path> {

    override fun invoke(): Path {
        return Path()
    }
}
