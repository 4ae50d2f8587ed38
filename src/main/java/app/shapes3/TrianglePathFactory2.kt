package app.shapes3

import android.graphics.Path
import app.func.Function0

/**
 * Returns a new empty Path on each call; CrossIcon uses it to initialise its lazy path.
 */
object TrianglePathFactory2: Function0<Path> {

    override fun create(): Path {
        return Path()
    }
}
