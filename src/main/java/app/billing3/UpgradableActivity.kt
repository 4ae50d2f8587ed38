/*
 * Base activity that owns one ProVerManager per instance and caches its pro answer in mIsPro.
 * onCreate must run first, since it creates the handler and the manager behind the lateinit fields
 * that every other method uses. Store setup results arrive through listeners. After startUpgrade
 * they are posted onto the main-looper handler, where message 101 also ends a purchase by
 * refreshing the flag and calling onUpgradeCompleted.
 */
package app.billing3

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.billing2.BillingManager
import app.upgrade.DialogHost
import billing.ProVerManager

/**
 * Base activity with billing: keeps the pro state and starts the upgrade to pro.
 */
abstract class UpgradableActivity : BaseDialogActivity(), DialogHost {
    var isReady = false
    lateinit var mProVerManager: ProVerManager
    lateinit var mUpgradeHandler: Handler
    /**
     * isProVersion answers from this field without asking the manager, so it is only as fresh as
     * the last refreshProStatus call.
     */
    private var mIsPro = false

    abstract fun onUpgradeCompleted()

    abstract fun onProVersionRequested(fragment: Fragment)

    override fun showDialog(fragment: Fragment) = onProVersionRequested(fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Message 101 comes from UpgradeListener when a purchase flow has ended.
        mUpgradeHandler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 101) {
                dismissDialog()
                // Refreshing before onUpgradeCompleted lets the subclass read the new pro state.
                refreshProStatus()
                onUpgradeCompleted()
            }
            // Returning true marks every message as handled, so messages other than 101 are simply
            // dropped.
            true
        }
        mProVerManager = ProVerManager(this)
        refreshProStatus()
        mProVerManager.addSetupListener(object : BillingManager.SetupListener {
            override fun onSetupFinished(responseCode: Int) {
                // Any code other than 0 skips both the refresh and the product query.
                if (responseCode != 0) return
                refreshProStatus()
                mProVerManager.querySkuDetails { available ->
                    synchronized(ProVerManager::class.java) { mProVerManager.mIsProductAvailable = available }
                }
            }
        })
    }

    override fun onDestroy() {
        mProVerManager.endConnection()
        super.onDestroy()
    }

    fun isProVersion() = mIsPro

    fun refreshProStatus() {
        mIsPro = mProVerManager.isProVersion()
    }

    fun checkProStatus(callback: () -> Unit) = mProVerManager.checkProVersion(1, callback)

    fun showNoNetworkWarning() = showSecondDialog()

    /** Connects to the store; ProUpgradeRunnable takes the result, BillingFlowLauncher the flow. */
    fun startUpgrade() {
        mProVerManager.addSetupListener(object : BillingManager.SetupListener {
            override fun onSetupFinished(responseCode: Int) {
                mUpgradeHandler.post(ProUpgradeRunnable(this@UpgradableActivity, responseCode) {
                    mProVerManager.querySkuDetails(BillingFlowLauncher(this@UpgradableActivity))
                })
            }
        })
    }
}
