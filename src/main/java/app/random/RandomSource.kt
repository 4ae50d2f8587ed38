/*
 * Abstract integer source; DefaultRandomSource ignores its seed and forwards both calls to SYSTEM
 * from SystemRandomHolder.
 */
package app.random

import java.io.Serializable
import suppression.SystemRandomHolder

abstract class RandomSource {
	abstract fun nextInt(): Int

	abstract fun nextPositiveInt(): Int

	class DefaultRandomSource(seed: Int) : RandomSource(), Serializable {
		override fun nextInt(): Int {
			return SYSTEM.nextInt()
		}

		override fun nextPositiveInt(): Int {
			return SYSTEM.nextPositiveInt()
		}
	}

	companion object {
		/**
		 * DEFAULT is built before SYSTEM, but it reads SYSTEM only when a method is called.
		 */
		val DEFAULT = DefaultRandomSource(0)
		val SYSTEM = SystemRandomHolder.instance.systemSource()
	}
}
