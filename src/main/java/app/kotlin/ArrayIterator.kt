/*
 * Iterates an array by index. A call to next past the end leaves index unchanged and throws
 * NoSuchElementException, and remove always throws.
 */
package app.kotlin

import java.util.NoSuchElementException

class ArrayIterator<T>(val array: Array<T>) : MutableIterator<T> {
    var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
