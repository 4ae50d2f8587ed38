/*
 * Builds a dialog that lists save formats as toggle rows. A row shows as checked when its format
 * code equals the current selection. The hosting activity supplies both the adapter and the click
 * handler through SaveFormatHost. A tap looks up the format code at that position and passes it to
 * the handler's listener, so formatAdapter and mListener must both be set before the first tap.
 */
package app.crop2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.crop3.DismissClickListener as CancelClickListener
import com.fenleza.square.R

class SaveFormatPicker {

    class CompressFormatAdapter(
            formats: IntArray, labels: Array<String>, activity: FragmentActivity
    ) : SingleLineToggleAdapter(activity, labels) {
        var selectedFormat = 0
        /**
         * This array runs parallel to labels: the row at position i stands for formats[i].
         */
        val formats = formats

        override fun isItemChecked(position: Int): Boolean {
            return formats[position] == selectedFormat
        }
    }

    interface OnFormatSelectedListener {
        fun onFormatSelected(format: Int)
    }

    inner class ListItemClickHandler : AdapterView.OnItemClickListener {
        lateinit var mListener: OnFormatSelectedListener

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The handler reads formatAdapter from the enclosing picker, not from the list's own
            // adapter, so it must be the same adapter the host gave the dialog.
            mListener.onFormatSelected(formatAdapter!!.formats[position])
        }
    }

    var formatAdapter: CompressFormatAdapter? = null

    class SaveFormatDialogFragment : DialogFragment() {
        companion object {
            const val DEFAULT_FORMAT = 0
        }

        private var host: SaveFormatHost? = null

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // A context that doesn't implement SaveFormatHost leaves host null, and onCreateDialog
            // then throws on host!!.
            host = context as? SaveFormatHost
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val activity = requireActivity()
            // Missing arguments or a missing key fall back to DEFAULT_FORMAT (0).
            val selectedFormat = arguments?.getInt("selectedCompressFormat", DEFAULT_FORMAT)
                    ?: DEFAULT_FORMAT

            val dialogLayout = DialogLayout(activity, 4)
            dialogLayout.setTitle(R.string.save_format)
            dialogLayout.setAdapter(host!!.createAdapter(activity, selectedFormat))
            val mainDialog = AlertDialog.Builder(activity)
                    .setView(dialogLayout)
                    .setNegativeButton(R.string.cancel, CancelClickListener())
                    .create()
            dialogLayout.setListItemClickListener(mainDialog, host!!.getItemClickHandler())
            return mainDialog
        }

        interface SaveFormatHost {
            fun createAdapter(activity: FragmentActivity, selectedFormat: Int): CompressFormatAdapter
            fun getItemClickHandler(): ListItemClickHandler
        }
    }
}
