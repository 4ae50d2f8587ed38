package app.dialog

import android.content.DialogInterface

/** Upgrade button of TrialLimitDialog: the host is asked for the pro version. */
class UpgradeClickListener(private val dialog: TrialLimitDialog) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        dialog.listener?.showDialog(dialog)
    }
}
