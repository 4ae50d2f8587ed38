/*
 * AlertDialog subclass that overrides onBackPressed with an empty body, so Back presses are
 * ignored.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

class TrialLimitAlertBuilder(context: FragmentActivity) : AlertDialog(context, 0) {
    override fun onBackPressed() {
        //do nothing
    }
}
