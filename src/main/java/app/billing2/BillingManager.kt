package app.billing2

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import app.billing4.JsonPurchase
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Wraps a Play Billing client so that queued setup requests, purchase queries and purchase
 * handling share one connection. addSetupListener queues a listener and calls startSetup, which
 * connects or reuses a ready client; onBillingSetupFinished and onSetupResult then post
 * continueSetup to uiHandler, which queries purchases when needed and calls finishSetup to notify
 * one listener and restart for the next. Purchases from queries or updates go through
 * handlePurchases, which checks each RSA signature, acknowledges verified purchases and records
 * their SKUs. Shared state is guarded by the class-level monitor, so the lock covers every
 * instance.
 */
abstract class BillingManager : BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Keyed by the first SKU of each verified purchase, so subclasses hear of a SKU through
     * onSubscriptionAdded only the first time it is seen.
     */
    val skuDetailsMap = HashMap<String, JsonPurchase?>()
    var billingClient: BillingClient? = null
    var isSetupDone = false
    val setupListeners = ArrayList<SetupListener>()
    var context: Context? = null
    var retryCount = 0
    var isInitialized = false
    // 1: not queried, 2: query running, 3: purchases queried
    var purchaseQueryMode = 1

    /**
     * Runs parallel to setupListeners: addSetupListener appends one false entry per listener, and
     * continueSetup removes the head entry on each successful setup pass.
     */
    val forceQueryFlags = ArrayList<Boolean>()
    var isSetupInProgress = false
    /**
     * Must be assigned before setup starts, because setup results and query callbacks are all
     * posted through it.
     */
    lateinit var uiHandler: Handler

    /**
     * A failed query leaves purchaseQueryMode at 2, so a later continueSetup queries again; on
     * success the mode becomes 3 on the UI thread just before the callback runs.
     */
    private fun onPurchasesQueried(success: Boolean, set: HashSet<Purchase>, l: (Boolean) -> Unit) {
        if (set.isNotEmpty()) {
            this.handlePurchases(set)
        }

        if (!success) {
            this.uiHandler.post {
                l.invoke(success)
            }
        } else {
            this.runOnBackground {
                uiHandler.post {
                    synchronized(BillingManager::class.java) {
                        purchaseQueryMode = 3
                    }
                    l.invoke(success)
                }
            }
        }
    }


    /**
     * isSetupDone becomes true only when the client reports subscription support, and
     * queryInAppPurchases reads it to decide whether to query SUBS as well as INAPP.
     */
    final override fun onBillingSetupFinished(billingResult: BillingResult) {
            synchronized(BillingManager::class.java) {
                if (billingClient == null) return@synchronized
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK ->
                        run {
                            isSetupDone =
                                    (billingClient!!.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingClient.BillingResponseCode.OK)
                            onSetupResult(0)
                        }
                    else ->
                        onSetupResult(1)
                }

            }

    }


    /**
     * A null list with OK still reports success; ITEM_ALREADY_OWNED re-queries owned purchases and
     * passes that query's outcome on to onPurchasesResult.
     */
    final override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
            list?.let {
            handlePurchases(it.toSet());
        }
            onPurchasesResult(true);
        }

            BillingClient.BillingResponseCode.USER_CANCELED ->
                onPurchasesResult(false);

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                queryInAppPurchases { onPurchasesResult(it) }

            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->
                onPurchasesResult(false);

            else ->
                onPurchasesResult(false);
        }
    }

    final override fun onBillingServiceDisconnected() {

    }

    abstract fun prepareSkuData()

    abstract fun getKeyPartsA(): Array<String>
    abstract fun getKeyPartsB(): Array<String>

    abstract fun onPurchasesResult(success: Boolean)


    abstract fun onPurchaseConsumed(purchase: Purchase)


    abstract fun runOnBackground(callback: () -> Unit);

    abstract fun onPurchaseAcknowledged(purchase: Purchase);

    abstract fun onQueryComplete();

    abstract fun onNonConsumableVerified(sku: String);

    abstract fun onSubscriptionAdded(sku: String);

    /**
     * A non-zero result closes and drops the client first, so the next startSetup builds a new
     * one.
     */
    fun onSetupResult(result: Int) {
        if (result != 0) endConnection()

        this.uiHandler.post {
            continueSetup(result)
        }
    }

    fun handlePurchases(set: Set<Purchase>) {
        val invalidPurchases = ArrayList<Purchase>()
        val needAcknowledge = ArrayList<Purchase>()
        for (purchase in set) {
            val sku = purchase.skus[0];

            // Pending or unspecified purchases are skipped and are neither verified nor
            // acknowledged.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // prepareSkuData and both key-part getters run again for each purchased item.
            prepareSkuData()
            // RSA public key is assembled from split parts
            val parts = getKeyPartsB()
            var k = ""
            val partsParts = getKeyPartsA()
            var i = 0
            val l = partsParts.size
            // Interleaves the two arrays, skipping parts[7] in the loop and appending it last:
            // with 9 entries in A the order is parts[0], A[0] … parts[6], A[6], parts[8], A[7],
            // parts[9], A[8], parts[7]. So parts needs at least one more entry than A.
            while (i < l) {
                k += (if (i < 7) parts[i] else parts[i + 1]) + partsParts[i]
                i++
            }
            k += parts[7]
            var validPurchase = false
            val signedData: String = purchase.originalJson
            val signature: String = purchase.signature
            if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(k)
                    && !TextUtils.isEmpty(signature)) {
                // Kotlin has no checked exceptions, so the IOException from a bad key spec leaves
                // handlePurchases and stops processing of the remaining purchases.
                val publicKey = try {
                    val decodedKey: ByteArray = Base64.decode(k, Base64.DEFAULT)
                    val factory: KeyFactory = KeyFactory.getInstance("RSA")
                    factory.generatePublic(X509EncodedKeySpec(decodedKey))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                } catch (e: InvalidKeySpecException) {
                    throw IOException("Invalid key specification: $e")
                }
                val sigBytes: ByteArray? = try {
                    Base64.decode(signature, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    // malformed signature: purchase stays unverified
                    null
                }
                if (sigBytes != null) {
                    try {
                        val sig: Signature = Signature.getInstance("SHA1withRSA")
                        sig.initVerify(publicKey)
                        // The signature is checked over the UTF-8 bytes of the purchase's original
                        // JSON.
                        sig.update(signedData.toByteArray())
                        if (sig.verify(sigBytes)) {
                            validPurchase = true
                        }
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException(e)
                    } catch (e: InvalidKeyException) {
                        // verification failed
                    } catch (e: SignatureException) {
                        // verification failed
                    }
                }
            }
            // Only verified purchases reach the subclass or get acknowledged; a bad signature
            // simply skips the item.
            if (validPurchase) {
                this.onNonConsumableVerified(sku)
                needAcknowledge.add(purchase)
            }
        }

        for (any in invalidPurchases) {
            val token = any.purchaseToken
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
            val consumeListener = ConsumeResponseListener { billingResult, _ ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onPurchaseConsumed(any)
                }
            }
            billingClient!!.consumeAsync(consumeParams, consumeListener)
        }

        for (any in needAcknowledge) {
            // Purchases already acknowledged are skipped, so repeated queries do not acknowledge
            // twice.
            if (!any.isAcknowledged) {
                val token = any.purchaseToken
                val ack = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                val ackListener = AcknowledgePurchaseResponseListener { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        this.onPurchaseAcknowledged(any)

                    }


                }
                billingClient!!.acknowledgePurchase(ack, ackListener)
            }
        }


        // Every verified purchase is recorded with SkuType.SUBS, whichever query type returned it.
        synchronized(BillingManager::class.java) {
            for (any in needAcknowledge) {
                val sku = any.skus[0]
                if (!skuDetailsMap.keys.contains(sku)) {
                    this.onSubscriptionAdded(sku)
                    skuDetailsMap[sku] = JsonPurchase(BillingClient.SkuType.SUBS,
                            any.getOriginalJson(), any.getSignature())

                }

            }
        }
    }

    /**
     * isSuccess is captured by the callback, which the client invokes once per query, so l
     * receives that single query's outcome; results are added to the caller's set.
     */
    fun queryPurchasesAsync(skuType: String, set: HashSet<Purchase>,
                            l: (Boolean) -> Unit) {

        var isSuccess = true
        try {
            billingClient!!.queryPurchasesAsync(skuType) { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    set.addAll(list)
                } else {
                    isSuccess = false
                }
                l(isSuccess)
            }

        } catch (e: NullPointerException) {
            // no billing client available
        }
    }


    /**
     * Results from both queries collect into one set, so handlePurchases sees INAPP and SUBS
     * purchases together.
     */
    fun queryInAppPurchases(l: (Boolean) -> Unit) {
        synchronized(BillingManager::class.java) {
            this.purchaseQueryMode = 2;
        }

        val set = HashSet<Purchase>();
        this.queryPurchasesAsync(BillingClient.SkuType.INAPP, set) {
            var r = it;
            if (!isSetupDone) {
                onPurchasesQueried(r, set, l);
            } else {
                // The combined result is the AND of both queries: INAPP true and SUBS false gives
                // false, which continueSetup reports as code 2.
                queryPurchasesAsync(BillingClient.SkuType.SUBS, set) {
                    var z = it;
                    if (!r) z = r;
                    r = z
                    onPurchasesQueried(r, set, l);

                }
            }
        }
    }


    fun addSetupListener(b: SetupListener) {
        synchronized(BillingManager::class.java) {
            this.setupListeners.add(b);
            forceQueryFlags.add(false);
        }
        this.startSetup();
    }

    /**
     * Only one setup pass runs at a time; later callers are served when finishSetup restarts setup
     * for the remaining listeners.
     */
    fun startSetup() {
        synchronized(BillingManager::class.java) {
            if (this.isSetupInProgress) {
                return;
            }
            isSetupInProgress = true;
        }
        var r = synchronized(BillingManager::class.java) {
            billingClient?.isReady() == true;
        }
        // A ready client skips reconnection and continues on the calling thread rather than
        // through uiHandler.
        if (r) {
            continueSetup(0);
            return;

        }

        if (billingClient == null) {
            // context must be set by now, because the non-null assertion throws otherwise.
            billingClient = BillingClient.newBuilder(this.context!!).setListener(this)
                    .enablePendingPurchases().build();
        }

        if (!billingClient!!.isReady()) {
            billingClient!!.startConnection(this)
        }
    }


    /**
     * Without a forced query, a pass after purchases were already queried (mode 3) finishes at
     * once with 0; otherwise a fresh query decides between 0 and 2.
     */
    fun continueSetup(setupResult: Int) {

        if (setupResult != 0) {
            this.finishSetup(setupResult)
            return
        }

        var forceQuery: Boolean;

        var forceQueryExists = this.forceQueryFlags.size > 0;

        forceQuery = if (forceQueryExists) this.forceQueryFlags.removeAt(0) else false

        if (!forceQuery) {
            var queryMode = synchronized(BillingManager::class.java) {
                 this.purchaseQueryMode
            }

            // purchases were already queried
            if (queryMode == 3) {
                this.finishSetup(0);
                return;
            }
        }

        queryInAppPurchases { this.finishSetup(if (it) 0 else 2) }

    }


    /**
     * Called with the monitor held, and startSetup takes the same lock again, which works because
     * Java monitors are reentrant; listeners are served in the order they were added.
     */
    fun finishSetup(setupResult: Int) {
        synchronized(BillingManager::class.java) {
            this.isSetupInProgress = false;
            if (this.setupListeners.isNotEmpty()) {
                val l = this.setupListeners.removeAt(0);
                l.onSetupFinished(setupResult);
            }

            if (this.setupListeners.isNotEmpty()) {
                this.startSetup();
            }
        }
    }

    /**
     * Always drops the reference, even when the client was not ready, so startSetup will create a
     * new client.
     */
    fun endConnection() {
        synchronized(BillingManager::class.java) {
            if (billingClient != null && billingClient!!.isReady) {
                billingClient!!.endConnection()
            }

            billingClient = null

        }
    }

    interface SetupListener {
        // 0: success, 1: billing setup failed, 2: purchase query failed
        fun onSetupFinished(responseCode: Int)
    }

    /**
     * type is always "subs", whatever value is given.
     */
    class SkuInfo(value: String) {
        val type = "subs"
        val sku = value
    }

}
