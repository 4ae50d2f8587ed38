/*
 * Function object that returns a new, empty Path on every call.
 */
package app.icons2

import android.graphics.Path

object ScratchPathSupplier : () -> Path {

    override fun invoke(): Path {
        return Path()
    }

}
