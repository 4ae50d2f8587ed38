/*
 * Supplies a fresh empty Path per invocation, suited to seeding a lazy cache.
 */
package app.icons2

import android.graphics.Path

object ClosePathFactory: () -> Path {
	override fun invoke(): Path {
		return Path()
	}
}
