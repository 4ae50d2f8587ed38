/*
 * Function object whose every call returns a new, empty Path.
 */
package app.shapes3

import android.graphics.Path

object PathFactory5 : () -> Any? {
    override fun invoke(): Any {
        return Path()
    }
}
