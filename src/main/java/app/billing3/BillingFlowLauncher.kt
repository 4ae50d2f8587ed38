/*
 * Handles the result of a billing connection attempt. On success it marks the activity ready,
 * installs an UpgradeListener and starts the purchase flow; on failure it closes the dialog and
 * shows a warning toast.
 */
package app.billing3

import android.widget.Toast
import com.android.billingclient.api.BillingFlowParams
import com.fenleza.square.R

class BillingFlowLauncher(
    private val activity: UpgradableActivity
) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (connected) {// success to connect
            activity.isReady = true
            activity.mProVerManager.run {
                cancelCallback = UpgradeListener(activity)
                val flowParams = BillingFlowParams.newBuilder().run {
                    setSkuDetails(proDetails!!)
                    build()
                }
                // proDetails and billingClient must already be set, since !! throws on null; a
                // response code other than 0, the library's OK, is reported through
                // onPurchasesResult(false).
                val result = billingClient!!.launchBillingFlow(activity, flowParams)
                // the billing flow could not be started
                if (result.responseCode != 0) {
                    onPurchasesResult(false)
                }
            }
        } else {// failed to connect
            activity.run {
                dismissDialog()
                showToast(R.string.warning_toast__fail_to_start_upgrading, Toast.LENGTH_LONG)
            }
        }
    }
}
