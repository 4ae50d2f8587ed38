/*
 * Singleton context with no elements: lookups return null, fold returns the initial value
 * unchanged, adding returns the other context, and its hash is zero.
 */
package app.coroutines

import java.io.Serializable

import app.coroutines.Context2.Element
import app.coroutines.Context2.Key

object EmptyContext : Context2, Serializable {
    override fun <E : Element> get(key: Key<E>): E? = null
    override fun <R> fold(initial: R, operation: Function2<R, Element, R>): R = initial
    override fun plus(context: Context2): Context2 = context
    override fun minusKey(key: Key<*>): Context2 = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
