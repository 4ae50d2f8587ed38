/*
 * Adapts a SourceSequence to Iterable; each iterator() call delegates to the stored source.
 */
package app.iteration

import sequences.SourceSequence

class IterableWrapper(source: SourceSequence) : Iterable<Any?> {
    @JvmField
    val source: ItemSequence<*> = source

    override fun iterator(): Iterator<Any?> = source.iterator()
}
