/*
 * AlertDialog subclass whose onBackPressed is overridden with an empty body, so Back presses are
 * ignored.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

class AppTooOldAlertBuilder(context: FragmentActivity) : AlertDialog(context, 0) {
    override fun onBackPressed() {
        //do nothing
    }
}
