/*
 * On completion, sends message 101 to the activity's upgrade handler once per ready flag, clearing
 * isReady so that repeated completions are ignored.
 */
package app.billing3

import android.os.Message
import app.billing2.BillingManager2

class UpgradeListener(
    private val activity: UpgradableActivity
) : BillingManager2.CompletionCallback {
    override fun onComplete() {
        if (activity.isReady) {
            activity.isReady = false
            activity.mUpgradeHandler.sendMessage(Message.obtain(activity.mUpgradeHandler, 101))
        }
    }
}
