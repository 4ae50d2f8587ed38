/*
 * Runs a lambda that takes a receiver and a continuation as a small resumable state machine. The
 * first resume starts the block with this object as its continuation. The next resume hands back
 * the value it was resumed with.
 */
package app.coroutine

import com.google.android.gms.internal.ads.oe1
import coroutines.internal.ContextContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class SuspendBlock<R>(
    completion: Continuation<R>,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?
) : ContextContinuation<Any?>(completion as Continuation<Any?>, context) {
    /**
     * 0 before the block starts, 1 while it is suspended, 2 once finished; any further resume
     * throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                oe1.t(result)
                block(receiver, this)
            }
            1 -> {
                label = 2
                oe1.t(result)
                result
            }
            else -> error("This coroutine had already completed")
        }
    }
}
