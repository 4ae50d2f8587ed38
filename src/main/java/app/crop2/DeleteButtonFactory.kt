/*
 * Function object that returns a new RotatedCrossIcon for each lazy delegate.
 */
package app.crop2

import app.icons2.RotatedCrossIcon

object DeleteButtonFactory : () -> RotatedCrossIcon {
	override fun invoke(): RotatedCrossIcon {
		return RotatedCrossIcon()
	}
}
