/*
 * Yields the view itself and then, if it is a ViewGroup, its descendants through ViewTreeIterator.
 */
package app.paint

import android.view.View
import android.view.ViewGroup

suspend fun SequenceScope<View>.allViews(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(ViewTreeIterator<View>(ViewGroupChildIterator(view)))
    }
}
