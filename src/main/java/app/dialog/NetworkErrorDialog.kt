/*
 * Builds a dialog from the network-failure title and message strings with Settings and Cancel
 * buttons. Settings goes to SettingsClickListener, built with the activity, and Cancel uses
 * DismissClickListener under an import alias. The fragment keeps no reference to the host; only
 * the Settings handler receives the activity.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import app.crop3.DismissClickListener as CancelDismissClickListener
import com.fenleza.square.R

class NetworkErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        //region Dialog builder
        val titleLayout = DialogLayout(activity, 0)
        titleLayout.setTitle(R.string.dialog_title__network_connection_fail)
        titleLayout.setMessage(R.string.dialog_message__network_connection_fail)

        val builder = AlertDialog.Builder(activity)
        builder.setView(titleLayout)

        builder.setPositiveButton(R.string.settings, SettingsClickListener(activity))
        builder.setNegativeButton(R.string.cancel, CancelDismissClickListener())
        //endregion

        return builder.create()
    }

}
