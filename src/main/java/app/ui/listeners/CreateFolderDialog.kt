/*
 * Shows a dialog, chosen by the integer "DialogId" argument, in which the user types a folder
 * name. Only the value 100 builds the text-entry dialog; any other value falls back to the base
 * DialogFragment dialog. The typed name goes to a Listener, which onAttach takes from the host
 * context when that context implements it.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.crop2.DialogLayout
import com.fenleza.square.R

class CreateFolderDialog: DialogFragment() {
	@JvmField var listener : Listener? = null

	companion object {
		const val NO_ID = -1
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val args  = requireArguments()
		val ctx = requireActivity()

		// A missing "DialogId" reads as -1, which matches no case and so reaches the fallback
		// return at the end.
		val dialogId = args.getInt("DialogId", -1)
		when (dialogId) {
			100 -> {
				val layout = DialogLayout(ctx, 3).apply {
					setTitle( R.string.create_folder )
				}

				val builder = AlertDialog.Builder(ctx)
				builder.setView(layout)
				builder.setPositiveButton(R.string.ok) { _, _ ->
					if (listener != null) {
						listener!!.onFolderNameEntered( layout.editorContent )
					}
				}//:builder.c()---
				builder.setNegativeButton(R.string.cancel) { dialog, _ ->
					dialog.dismiss()
				}
				return builder.create()

			}// :case dialogId == 100---

		}// 1:when---
		return super.onCreateDialog(savedInstanceState)
	}// 1:onCreateDialog()---

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// A host that does not implement Listener leaves this null, so pressing OK then reports
		// nothing.
		listener = context as? Listener
	}

	interface Listener {
		fun onFolderNameEntered(folderName: String)
	}// Listener interface---
}// CreateFolderDialog class---
