/*
 * Builds a modal dialog from the trial-limit title and message strings, with Upgrade and Cancel
 * buttons. Upgrade goes to UpgradeClickListener, built with this fragment, and Cancel goes to
 * DismissClickListener under an import alias. onAttach stores the host as DialogHost when the host
 * is one; otherwise listener stays null.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import app.crop3.DismissClickListener as CancelClickListener
import app.upgrade.DialogHost
import com.fenleza.square.R

//<editor-fold desc="Fields">
class TrialLimitDialog : DialogFragment() {

    companion object {
        const val NO_REQUEST_CODE = 0
    }
//</editor-fold>

    var listener: DialogHost? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        //<editor-fold desc="Dialog builder">
        val titleLayout = DialogLayout(activity, 0)
        titleLayout.setTitle(R.string.trial_limit_reached_title_v0)
        titleLayout.setMessage(R.string.trial_limit_reached_msg_v0)

        // TrialLimitAlertBuilder is the dialog itself: buttons are added with setButton, it is
        // returned directly, and its empty onBackPressed ignores Back.
        val builder = TrialLimitAlertBuilder(activity)
        builder.setView(titleLayout)

        builder.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.upgrade),
                UpgradeClickListener(this))
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                CancelClickListener())

        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        //</editor-fold>

        return builder
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? DialogHost
    }

}
