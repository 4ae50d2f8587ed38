/*
 * Returns a new, empty Path on every create() call.
 */
package app.icons2

import android.graphics.Path

object PathFactoryH {
    fun create(): Path {
        return Path()
    }
}
