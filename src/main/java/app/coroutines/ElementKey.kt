/*
 * A key linked to a base key, exposing the root of the key chain as topKey and a cast from
 * elements.
 */
package app.coroutines

import app.coroutines.Context2.Element
import app.coroutines.Context2.Key

internal abstract class ElementKey<B : Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: Function1<Element, E>
) : Key<E> {
    val topKey: Key<*> = if (baseKey is ElementKey<*, *>) baseKey.topKey else baseKey

    fun tryCast(element: Element): E? = safeCast(element)
}
