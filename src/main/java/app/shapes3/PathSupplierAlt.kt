package app.shapes3

import android.graphics.Path

/**
 * Path supplier object for icon shape lazy initialization
 */
object PathSupplierAlt : () -> Path {

	/**
	 * Returns a fresh Path on every call. No instance is cached.
	 */
	override fun invoke(): Path {
		return Path()
	}

}
