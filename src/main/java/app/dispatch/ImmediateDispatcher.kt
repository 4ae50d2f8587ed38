/*
 * HandlerDispatcher that reports every dispatch as needed and serves as its own immediate variant.
 */
package app.dispatch

import app.dispatch2.HandlerDispatcher

class ImmediateDispatcher : HandlerDispatcher(), PathSupplierC {
    override val isDispatchNeeded: Boolean
        get() = true

    override fun immediate(): ImmediateDispatcher {
        return this
    }

    override fun toString(): String {
        return super.toString()
    }
}
