/*
 * Builds a dialog holding a ProgressDialogView with the processing message and no buttons. It
 * matches LoadingDialog except for the message, and closing it is left to default cancel handling
 * or a dismiss by the caller.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.ProgressDialogView
import com.fenleza.square.R

class ProcessingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val message = activity.resources.getString(R.string.dialog_message__processing)

        val progressView = ProgressDialogView(activity)
        progressView.setMessage(message)

        val builder = AlertDialog.Builder(activity)
        builder.setView(progressView)

        return builder.create()
    }



}
