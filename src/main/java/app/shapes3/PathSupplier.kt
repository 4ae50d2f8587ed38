/*
 * Returns a new, empty Path each time it is invoked.
 */
package app.shapes3

import android.graphics.Path

object PathSupplier : () -> Path {

	override fun invoke(): Path {
		return Path()
	}

}
