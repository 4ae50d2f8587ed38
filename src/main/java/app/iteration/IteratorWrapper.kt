/*
 * Presents one iterator as an ItemSequence; every iterator() call shares it, so it iterates once.
 */
package app.iteration

class IteratorWrapper(@JvmField val source: Iterator<Any>) : ItemSequence<Any> {
    override fun iterator(): Iterator<Any> = source
}
