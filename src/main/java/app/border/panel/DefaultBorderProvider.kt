/*
 * Supplies border 0's icon: a StateIconDrawable from three new PathPairDrawable instances, built
 * lazily by BorderAdapter.
 */
package app.border.panel

import app.icons2.PathPairDrawable
import app.icons2.StateIconDrawable

object DefaultBorderProvider : () -> StateIconDrawable {
	override fun invoke(): StateIconDrawable {
		return StateIconDrawable(
				PathPairDrawable(),
				PathPairDrawable(),
				PathPairDrawable(),
				0.65f,
				0.5525f,
				0.65f
		)
	}
}
