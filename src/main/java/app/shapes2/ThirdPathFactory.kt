/*
 * Supplies a new, empty Path on each call, for lazy path fields.
 */
package app.shapes2

import android.graphics.Path

internal object ThirdPathFactory : () -> Path {
	override fun invoke(): Path {
		return Path()
	}
}
