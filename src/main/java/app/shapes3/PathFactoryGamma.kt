/*
 * Creates one new empty Path per invoke, usable as a Function0.
 */
package app.shapes3

import android.graphics.Path

object PathFactoryGamma : Function0<Path> {

    override fun invoke(): Path = Path()
}
