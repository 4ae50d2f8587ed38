/*
 * Context element keyed by TypeKey that attaches a ContextContinuation, returning a Cancellable,
 * and resumes continuations; the companion's initialState equals begin(), which returns zero.
 */
package app.coroutines

import app.coroutines.Context2.Element
import app.coroutines.Context2.Key
import coroutines.internal.ContextContinuation
import tasks.Cancellable

interface Interceptor : Element {

    fun attach(continuation: ContextContinuation): Cancellable

    fun resume(continuation: Continuation<*>)

    object TypeKey : Key<Interceptor>

    companion object {
        @JvmField
        val initialState = begin()

        @JvmStatic
        fun begin() = 0
    }
}
