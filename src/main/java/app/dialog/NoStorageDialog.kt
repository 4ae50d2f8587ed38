/*
 * Builds a dialog from the no-external-storage title and the insert-sd-card message, with a single
 * Close button. The button handler and the key listener are both built with the activity. The key
 * listener sees key events first, and any event it reports as handled skips the dialog's own key
 * handling, Back included.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import com.fenleza.square.R

//<editor-fold desc="Fields">
class NoStorageDialog : DialogFragment() {

    companion object {
        const val NO_REQUEST_CODE = 0
    }
//</editor-fold>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        //region Dialog builder
        val titleLayout = DialogLayout(activity, 0)
        titleLayout.setTitle(R.string.dialog_title__no_external_storage)
        titleLayout.setMessage(R.string.dialog_message__insert_sd_card)

        val builder = AlertDialog.Builder(activity)
        builder.setView(titleLayout)

        builder.setPositiveButton(R.string.close, NoStorageCloseClickListener(activity))

        builder.setOnKeyListener(NoStorageKeyListener(activity))
        //endregion

        return builder.create()
    }

}
