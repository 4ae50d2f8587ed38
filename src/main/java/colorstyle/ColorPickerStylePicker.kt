/*
 * Builds the colour-style choice dialog. StyleDialog gets the shared adapter from its host
 * activity and points the adapter back at that host. It then sets the checked row from the
 * "selectedStyle" argument and wraps the adapter in a DialogLayout. Each row view comes from the
 * host's createColorPickerStyleItem, which createItem can serve. A tapped row's position goes to
 * the adapter's mListener as the tab index. The host must be attached before the dialog is
 * created, and the adapter's host and activity must be set before any row is drawn.
 */
package colorstyle

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.crop2.DialogLayout
import app.crop3.DismissClickListener
import com.fenleza.square.R
import options.BkgTabs

/**
 * The colour bars' style choice (solid colour or gradation, the BkgTabs): a list dialog whose
 * picked row goes to the adapter's listener as a tab index.
 */
class ColorPickerStylePicker {
	/**
	 * The adapter is created on first access and is then reused by every dialog that asks for it.
	 */
	val mAdapter: Lazy<StyleAdapter> = lazy { StyleAdapter() }

	/** One row of the style list: a checkable label. */
	fun createItem(activity: FragmentActivity, position: Int): StyleItemHolder {
		val view = CheckedTextView(activity)
		// Labels are looked up by the same position that indexes BkgTabs ids, so both lists must
		// line up.
		view.text = BkgTabs.getLabels(activity.resources)[position]
		// A row a finger can hit, as the dialogs' other list rows (48 dp).
		view.minHeight = (48 * activity.resources.displayMetrics.density).toInt()
		view.gravity = android.view.Gravity.CENTER_VERTICAL
		return StyleItemHolder(view)
	}

	class StyleItemHolder(val view: CheckedTextView)

	interface Host {
		fun getColorPickerStyleAdapter(): StyleAdapter
		fun createColorPickerStyleItem(activity: FragmentActivity, position: Int): StyleItemHolder
	}

	class StyleAdapter : BaseAdapter() {
		var mListener: StyleDialog.Listener? = null
		var host: Host? = null
		/**
		 * Set in StyleDialog.onCreateDialog; drawing a row before that throws.
		 */
		lateinit var activity: FragmentActivity
		var selectedStyle = 0

		override fun getCount(): Int = BkgTabs.getIds().size
		override fun getItem(position: Int): Any = BkgTabs.getIds()[position]
		override fun getItemId(position: Int): Long = position.toLong()
		override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
			// Builds a fresh row on every call and ignores convertView.
			val view = host!!.createColorPickerStyleItem(activity, position).view
			view.isChecked = position == selectedStyle
			return view
		}
	}

	class StyleDialog : DialogFragment() {
		interface Listener {
			fun onStyleTabSelected(tabIndex: Int)
		}

		var host: Host? = null

		override fun onAttach(context: Context) {
			super.onAttach(context)
			// An activity that is not a Host leaves host null, and onCreateDialog then fails on
			// host!!.
			host = context as? Host
		}

		override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
			val activity = requireActivity()
			val adapter = host!!.getColorPickerStyleAdapter()
			adapter.host = host
			adapter.activity = activity
			// With no arguments or no key, row 0 is checked.
			adapter.selectedStyle = arguments?.getInt("selectedStyle", 0) ?: 0
			val layout = DialogLayout(activity, 4)
			layout.setTitle(R.string.color)
			layout.setAdapter(adapter)
			val dialog = AlertDialog.Builder(activity).setView(layout)
					.setPositiveButton(R.string.cancel, DismissClickListener()).create()
			// The row position is passed on unchanged; with no listener set the tap does nothing.
			// The positive button, labelled cancel, only dismisses.
			layout.setListItemClickListener(dialog) { _, _, position, _ -> adapter.mListener?.onStyleTabSelected(position) }
			return dialog
		}
	}
}
