/*
 * Builds a yes/no dialog from the cancel-confirmation title and message strings. Yes goes to
 * ConfirmCancelClickListener, built with this fragment, and No goes to DialogDismissClickListener.
 * onAttach stores the host as CancelConfirmListener when the host implements that interface;
 * otherwise listener stays null.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import app.ui.listeners.DialogDismissClickListener
import com.fenleza.square.R

//<editor-fold desc="Fields">
class CancelConfirmDialog : DialogFragment() {

    companion object {
        const val NO_REQUEST_CODE = 0
    }
//</editor-fold>

    var listener: CancelConfirmListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        //region Dialog builder
        val titleLayout = DialogLayout(activity, 0)
        titleLayout.setTitle(R.string.dialog_title__cancel_confirmation)
        titleLayout.setMessage(R.string.dialog_message__cancel_confirmation)

        // A standard builder is used here, unlike in the too-old and trial dialogs, so Back and
        // outside taps keep their default behavior.
        val builder = AlertDialog.Builder(activity)
        builder.setView(titleLayout)
        builder.setPositiveButton(R.string.yes, ConfirmCancelClickListener(this))
        builder.setNegativeButton(R.string.no, DialogDismissClickListener(0))
        //endregion

        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null for a host that does not implement
        // CancelConfirmListener.
        listener = context as? CancelConfirmListener
    }

//<editor-fold desc="Interface - CancelConfirmListener">
    interface CancelConfirmListener {
        fun onCancelConfirmed()
    }
//</editor-fold desc="Interface - CancelConfirmListener">
}
