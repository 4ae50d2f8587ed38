/*
 * Computes a value lazily, at most once, using ShapeUtils.shapeHolderW as the unset marker.
 * getValue reads the volatile field first and locks only while the marker remains. Under the lock
 * it runs the initializer, stores the result and drops the initializer.
 */
package app.lazy

import app.audio.ShapeUtils
import java.io.Serializable

class SynchronizedLazyImpl<T>(@JvmField var initializer: (() -> T)?) : Serializable {
	@Volatile @JvmField var value: Any? = ShapeUtils.shapeHolderW
	@JvmField val lock: Any = this

	fun getValue(): T {
		val _v1 = value
		if (_v1 !== ShapeUtils.shapeHolderW) {
			@Suppress("UNCHECKED_CAST")
			return _v1 as T
		}

		return synchronized(lock) {
			var _v2 = value
			if (_v2 === ShapeUtils.shapeHolderW) {
				_v2 = initializer!!()
				value = _v2
				initializer = null
			}
			@Suppress("UNCHECKED_CAST")
			(_v2 as T)
		}
	}

	override fun toString(): String = if (value !== ShapeUtils.shapeHolderW) getValue().toString() else "Lazy value not initialized yet."
}
