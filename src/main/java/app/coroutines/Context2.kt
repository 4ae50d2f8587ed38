/*
 * Defines a key-indexed set of elements that can be combined, queried, folded and shrunk; each
 * element is itself a one-entry context.
 */
package app.coroutines

interface Context2 {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: Function2<R, Element, R>): R

    /**
     * Adding folds the right side's elements into this one, so on a duplicate key the added
     * element replaces the existing one.
     */
    operator fun plus(context: Context2): Context2 =
        if (context === EmptyContext) this else context.fold(this, PlusAccumulator)

    fun minusKey(key: Key<*>): Context2

    interface Key<E : Element>

    interface Element : Context2 {
        val key: Key<*>

        override fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        override fun minusKey(key: Key<*>): Context2 =
            if (this.key == key) EmptyContext else this
    }
}
