/*
 * Builds a modal dialog from the app-too-old title and message strings, with Update and Cancel
 * buttons whose click handlers are each built with this fragment. onAttach runs before
 * onCreateDialog. It stores the host as AppTooOldListener when the host implements that interface
 * and leaves listener null otherwise.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import com.fenleza.square.R

//<editor-fold desc="Fields">
class AppTooOldDialog : DialogFragment() {

    companion object {
        const val NO_REQUEST_CODE = 0
    }
//</editor-fold>

    var listener: AppTooOldListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()

        //region Dialog builder
        val titleLayout = DialogLayout(activity, 0)
        titleLayout.setTitle(R.string.dialog_title__app_too_old_to_use)
        titleLayout.setMessage(R.string.dialog_message__app_too_old_to_use)

        // AppTooOldAlertBuilder is the dialog itself, not a builder: buttons are added with
        // setButton, it is returned as is, and its empty onBackPressed ignores Back.
        val builder = AppTooOldAlertBuilder(activity)
        builder.setView(titleLayout)

        builder.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.update),
                AppTooOldUpdateClickListener(this))
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                AppTooOldCancelClickListener(this))

        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        //endregion

        return builder
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null, instead of throwing, when the host does not implement
        // AppTooOldListener.
        listener = context as? AppTooOldListener
    }

//<editor-fold desc="Interface - AppTooOldListener">
    interface AppTooOldListener {
        fun onUpdateClicked()
        fun onUpdateCancelled()
    }
//</editor-fold desc="Interface - AppTooOldListener">
}
