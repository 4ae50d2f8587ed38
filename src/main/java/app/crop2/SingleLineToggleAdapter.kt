/*
 * A list adapter base that shows each label in a single-line row with a two-state toggle icon,
 * while subclasses decide which rows are checked. getView reuses recycled row views and keeps
 * their holders in a ViewMap keyed by view. It creates and stores a holder the first time it sees
 * a view.
 */
package app.crop2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.binding.IconTextBinding as ColorPickerView
import com.fenleza.square.R

abstract class SingleLineToggleAdapter(
        activity: FragmentActivity, labels: Array<out String?>) : BaseAdapter() {
    private val inflaterProvider = lazy { LayoutInflater.from(context) }

    private val holderProvider = lazy { ViewMap<ToggleItemHolder>() }
    val mLoader: Lazy<ViewMap<ToggleItemHolder>> get() = holderProvider

    private val labels = labels
    val context: Context = activity
    abstract fun isItemChecked(position: Int): Boolean

    override fun getCount() = labels.size

    override fun getItem(position: Int) = labels[position]

    /**
     * Every row reports id 0.
     */
    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holderMap = holderProvider.value
        var view = convertView
        val b: ToggleItemHolder
        if (view == null) {
            view = inflaterProvider.value.inflate(R.layout.list_item_single_line_toggle, parent, false)
            val current = ColorPickerView.bind(view!!).apply {
                view = root as LinearLayout
            }
            b = ToggleItemHolder(current)
        } else {
            // A recycled view not yet in the map gets a new holder bound to it.
            b = holderMap[view!!] ?: ToggleItemHolder(ColorPickerView.bind(view!!))
        }
        if (holderMap[view!!] == null) {
            holderMap.put(view!!, b)
        }

        val label = labels[position]
        b.binding.labelText.text = label

        val isChecked = isItemChecked(position)
        b.toggleDrawable.apply {
            // Checked rows set the icon to level 0 and unchecked rows to level 1, and the icon
            // view is then invalidated so it redraws.
            if (isChecked) {
                setLevel(0)
            } else {
                setLevel(1)
            }
        }
        b.binding.icon.invalidate()

        return view!!
    }
}
