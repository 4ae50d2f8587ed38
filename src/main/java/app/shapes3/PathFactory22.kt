/*
 * Invoking this object as a function returns a new, empty Path on every call.
 */
package app.shapes3

import android.graphics.Path

object PathFactory22 : () -> Path {

    override fun invoke(): Path {
        return Path()
    }
}
