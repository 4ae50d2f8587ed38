/*
 * Acts on the result code of an upgrade attempt on the host activity after refreshing its pro
 * status. An already-pro user gets a toast. Result 0 starts a pro-status check whose callback
 * carries the non-pro action. Results 1 and 2 dismiss the dialog and show a connection-failure or
 * start-failure toast.
 */
package app.billing3;

import com.fenleza.square.R;

import kotlin.jvm.functions.Function0;

public final class ProUpgradeRunnable implements Runnable
{
    public final UpgradableActivity host;
    public final int resultCode;
    public final Function0 actionForNotProVersion;

    public ProUpgradeRunnable(UpgradableActivity upgradableActivity, int resultCode, Function0 function0) {
        this.host = upgradableActivity;
        this.resultCode = resultCode;
        this.actionForNotProVersion = function0;
    }

    @Override
    public final void run() {
        UpgradableActivity upgradableActivity = this.host;
        Function0 function0 = this.actionForNotProVersion;
        upgradableActivity.refreshProStatus();
        upgradableActivity.onUpgradeCompleted();
        // Pro status is tested after the refresh, so an already-pro user skips every result-code
        // branch.
        if (upgradableActivity.isProVersion()) {
            upgradableActivity.dismissDialog();
            upgradableActivity.showToast(R.string.pro_version_already, 0);
        } else {
            int resultCode = this.resultCode;
            if (resultCode != 0) {
                if (resultCode != 1) {
                    // Any result code other than 0, 1 or 2 returns without dismissing the dialog
                    // or showing a toast.
                    if (resultCode != 2) {
                        return;
                    }
                    upgradableActivity.dismissDialog();
                    upgradableActivity.showToast(R.string.warning_toast__fail_to_start_upgrading, 1);
                    return;
                }
                upgradableActivity.dismissDialog();
                upgradableActivity.showToast(R.string.warning_toast__fail_to_connect_google_play, 0);
            } else {
                // This branch does not dismiss the dialog; StartUpgradeCallback receives both the
                // host and the action to run when the user is not pro.
                upgradableActivity.checkProStatus(new StartUpgradeCallback(upgradableActivity, function0));
            }
        }
    }
}
