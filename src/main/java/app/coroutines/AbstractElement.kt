/*
 * Base for a single-element context: the key is fixed at construction, get and minusKey match only
 * that key, and fold applies the operation exactly once to the element itself.
 */
package app.coroutines

import app.coroutines.Context2.Element
import app.coroutines.Context2.Key

abstract class AbstractElement(key: Key<*>) : Element {
    final override val key: Key<*> = key

    override fun <E : Element> get(key: Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (this.key == key) this as E else null

    final override fun <R> fold(initial: R, operation: Function2<R, Element, R>): R =
        operation(initial, this)

    override fun minusKey(key: Key<*>): Context2 =
        if (this.key == key) EmptyContext else this
}
