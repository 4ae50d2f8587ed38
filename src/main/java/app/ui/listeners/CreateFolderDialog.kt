package app.ui.listeners

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.b_2
import androidx.fragment.app.l_2
import app.crop2.DialogLayout
import com.fenleza.square.R

/**
 * Builds its dialog from the "DialogId" argument.
 */
class CreateFolderDialog: l_2() {
	private var listener : Listener? = null

	override fun F0(savedInstanceState: Bundle?): Dialog {
		val args  = z0()
		val ctx = y0()

		val dialogId = args.getInt("DialogId", -1)
		// Only id 100 builds a dialog. Any other or missing id (-1) falls back to the base dialog.
		when (dialogId) {
			100 -> {
				val layout = DialogLayout(ctx, 3).apply {
					setTitle( R.string.create_folder )
				}

				val builder = b_2.a_2(ctx)
				builder.a.m = layout
				// The entered text is passed on as is. Nothing happens if the host is not a
				// Listener.
				builder.c(R.string.ok) { _, _ ->
					if (listener != null) {
						listener!!.onFolderNameEntered( layout.getText() )
					}
				}//:builder.c()---
				builder.b(R.string.cancel) { dialog, _ ->
					dialog.dismiss()
				}
				return builder.a()

			}// :case dialogId == 100---

		}// 1:when---
		return super.F0(savedInstanceState)
	}// 1:F0()---

	override fun e0(context: Context) {
		super.e0(context)

		// Null unless the host context implements Listener.
		listener = context as? Listener
	}

	interface Listener {
		fun onFolderNameEntered(folderName: String)
	}// Listener interface---
}// CreateFolderDialog class---
