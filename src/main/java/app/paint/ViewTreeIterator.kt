package app.paint

import android.view.ViewGroup

/**
 * Depth-first iterator over a view tree that descends into every child [ViewGroup].
 */
class ViewTreeIterator<out T : Any>(rootIterator: ViewGroupChildIterator) : Iterator<T> {

    @Suppress("UNCHECKED_CAST")
    private var current: Iterator<T> = rootIterator as Iterator<T>

    private val pendingStack = mutableListOf<Iterator<T>>()

    /**
     * A level is only on the stack while it has more children, so an empty current means the whole
     * tree has been walked.
     */
    override fun hasNext(): Boolean {
        return current.hasNext()
    }

    /**
     * Yields every view below the root depth-first, parent before children; the root itself is
     * never yielded.
     */
    override fun next(): T {
        val view = current.next()
        @Suppress("UNCHECKED_CAST")
        val nextIterator = (view as? ViewGroup)?.let { ViewGroupChildIterator(it) as Iterator<T> }

        when {
            // A child group with no children is yielded but not pushed, so the loop below can
            // climb straight away.
            nextIterator?.hasNext() == true -> {
                // Push before switching so that climbing back resumes at the next sibling of this
                // group.
                pendingStack += current
                current = nextIterator
            }
            else -> {
                // Climb back up until an ancestor level still has siblings left
                while (!current.hasNext() && pendingStack.isNotEmpty()) {
                    // For example, root[A[a1], B] yields A, a1, B; after a1 this pops back to
                    // root.
                    current = pendingStack.last()
                    pendingStack.removeLast()
                }
            }
        }

        return view
    }
}
