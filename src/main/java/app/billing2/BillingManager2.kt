package app.billing2

import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.SkuDetails
import e6.p_2
import app.geometry2.c_2
import app.geometry2.f_2
import app.geometry2.h0_2
import app.geometry2.i0_2
import app.geometry2.r_2
import app.geometry2.t_2
import app.geometry2.u_2
import consent.b_2

abstract class BillingManager2: BillingManager() {

    interface CompletionCallback {
        fun onComplete()
    }

    protected lateinit var mProPrefs: ProPrefs
    var purchasedSku: String = ""
    protected var hasProPurchase: Boolean = false
    protected var hasProInAppPurchased: Boolean = false
    protected var hasProSubsPurchased: Boolean = false
    protected var proDetails: SkuDetails? = null
    internal var cancelCallback: CompletionCallback? = null

    val lock = b_2()
    private var proItems: ArrayList<SkuInfo>? = null

    abstract fun getProItem(): SkuInfo

    abstract fun getProItems(): ArrayList<SkuInfo>

    abstract fun initBilling()

    fun loadData2() {
        initBilling()
        // Must run before checkProVersion, which reads mProPrefs as a lateinit property.
        mProPrefs = ProPrefs(context!!, "ProIabPrefs")
        // A missing key yields "NoProductPurchased", the same value as no purchase.
        purchasedSku = mProPrefs.prefs.getString("PurchasedSku", "NoProductPurchased")!!
        if (purchasedSku == "NoProductPurchased") {
            hasProInAppPurchased = false
            hasProSubsPurchased = false
        } else {
            // If no item matches the stored SKU, both flags keep their current values.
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

    fun checkProVersion(numberOfProItems: Int, callback: () -> Unit) {
        var checkedSku = "NoProductPurchased"
        var checkedInApp = false
        var checkedSubs = false
        val hasPurchases = synchronized(BillingManager::class.java) {
            skuDetailsMap.isNotEmpty()
        }
        if (hasPurchases) {
            // 1 checks every item from getProItems(), 2 checks only getProItem(), and any other
            // count throws.
            val checkFor: List<SkuInfo> = when (numberOfProItems) {
                0 -> throw NullPointerException()
                1 -> getProItems()
                2 -> listOf(getProItem())
                else -> throw p_2()
            }
            // The first listed item present in skuDetailsMap decides the result. A match whose
            // type is neither "inapp" nor "subs" still ends the search, with its SKU stored but
            // both flags false.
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
                    break
                }
            }
        }
        // The four fields change together under one lock, so a reader holding that lock never sees
        // a flag that disagrees with purchasedSku.
        synchronized(BillingManager2::class.java) {
            hasProInAppPurchased = checkedInApp
            hasProSubsPurchased = checkedSubs
            purchasedSku = checkedSku
            hasProPurchase = hasProInAppPurchased || hasProSubsPurchased
        }
        // commit() writes synchronously, so the SKU is saved before the callback runs. With no
        // match, "NoProductPurchased" is saved, which loadData2 reads back as no purchase.
        var editor = mProPrefs.prefs.edit()
        editor.putString("PurchasedSku", checkedSku)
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
        // A null type throws at once, but an empty type is reported through the callback.
        if (memberItemType == null) {
            throw IllegalArgumentException("SKU type must be set")
        }

        val memberClientReady = billingClient!! as c_2
        if (!memberClientReady.c()) {
            val logger = memberClientReady.f
            val result = t_2.k
            r_2.b(2, 8, result).also { (logger as u_2).a(it) }
            onSkuDetailsResponse(sku, memberClass, callback, result, null)
        } else if (TextUtils.isEmpty(memberItemType)) {
            com.google.android.gms.internal.play_billing.u_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.")
            val logger = memberClientReady.f
            val result = t_2.e
            r_2.b(49, 8, result).also { (logger as u_2).a(it) }
            onSkuDetailsResponse(sku, memberClass, callback, result, null)
        } else if (memberClientReady.i(h0_2(memberClientReady, memberItemType, skuParamList, memberCallback), 30000L, i0_2(memberClientReady, 0, memberCallback), memberClientReady.e()) == null) {
            val result = memberClientReady.g()
            val logger = memberClientReady.f
            r_2.b(25, 8, result).also { (logger as u_2).a(it) }
            onSkuDetailsResponse(sku, memberClass, callback, result, null)
        }
    }

    companion object {
        // Keeps the matching pro item's details, if any, and reports whether details are known.
        @JvmStatic
        fun onSkuDetailsResponse(proItem: SkuInfo, billingManager: BillingManager2, callback: (Boolean) -> Unit, billingResult: f_2, skuDetailsList: ArrayList<SkuDetails>?) {
            val responseCode = billingResult.a
            // A failed or empty response leaves any earlier proDetails in place, so the callback
            // can still get true.
            if (responseCode == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                for (details in skuDetailsList) {
                    if (details.b.optString("productId") == proItem.sku) {
                        billingManager.proDetails = details
                        break
                    }
                }
            }
            callback(billingManager.proDetails != null)
        }
    }

    class PostToUiAction(val purchaseValue: BillingManager2, val purchased: Boolean) : () -> Unit {
        override fun invoke() {
            val actualPurchaseValue = purchaseValue
            actualPurchaseValue.uiHandler.post(ProPurchaseTask(actualPurchaseValue, purchased))
        }
    }

    class ProPrefs(context: Context, name: String) : app.crop2.PrefsStore(context, name) {
    }

    abstract fun onProStatusChanged()

    /**
     * Runs the full check against every pro item.
     */
    override fun runOnBackground(callback: UiSetupCallback) {
        checkProVersion(1, callback)
    }

    /**
     * A cancelled purchase only notifies cancelCallback. A completed one runs PurchaseRefreshTask
     * on a new thread.
     */
    override fun onPurchasesResult(purchased: Boolean) {
        if (!purchased) {
            cancelCallback?.onComplete()
            return
        }
        Thread(PurchaseRefreshTask(this, purchased)).start()
    }
}
