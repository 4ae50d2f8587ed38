/*
 * Supplies single-line icon-and-text rows, reusing recycled row views and keeping each row's
 * IconTextBinding in viewHolders, keyed by the row view. Text and icon come from the container of
 * this adapter viewed as a ContainerPagerAdapter, so a subclass that is not one fails with
 * ClassCastException on the first getView.
 */
package app.crop2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.billing3.BaseDialogActivity
import app.binding.IconTextBinding
import app.dialog.ContainerPagerAdapter
import com.fenleza.square.R

abstract class IconListAdapter(context: BaseDialogActivity): BaseAdapter() {

    /**
     * Items carry no object and every id is 0, so rows are addressed by position alone.
     */
    final override fun getItem(position: Int): Any? {
        return null
    }

    final override fun getItemId(position: Int): Long {
        return 0
    }

    final override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val iconTextBinding: IconTextBinding
        val resultConverView: View

        if (convertView == null) {
            iconTextBinding = IconTextBinding.bind(inflater.inflate(R.layout.list_item_single_line_icon, parent, false))
            resultConverView = iconTextBinding.root
        } else {
            resultConverView = convertView
            // A recycled view missing from the map is bound again and stored just below.
            iconTextBinding = viewHolders[resultConverView] ?: IconTextBinding.bind(convertView)
        }

        if (viewHolders[resultConverView] == null) {
            viewHolders.put(resultConverView, iconTextBinding)
        }

        val label = iconTextBinding.labelText
        val icon = iconTextBinding.icon
        val adapter = this as ContainerPagerAdapter

        label.text = adapter.container.getItemText(position)
        icon.setImageDrawable(adapter.container.getItemIcon(position))

        return resultConverView
    }

    val viewHolders = ViewMap<IconTextBinding>()
    val inflater = LayoutInflater.from(context)
}
