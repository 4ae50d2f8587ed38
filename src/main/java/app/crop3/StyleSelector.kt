/*
 * Lets the user pick one integer style from a list dialog. StylePickerDialog reads the current
 * style from its arguments and gets a checked-list adapter and an item click listener from the
 * hosting activity. It shows them with a positive button labelled cancel. StyleAdapter checks the
 * row whose style equals its own selectedStyle. StyleItemClickListener maps a clicked row to
 * styles[position] and reports it unless it equals this selector's selectedStyle. Both styles and
 * the click listener's listener must be assigned before the first click.
 */
package app.crop3

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.crop2.DialogLayout
import app.crop2.SingleLineToggleAdapter
import com.fenleza.square.R

class StyleSelector {
	var styleNames: SparseArray<String>? = null
	lateinit var styles: IntArray
	var selectedStyle: Int = 0
	/**
	 * Created on first use; being an inner class, it reads styles and selectedStyle from this
	 * selector.
	 */
	val clickListener: Lazy<StyleItemClickListener> = lazy { StyleItemClickListener() }

	interface OnStyleSelectedListener {
		fun onStyleSelected(style: Int)
	}

	class StylePickerDialog : DialogFragment() {
		override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
			val activity = requireActivity()
			val args = arguments
			// A missing arguments bundle and a missing key both fall back to DEFAULT_STYLE, 0.
			val style = args?.getInt("selectedStyle", DEFAULT_STYLE)
					?: DEFAULT_STYLE
			val layout = DialogLayout(activity, 4)
			layout.setTitle(R.string.clip)

			// The host activity must implement StylePickerHost; onAttach leaves listener null
			// otherwise, and the !! then throws.
			layout.setAdapter(listener!!.createAdapter(activity, style))
			val builder = AlertDialog.Builder(activity)
			builder.setView(layout)
			builder.setPositiveButton(R.string.cancel, DismissClickListener())
			val dialog = builder.create()
			// The click listener needs the built dialog, so it is attached after builder.create().
			layout.setListItemClickListener(dialog, listener!!.getItemClickListener())
			return dialog
		}

		var listener: StylePickerHost? = null

		companion object {
			const val DEFAULT_STYLE = 0
		}

		interface StylePickerHost {
			fun getItemClickListener(): StyleItemClickListener
			fun createAdapter(
					activity: FragmentActivity,
					style: Int): StyleAdapter
		}

		override fun onAttach(context: Context) {
			super.onAttach(context)
			// Only an attaching context that implements StylePickerHost becomes the listener; any
			// other context clears it to null.
			listener = if (context is StylePickerHost) {
				context
			} else {
				null
			}
		}
	}

	class StyleAdapter(
			val styles: IntArray,
			names: Array<String?>,
			host: FragmentActivity
	) : SingleLineToggleAdapter(host, names) {
		var selectedStyle: Int = 0

		/**
		 * A row is checked when its style equals selectedStyle, so styles must line up by position
		 * with the names given to the base adapter.
		 */
		override fun isItemChecked(position: Int): Boolean {
			return styles[position] == selectedStyle
		}
	}

	inner class StyleItemClickListener : AdapterView.OnItemClickListener {
		lateinit var listener: OnStyleSelectedListener
		override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
			val style = styles[position]
			// Clicking the style that is already current does nothing. The check uses the outer
			// selector's selectedStyle, not the adapter's.
			if (style == this@StyleSelector.selectedStyle) {
				return
			}
			listener.onStyleSelected(style)
		}
	}
}
