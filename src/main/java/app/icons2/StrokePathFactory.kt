/*
 * Each invocation returns its own new, empty Path instance.
 */
package app.icons2

import android.graphics.Path

object StrokePathFactory : () -> Path {
    override fun invoke(): Path = Path()
}
