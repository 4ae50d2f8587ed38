/*
 * Stores a context as a chain of nodes, each pairing the newest element with the rest on its left
 * and ending in a bare element. Lookups walk newest-first, fold visits oldest-first, removal
 * rebuilds only the nodes above the removed element, and equality ignores order.
 */
package app.coroutines

import java.io.Serializable

import app.coroutines.Context2.Element
import app.coroutines.Context2.Key

internal class CombinedContext(
    private val element: Element,
    private val left: Context2
) : Context2, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // Checking element before left means the newest entry for a key wins, and the loop
            // avoids recursion on long chains.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: Function2<R, Element, R>): R =
        operation(left.fold(initial, operation), element)

    /**
     * Returns this context without the element stored under [key].
     */
    override fun minusKey(key: Key<*>): Context2 {
        // Keys are unique in the chain because PlusAccumulator removes a key before adding it, so
        // left needs no further search.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // Collapsing to the bare element means no node wraps EmptyContext, which containsAll
            // relies on when it casts the end of the chain.
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }


    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size() == size() &&
                other.containsAll(this)
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    private fun size(): Int {
        var cur = this
        // Starts at two because a node holds its element plus a non-empty left; for example, (C,
        // (B, A)) gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("", ToStringAccumulator) + "]"
}
