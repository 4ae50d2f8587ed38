/*
 * Returns a new, empty RectF each time it is invoked.
 */
package app.icons2

import android.graphics.RectF

internal object RectFactory4 : Function0<RectF> {
	override fun invoke(): RectF =
		RectF()
}
