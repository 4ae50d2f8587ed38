/*
 * Produces a fresh, empty Path whenever it is invoked.
 */
package app.icons2

import android.graphics.Path

internal object CheckPathFactory3 : Function0<Path> {
	override fun invoke(): Path =
		Path()
}
