/*
 * Builds a yes/no dialog from the remove-item confirmation title and message strings. Yes goes to
 * RemoveConfirmClickListener, built with this fragment, and No goes to DialogCancelClickListener.
 * onAttach stores the host as RemoveItemListener when the host implements that interface.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import app.ui.listeners.DialogCancelClickListener
import com.fenleza.square.R

class RemoveItemDialog : DialogFragment() {

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    interface RemoveItemListener {
        fun onRemoveConfirmed()
    }

    var listener: RemoveItemListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        //<editor-fold desc="Dialog builder">
        val titleLayout = DialogLayout(activity, 0)
        titleLayout.setTitle(R.string.dialog_title__remove_item_confirm)
        titleLayout.setMessage(R.string.dialog_message__remove_item_confirm)

        val builder = AlertDialog.Builder(activity)
        builder.setView(titleLayout)
        builder.setPositiveButton(R.string.yes, RemoveConfirmClickListener(this))
        builder.setNegativeButton(R.string.no, DialogCancelClickListener(1))
        //</editor-fold>

        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null, rather than throwing, for any other host.
        listener = context as? RemoveItemListener
    }
}
