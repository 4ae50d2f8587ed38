package coroutines.internal

import coroutines.internal.a_2
import coroutines.internal.b_2

/**
 * Base for continuations that keep their own [context] and release the intercepted
 * continuation through the interceptor of that context.
 */
abstract class ContextContinuation(
    completion: p9.d_2<Any?>?,
    @JvmField val contextValue: p9.f_2?
) : a_2(completion) {

    constructor(completion: p9.d_2<Any?>?) : this(completion, completion?.context)

    @Transient
    @JvmField
    var intercepted: p9.d_2<Any?>? = null

    final override fun f() {
        val intercepted = intercepted
        // Nothing is handed back when interception never ran or the continuation intercepted
        // itself. Any other value goes to the interceptor found in contextValue.
        if (intercepted != null && intercepted !== this) {
            val interceptor = contextValue!!.b(p9.e.a_2.h)!!
            (interceptor as p9.e).e(intercepted)
        }
        this.intercepted = b_2.h
    }

    final override val context: p9.f_2 get() = contextValue!!
}
