/*
 * Sets up BillingManager2 for a single pro item: the constructor keeps the application context and
 * loads saved data, initBilling creates a main-looper handler, and isProVersion reads
 * hasProPurchase under a lock. The purchase-event hooks do nothing here, so only the base class's
 * own bookkeeping runs.
 */
package billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.billing2.BillingManager2
import com.android.billingclient.api.Purchase

/**
 * The app's billing manager: one pro item; the pro state is what BillingManager2 keeps.
 */
class ProVerManager(context: Context) : BillingManager2() {
    // Read and written under ProVerManager::class.java: true once the store has given the pro
    // item's details.
    var mIsProductAvailable = false
    private val proItem = SkuInfo("pro_version")

    init {
        // The application context is kept instead of the one passed in, so holding the manager
        // does not hold an activity.
        this.context = context.applicationContext
        loadData2()
    }

    override fun initBilling() {
        // The handler is bound to the main looper, so the callbacks it runs execute on the UI
        // thread.
        uiHandler = Handler(Looper.getMainLooper())
    }

    fun isProVersion() = synchronized(BillingManager2::class.java) { hasProPurchase }

    override fun getProItem() = proItem
    override fun getProItems() = arrayListOf(proItem)

    // The store's public key is not part of this source: no key parts, so no purchase signature
    // verifies and no purchase is accepted.
    override fun getKeyPartsA() = arrayOf<String>()
    override fun getKeyPartsB() = Array(8) { "" }

    override fun prepareSkuData() {}
    override fun onPurchaseConsumed(purchase: Purchase) {}
    override fun onPurchaseAcknowledged(purchase: Purchase) {}
    override fun onQueryComplete() {}
    override fun onNonConsumableVerified(sku: String) {}
    override fun onSubscriptionAdded(sku: String) {}
    override fun onProStatusChanged() {}
}
