/*
 * Shows a list dialog titled with the contact_via string. Its adapter and item click handler both
 * come from the host activity, keyed by the infoFor argument. The host must implement
 * ContactChooserListener: onAttach stores it, and onCreateDialog dereferences it with !!, which
 * throws if it is missing.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import app.ui.listeners.DialogDismissClickListener
import com.fenleza.square.R

//<editor-fold desc="Fields">
class ContactChooserDialog : DialogFragment() {

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    var listener: ContactChooserListener? = null

    interface ContactChooserListener {
        fun getContactAdapter(context: Int): ContainerPagerAdapter
        fun getItemClickListener(context: Int): AdapterView.OnItemClickListener
    }
//</editor-fold>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // A missing argument and a missing bundle both give -1, which is still passed to the
        // host's methods.
        val infoFor = arguments?.getInt("infoFor", -1)?:-1

        //region Dialog builder
        val titleLayout = DialogLayout(activity, 4)
        titleLayout.setTitle(R.string.contact_via)
        titleLayout.setAdapter(listener!!.getContactAdapter(infoFor))

        val builder = AlertDialog.Builder(activity)
        builder.setView(titleLayout)
        builder.setPositiveButton(R.string.close, DialogDismissClickListener(1))

        val dialog = builder.create()

        // Attached after create() because the layout's item listener takes the built dialog.
        titleLayout.setListItemClickListener(dialog, listener!!.getItemClickListener(infoFor))
        //endregion

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ContactChooserListener
    }

}
