/*
 * Continuation base whose context is fixed to p9.g_2.h. Construction rejects any non-null
 * completion with a different context.
 */
package coroutines.internal

import coroutines.internal.a_2

abstract class RestrictedContinuation(completion: p9.d_2<Any?>?) :
    a_2(completion) {
    init {
        if (completion != null) {
            require(completion.context === p9.g_2.h) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
        }
    }

    final override val context: p9.f_2 get() = p9.g_2.h
}
