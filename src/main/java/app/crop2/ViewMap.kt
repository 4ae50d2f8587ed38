/*
 * Looks up objects by View key in a HashMap, using the View's equals and hashCode.
 */
package app.crop2

import android.view.View

/**
 * Viewをキーにして、対応するオブジェクトを取得する仕組み。
 */
class ViewMap<E> {
	private val views = HashMap<View, E>()

	operator fun set(view:View, obj:E) = put(view, obj)

	fun put(view:View, obj:E) {
		views[view] = obj
	}

	operator fun get(view:View): E? {
		// On an empty map this returns null, the same result as a missed key.
		return if (views.size > 0) {
			views[view]
		} else {
			null
		}
	}

	fun clear() {
		views.clear()
	}

	/**
	 * Same as clear; kept as a second name for it.
	 */
	fun release() = clear()
}
