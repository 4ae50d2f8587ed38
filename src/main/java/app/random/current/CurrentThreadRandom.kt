/*
 * A RandomProvider backed by ThreadLocalRandom.current(), so each calling thread gets its own
 * generator.
 */
package app.random.current

import app.random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class CurrentThreadRandom : RandomProvider() {
	override fun nextRandom(): Random {
		return ThreadLocalRandom.current()
	}
}
