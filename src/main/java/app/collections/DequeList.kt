/*
 * Implements List removal and size directly on CircularDeque's ring buffer by casting this, so any
 * subclass must also be a CircularDeque. removeAt clears the last slot directly, hands index 0 to
 * removeFirst, and for middle positions shifts one side of the buffer over the gap before clearing
 * the freed end slot.
 */
package app.collections

import app.util.lastIndex
import java.util.AbstractList
import java.util.NoSuchElementException

abstract class DequeList<E> : AbstractList<E>() {

	/**
	 * If a subclass is not a CircularDeque, the cast throws ClassCastException on every size read.
	 */
	final override val size: Int
		get() = (this as CircularDeque<*>).count

	// Removes the element and closes the gap by shifting the shorter side of the ring buffer.
	final override fun removeAt(index: Int): E {
		val deque = this as CircularDeque<*>
		val count = deque.count
		if (index < 0 || index >= count) {
			throw IndexOutOfBoundsException("index: $index, size: $count")
		}
		val removed: Any?
		if (index == lastIndex(deque)) {
			if (deque.isEmpty()) {
				throw NoSuchElementException("ArrayDeque is empty.")
			}
			val head = deque.head
			val last = deque.physicalIndex(lastIndex(deque) + head)
			val elements = deque.elements
			removed = elements[last]
			elements[last] = null
			deque.count--
		} else if (index == 0) {
			removed = deque.removeFirst()
		} else {
			val target = deque.physicalIndex(deque.head + index)
			val elements = deque.elements
			removed = elements[target]
			// With count 10, index 3 is below 5, so the head side moves right; index 7 moves the
			// tail side left.
			if (index < deque.count shr 1) {
				val head = deque.head
				if (target >= head) {
					copyRange(head + 1, head, target, elements, elements)
				} else {
					// Target lies before head after wrapping: shift slots 0 until target right,
					// move the array's last slot into 0, then shift head onward right.
					copyRange(1, 0, target, elements, elements)
					val current = deque.elements
					current[0] = current[current.size - 1]
					val currentHead = deque.head
					copyRange(currentHead + 1, currentHead, current.size - 1, current, current)
				}
				val current = deque.elements
				val oldHead = deque.head
				current[oldHead] = null
				deque.head = deque.incrementIndex(oldHead)
			} else {
				val head = deque.head
				val last = deque.physicalIndex(lastIndex(deque) + head)
				if (target <= last) {
					val current = deque.elements
					copyRange(target, target + 1, last + 1, current, current)
				} else {
					val current = deque.elements
					// Mirror of the head case: shift the array end left, carry slot 0 to the last
					// slot, then shift 0 through last left.
					copyRange(target, target + 1, current.size, current, current)
					val wrapped = deque.elements
					wrapped[wrapped.size - 1] = wrapped[0]
					copyRange(0, 1, last + 1, wrapped, wrapped)
				}
				// The tail moved left by one, so its old last slot is now a duplicate and is
				// cleared.
				deque.elements[last] = null
			}
			deque.count--
		}
		@Suppress("UNCHECKED_CAST")
		return removed as E
	}
}
