/*
 * Walks a ViewGroup's direct children by index. remove() steps the index back before removing the
 * child, so the child that shifts into that slot is returned next.
 */
package app.paint

import android.view.View
import android.view.ViewGroup

class ViewGroupChildIterator(private val group: ViewGroup) : MutableIterator<View> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group
            .getChildAt(index++)
            ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        index--
        group
            .removeViewAt(index)
    }
}
