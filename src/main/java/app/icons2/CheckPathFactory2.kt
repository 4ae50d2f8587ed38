/*
 * Returns a new, empty Path on each call, for use as a lazy initializer.
 */
package app.icons2

import android.graphics.Path
import kotlin.jvm.functions.Function0

object CheckPathFactory2: Function0<Path> {
    override fun invoke(): Path {
        return Path()
    }
}
