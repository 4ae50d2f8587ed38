/*
 * Abstract clip holder: setRect stores a copy of the given Rect, or null; subclasses supply
 * getKind and copy.
 */
package app.crop3

import android.graphics.Rect

abstract class ClipRectHolder {
	@JvmField
	var rect: Rect? = Rect()

	abstract fun getKind(): Int

	fun setRect(rect: Rect?) {
		if (rect != null) {
			this.rect = Rect(rect)
		} else {
			this.rect = null
		}
	}

	abstract fun copy(): ClipRectHolder
}
