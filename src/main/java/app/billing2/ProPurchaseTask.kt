/*
 * Runs on the UI thread: calls onProStatusChanged, then completes the pending cancelCallback when
 * one is set.
 */
package app.billing2

/** On the UI thread after a purchase: the pro state has changed, and the waiting listener is told. */
class ProPurchaseTask(private val billingManager: BillingManager2, private val purchased: Boolean) : Runnable {
    override fun run() {
        billingManager.onProStatusChanged()
        billingManager.cancelCallback?.onComplete()
    }
}
