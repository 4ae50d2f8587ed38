/*
 * Moves the outcome of a finished deferred into the future held by a continuation. A null argument
 * means success: the awaited result is stored with a compare-and-set. A throwable that is not a
 * cancellation is stored as a failure. A cancellation cancels the future instead. The
 * continuation's value, impl and callback are cleared only when one of these deliveries succeeds.
 */
package app.future

import app.concurrent.AbstractFuture
import app.concurrent.FutureContinuation
import app.dispatch.Deferred
import app.func.Transform
import app.kotlin.Lambda
import java.util.concurrent.CancellationException

class ContinuationResumer(
    val continuation: FutureContinuation<Any?>,
    val deferred: Deferred<Any?>,
) : Lambda(1), Transform<Throwable?, Unit> {

    override fun apply(value: Throwable?) {
        var isDelivered = false
        val next = continuation
        when {
            value == null -> {
                val result = deferred.await()
                next.completionAttempted = true
                val future = next.impl
                if (future != null) {
                    val delegate = future.delegate
                    // The compare-and-set expects null in the slot, so it succeeds only if nothing
                    // was stored yet. A null result is stored as nullMarker so the slot never
                    // reads as unset again.
                    val caseValue = AbstractFuture.helper.casValue(delegate, null, result ?: AbstractFuture.nullMarker)
                    if (caseValue) {
                        AbstractFuture.releaseWaiters(delegate)
                        isDelivered = true
                    }
                }
            }
            value !is CancellationException -> {
                next.completionAttempted = true
                val future = next.impl
                if (future != null) {
                    val delegate = future.delegate
                    val caseValue = AbstractFuture.helper.casValue(delegate, null, AbstractFuture.Failure(value))
                    if (caseValue) {
                        AbstractFuture.releaseWaiters(delegate)
                        isDelivered = true
                    }
                }
            }
            else -> {
                next.completionAttempted = true
                val future = next.impl
                // Delivery counts as done only if the future exists and cancel reports success.
                isDelivered = future != null && future.delegate.cancel(true)
            }
        }

        // If another completion won the race, or impl was already null, the references are kept.
        if (isDelivered) {
            next.value = null
            next.impl = null
            next.callback = null
        }
    }
}
