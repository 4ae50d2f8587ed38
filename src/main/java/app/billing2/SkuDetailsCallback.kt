/*
 * Adapts the billing client's sku details listener to a static handler, passing along the pro
 * item, the manager and the Boolean callback with each answer.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

/** Hands the client's sku details answer to BillingManager2.onSkuDetailsResponse. */
class SkuDetailsCallback(
    private val proItem: BillingManager.SkuInfo,
    private val billingManager: BillingManager2,
    private val callback: (Boolean) -> Unit
) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, list: MutableList<SkuDetails>?) {
        // A null list stays null; any other list is copied into a new ArrayList before the handler
        // sees it.
        BillingManager2.onSkuDetailsResponse(proItem, billingManager, callback, billingResult, list?.let { ArrayList(it) })
    }
}
