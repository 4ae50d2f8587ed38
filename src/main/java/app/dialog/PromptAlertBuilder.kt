/*
 * AlertDialog subclass with an empty onBackPressed, so Back presses are ignored.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

class PromptAlertBuilder(context: FragmentActivity) : AlertDialog(context, 0) {
    override fun onBackPressed() {
        //do nothing
    }
}
