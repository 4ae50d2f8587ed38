/*
 * Creates an empty Path on each call; PathShape uses it as the lazy initializer for its cached
 * path.
 */
package app.shape5

import android.graphics.Path

object PathFactory : () -> Path {
	override fun invoke() = Path()
}
