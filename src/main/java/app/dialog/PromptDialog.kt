/*
 * Shows a title and message passed as arguments, with one close button, in one of two modes. When
 * the arguments carry a RequestCode and the host implements PromptListener, the dialog ignores
 * Back and hands the click to PromptClickListener with that code. Otherwise it is a plain dialog
 * whose button only dismisses it. onAttach runs before onCreateDialog, so listener is already set
 * when the mode is chosen.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import app.crop3.DismissClickListener as PromptDismissClickListener
import com.fenleza.square.R

//<editor-fold desc="Fields">
class PromptDialog : DialogFragment() {

    companion object {
        const val NO_REQUEST_CODE = 0
    }
//</editor-fold>

    var listener: PromptListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val title = arguments?.getString("PromptTitle", "")?:""
        val message = arguments?.getString("PromptMsg", "")?:""
        // DefaultCloseLabel is a sentinel: when the argument is absent the close string resource
        // is used, and any other value is shown as is.
        val btnClose = arguments?.getString("BtnCloseLabel", "DefaultCloseLabel")?:"DefaultCloseLabel"
        val btnCloseLabel = if(btnClose == "DefaultCloseLabel"){
            activity.getString(R.string.close)
        }else{
            btnClose
        }

        val requestCode = arguments?.getInt("RequestCode", -1)?:-1

        //region Dialog builder
        val titleLayout = DialogLayout(activity, 0)
        titleLayout.setTitle(title)
        titleLayout.setMessage(message)

        // Example: RequestCode 5 with a PromptListener host gives the locked dialog; a missing
        // RequestCode (-1), or a host without the interface, gives the plain one.
        if(requestCode != -1 && listener != null){
            val builder = PromptAlertBuilder(activity)
            builder.setView(titleLayout)

            // The locked mode puts its only button in the negative slot, while the plain mode uses
            // the positive slot.
            builder.setButton(DialogInterface.BUTTON_NEGATIVE, btnCloseLabel,
                    PromptClickListener(this, requestCode))

            builder.setCancelable(false)
            builder.setCanceledOnTouchOutside(false)

            return builder
        }else{
            val builder = AlertDialog.Builder(activity)
            builder.setView(titleLayout)
            builder.setPositiveButton(btnCloseLabel, PromptDismissClickListener())

            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)

            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? PromptListener
    }

//<editor-fold desc="Interface - PromptListener">
    interface PromptListener {
        fun onPromptClosed()
    }
//</editor-fold desc="Interface - PromptListener">
}
