/*
 * Contract for subclasses to bind a View and drain an iterator, both suspending.
 */
package app.iteration

import android.view.View

abstract class SuspendingIterableHandler<T> {
    abstract suspend fun bindView(view: View)
    abstract suspend fun forEachSuspending(iterator: Iterator<T>)
}
