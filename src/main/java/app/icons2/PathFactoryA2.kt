/*
 * Returns a new, empty Path object each time it is called.
 */
package app.icons2

import android.graphics.Path

object PathFactoryA2 {
    fun create() = Path()
}
