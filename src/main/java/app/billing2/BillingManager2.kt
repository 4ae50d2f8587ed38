/*
 * Tracks whether a pro item has been bought: loadData2 restores the saved SKU from preferences,
 * and checkProVersion recomputes it from the inherited skuDetailsMap and saves it back. loadData2
 * must run before checkProVersion, because it calls initBilling and creates mProPrefs, which
 * checkProVersion writes to. querySkuDetails asks the billing client for details of getProItem,
 * and onSkuDetailsResponse keeps the matching entry in proDetails. onPurchasesResult either calls
 * cancelCallback or starts PurchaseRefreshTask on a new thread.
 */
package app.billing2

import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

abstract class BillingManager2: BillingManager() {

    interface CompletionCallback {
        fun onComplete()
    }

    /**
     * Set only in loadData2, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mProPrefs: ProPrefs
    /**
     * "NoProductPurchased" marks that no pro SKU is stored or found.
     */
    var purchasedSku: String = ""
    protected var hasProPurchase: Boolean = false
    protected var hasProInAppPurchased: Boolean = false
    protected var hasProSubsPurchased: Boolean = false
    var proDetails: SkuDetails? = null
    internal var cancelCallback: CompletionCallback? = null

    val lock = Any()
    private var proItems: ArrayList<SkuInfo>? = null

    abstract fun getProItem(): SkuInfo

    abstract fun getProItems(): ArrayList<SkuInfo>

    abstract fun initBilling()

    /**
     * A stored SKU matching an item of type "subs" sets only the subs flag. If it matches no item,
     * or the item's type is neither "inapp" nor "subs", both flags keep their earlier values.
     */
    fun loadData2() {
        initBilling()
        mProPrefs = ProPrefs(context!!, "ProIabPrefs")
        purchasedSku = mProPrefs.prefs.getString("PurchasedSku", "NoProductPurchased")!!
        if (purchasedSku == "NoProductPurchased") {
            hasProInAppPurchased = false
            hasProSubsPurchased = false
        } else {
            for (info in getProItems()) {
                if (purchasedSku == info.sku) {
                    if (info.type == "inapp") {
                        hasProInAppPurchased = true
                        hasProSubsPurchased = false
                        break
                    }
                    if (info.type == "subs") {
                        hasProInAppPurchased = false
                        hasProSubsPurchased = true
                        break
                    }
                }
            }
        }
        hasProPurchase = hasProInAppPurchased || hasProSubsPurchased
    }

    /**
     * The first listed item found in skuDetailsMap wins. With items [A inapp, B subs] and only B
     * in the map, the result is sku B with the subs flag true. If the map is empty, the sentinel
     * SKU is saved and all flags become false.
     */
    fun checkProVersion(numberOfProItems: Int, callback: () -> Unit) {
        var checkedSku = "NoProductPurchased"
        var checkedInApp = false
        var checkedSubs = false
        val hasPurchases = synchronized(BillingManager::class.java) {
            skuDetailsMap.isNotEmpty()
        }
        if (hasPurchases) {
            // 1 checks every pro item, 2 checks only getProItem, 0 throws NullPointerException,
            // and any other value throws NoWhenBranchMatchedException.
            val checkFor: List<SkuInfo> = when (numberOfProItems) {
                0 -> throw NullPointerException()
                1 -> getProItems()
                2 -> listOf(getProItem())
                else -> throw NoWhenBranchMatchedException()
            }
            for (sku in checkFor.iterator()) {
                val isInSkuDetails = synchronized(BillingManager::class.java) {
                    skuDetailsMap.containsKey(sku.sku)
                }
                if (isInSkuDetails) {
                    checkedSku = sku.sku
                    if (sku.type == "inapp") {
                        checkedInApp = true
                        checkedSubs = false
                        break
                    }
                    if (sku.type == "subs") {
                        checkedInApp = false
                        checkedSubs = true
                        break
                    }
                    // A found SKU with an unknown type is still recorded, but both flags stay
                    // false, so hasProPurchase is false.
                    break
                }
            }
        }
        // All four fields change together under one monitor, so readers using the same monitor
        // never see a mix of old and new values.
        synchronized(BillingManager2::class.java) {
            hasProInAppPurchased = checkedInApp
            hasProSubsPurchased = checkedSubs
            purchasedSku = checkedSku
            hasProPurchase = hasProInAppPurchased || hasProSubsPurchased
        }
        var editor = mProPrefs.prefs.edit()
        editor.putString("PurchasedSku", checkedSku)
        // commit writes to disk before the callback runs, unlike apply.
        editor.commit()
        callback.invoke()
    }

    fun querySkuDetails(callback: (Boolean) -> Unit) {
        val memberClass = this
        val sku = getProItem()
        val memberCallback = SkuDetailsCallback(sku, memberClass, callback)
        val skuList = arrayListOf(sku.sku)
        val skuParamList = ArrayList(skuList)
        val memberItemType = sku.type
        // A null type throws here, before any request is sent.
        if (memberItemType == null) {
            throw IllegalArgumentException("SKU type must be set")
        }

        // The client reports a not-ready connection or an empty type through the callback.
        billingClient!!.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuParamList)
                .setType(memberItemType).build(), memberCallback)
    }

    companion object {
        // Keeps the matching pro item's details, if any, and reports whether details are known.
        @JvmStatic
        fun onSkuDetailsResponse(proItem: SkuInfo, billingManager: BillingManager2, callback: (Boolean) -> Unit, billingResult: BillingResult, skuDetailsList: ArrayList<SkuDetails>?) {
            // Response code 0 is BillingResponseCode.OK in Play Billing.
            val responseCode = billingResult.responseCode
            if (responseCode == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                for (details in skuDetailsList) {
                    if (details.sku == proItem.sku) {
                        billingManager.proDetails = details
                        break
                    }
                }
            }
            // The result can be true even if this response failed, when proDetails was set by an
            // earlier response.
            callback(billingManager.proDetails != null)
        }
    }

    class PostToUiAction(val purchaseValue: BillingManager2, val purchased: Boolean) : () -> Unit {
        override fun invoke() {
            val actualPurchaseValue = purchaseValue
            // Posting to uiHandler runs ProPurchaseTask on that handler's thread, not on the
            // caller's thread.
            actualPurchaseValue.uiHandler.post(ProPurchaseTask(actualPurchaseValue, purchased))
        }
    }

    class ProPrefs(context: Context, name: String) : app.crop2.PrefsStore(context, name) {
    }

    abstract fun onProStatusChanged()

    override fun runOnBackground(callback: UiSetupCallback) {
        // Passing 1 checks every item from getProItems.
        checkProVersion(1, callback)
    }

    override fun onPurchasesResult(purchased: Boolean) {
        // A cancelled or failed purchase only notifies cancelCallback, if one is set, and starts
        // no refresh.
        if (!purchased) {
            cancelCallback?.onComplete()
            return
        }
        Thread(PurchaseRefreshTask(this, purchased)).start()
    }
}
