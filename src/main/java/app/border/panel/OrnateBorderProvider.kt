/*
 * Supplies border 1's icon: a StateIconDrawable from three new MultiPathIcon instances, built
 * lazily by BorderAdapter.
 */
package app.border.panel

import app.icons2.MultiPathIcon
import app.icons2.StateIconDrawable

object OrnateBorderProvider : () -> StateIconDrawable {

	override fun invoke(): StateIconDrawable {
		return StateIconDrawable(
			MultiPathIcon(),
			MultiPathIcon(),
			MultiPathIcon(),
				0.65f,
				0.5525f,
				0.65f
		)
	}
}
