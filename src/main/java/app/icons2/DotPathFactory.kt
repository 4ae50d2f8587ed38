/*
 * Creates a new, empty Path each time it is invoked.
 */
package app.icons2

import android.graphics.Path

object DotPathFactory : () -> Path {

    override fun invoke(): Path = Path()
}
