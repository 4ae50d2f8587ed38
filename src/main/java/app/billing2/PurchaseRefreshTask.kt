/*
 * Checks pro status again through checkProVersion(1, ...), passing a PostToUiAction built from
 * this manager and the purchased flag.
 */
package app.billing2

/** After a purchase, checks every pro item again, then posts the result to the UI thread. */
class PurchaseRefreshTask(private val billingManager: BillingManager2, private val purchased: Boolean) : Runnable {
    override fun run() {
        billingManager.checkProVersion(1, BillingManager2.PostToUiAction(billingManager, purchased))
    }
}
