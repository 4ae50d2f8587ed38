/*
 * Acts as a factory function that yields a new empty Path per call.
 */
package app.shapes3

import android.graphics.Path

object PathSupplier2 : () -> Path {
    override fun invoke(): Path = Path()
}
