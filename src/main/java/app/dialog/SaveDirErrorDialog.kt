/*
 * Builds a single-button dialog from the save-dir-not-existing title and message strings. OK is
 * handled by SaveDirErrorClickListener, built with this fragment and the request code. onAttach
 * stores the host as SaveDirErrorListener when the host implements it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import com.fenleza.square.R

//<editor-fold desc="Fields">
class SaveDirErrorDialog : DialogFragment() {

    companion object {
        const val NO_REQUEST_CODE = 0
    }
//</editor-fold>

    var listener: SaveDirErrorListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The key is lowercase requestCode, unlike PromptDialog's RequestCode; a missing key or
        // bundle gives -1, which is passed on unchanged.
        val requestCode = arguments?.getInt("requestCode", -1) ?: -1
        val activity = requireActivity()

        //region Dialog builder
        val titleLayout = DialogLayout(activity, 0)
        titleLayout.setTitle(R.string.dialog_title__save_dir_not_existing)
        titleLayout.setMessage(R.string.dialog_message__save_dir_not_existing)

        val builder = AlertDialog.Builder(activity)
        builder.setView(titleLayout)

        builder.setPositiveButton(R.string.ok, SaveDirErrorClickListener(this, requestCode))
        //endregion

        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? SaveDirErrorListener
    }

//<editor-fold desc="Interface - SaveDirErrorListener">
    interface SaveDirErrorListener {
        fun onSaveDirDismissed(requestCode: Int)
    }
//</editor-fold desc="Interface - SaveDirErrorListener">
}
