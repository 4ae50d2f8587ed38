/*
 * Asks the user, in a yes/no dialog built around a DialogLayout, to confirm removing all selected
 * images. Yes calls the host's ConfirmListener and no just closes the dialog. The listener is
 * taken from the host in onAttach and stays null when the host does not implement it; yes then
 * only closes the dialog.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import com.fenleza.square.R

class RemoveAllDialogFragment : DialogFragment() {
	companion object {
		const val DEFAULT_THEME = 0
	}

	//[start] ConfirmListener
	interface ConfirmListener {
		fun onConfirm()
	}

	internal inner class DialogDismissClickListener: DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			dialog.dismiss()
		}
	}

	internal inner class DialogConfirmClickListener: DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
			// No explicit dismiss is needed here, because AlertDialog closes itself after a button
			// set through its builder is clicked.
			listener?.onConfirm()
		}
	}
	//[end] ConfirmListener

	//[start] Main Part
	@JvmField var listener: ConfirmListener? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val context = requireActivity()

		val v = DialogLayout(context, 0)
		v.setTitle(R.string.remove_all)
		v.setMessage(R.string.dialog_message__remove_all_selected_images)

		val builder = AlertDialog.Builder(context)
		builder.setPositiveButton(R.string.yes, DialogConfirmClickListener())
		builder.setNegativeButton(R.string.no, DialogDismissClickListener())
		builder.setView(v)

		return builder.create()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		this.listener = context as? ConfirmListener
	}
	//[end] Main Part
}
