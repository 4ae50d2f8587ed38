/*
 * A () -> Unit callback that branches on the activity's freshly read pro flag.
 */
package app.billing3

import com.fenleza.square.R

/** Runs once the pro state is checked again: an already-pro user gets a notice, others the action. */
class StartUpgradeCallback(
    private val activity: UpgradableActivity,
    private val actionForNotProVersion: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // This must come before the check, because isProVersion only returns the flag that
        // refreshProStatus last stored.
        activity.refreshProStatus()
        if (activity.isProVersion()) {
            activity.dismissDialog()
            activity.showToast(R.string.pro_version_already, 0)
        } else {
            actionForNotProVersion()
        }
    }
}
