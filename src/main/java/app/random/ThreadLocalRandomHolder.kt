/*
 * Returns whatever Random its own ImplStorage yields from get().
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomHolder : RandomProvider() {
	val implStorage: ImplStorage = ImplStorage()

	override fun nextRandom(): Random {
		return implStorage.get()
	}
}
