/*
 * Builds a dialog holding a ProgressDialogView with the loading_data message and no buttons.
 * Nothing in it closes the dialog except default cancel handling or a dismiss from whoever showed
 * it.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.ProgressDialogView
import com.fenleza.square.R

class LoadingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val message = activity.resources.getString(R.string.loading_data)

        val progressView = ProgressDialogView(activity)
        progressView.setMessage(message)

        val builder = AlertDialog.Builder(activity)
        builder.setView(progressView)

        return builder.create()
    }



}
