/*
 * Supplies a new, empty android.graphics.Path each time it is invoked.
 */
package app.shapes3

import android.graphics.Path

object BlankPathSupplier : () -> Path {
    override fun invoke(): Path {
        return Path()
    }
}
