package app.icons2

import android.graphics.Path

/**
 * Every invocation creates a separate, empty Path.
 */
object LinePathFactory2 : () -> Path {
    override fun invoke(): Path = Path()
}
