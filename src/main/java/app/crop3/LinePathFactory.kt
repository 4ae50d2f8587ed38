/*
 * Creates a new empty Path on each call, usable as a lazy initializer.
 */
package app.crop3

import android.graphics.Path

object LinePathFactory : () -> Path {
	override fun invoke() = Path()
}
