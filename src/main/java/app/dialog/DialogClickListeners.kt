/*
 * Small dialog callbacks: each dismisses the DialogInterface it is handed, then opens the wireless
 * settings screen, finishes the activity or calls one method on its owner's listener. The owner's
 * listener is read at click time, not when the callback is built, so it may be set or replaced
 * later. A null listener leaves the click doing nothing but closing the dialog.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent

// The button listeners of the dialogs in this package: each dismisses its dialog, then does what
// its button names through the dialog's host listener.

class SettingsClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The system wireless settings screen opens on top. This activity is not finished, so it
        // is still there when the user comes back.
        activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }
}

class NoStorageCloseClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}

/** Back closes the activity, as the close button does. */
class NoStorageKeyListener(private val activity: Activity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Keys other than Back return false, so the dialog handles them as usual.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // Only the key-up event acts, so one press of Back finishes the activity once even though
        // both events reach this listener.
        if (event.action == KeyEvent.ACTION_UP) {
            dialog.dismiss()
            activity.finish()
        }
        // Returning true for both the down and the up event of Back consumes them, so the dialog's
        // own Back handling, which would cancel it, never runs.
        return true
    }
}

class ConfirmCancelClickListener(private val owner: CancelConfirmDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.listener?.onCancelConfirmed()
    }
}

class RemoveConfirmClickListener(private val owner: RemoveItemDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.listener?.onRemoveConfirmed()
    }
}

class PromptClickListener(private val owner: PromptDialog, val requestCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.listener?.onPromptClosed()
    }
}

class SaveDirErrorClickListener(private val owner: SaveDirErrorDialog, private val requestCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The request code fixed at construction is passed back unchanged to the owner's listener.
        owner.listener?.onSaveDirDismissed(requestCode)
    }
}

class AppTooOldUpdateClickListener(private val owner: AppTooOldDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.listener?.onUpdateClicked()
    }
}

class AppTooOldCancelClickListener(private val owner: AppTooOldDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.listener?.onUpdateCancelled()
    }
}

/** Upgrade: the host shows its upgrade dialog. */
class UpgradeClickListener(private val owner: TrialLimitDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The TrialLimitDialog itself is the argument, not the DialogInterface that was clicked.
        owner.listener?.showDialog(owner)
    }
}
