/*
 * Each call yields a brand-new empty Path, for use as a lazy initializer.
 */
package app.icons2

import android.graphics.Path

object LinePathFactory3: () -> Path {
	override fun invoke(): Path {
		return Path()
	}
}
