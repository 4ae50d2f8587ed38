package app.lazy

import java.io.Serializable

/**
 * Holds either a value or a [Failure] wrapping a [Throwable].
 */
@JvmInline
public value class Result<out T>(internal val value: Any?) : Serializable {

	/**
	 * Gives the exception only when the value is a Failure. Any other value, null included, gives
	 * null.
	 */
	public fun exceptionOrNull(): Throwable? =
		when (value) {
			is Failure -> value.exception
			else -> null
		}

	/**
	 * Represents a failure
	 */
	public class Failure(
			public val exception: Throwable
	) : Serializable {
		override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
		override fun hashCode(): Int = exception.hashCode()
		override fun toString(): String = "Failure($exception)"
	}
}
