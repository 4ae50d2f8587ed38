/*
 * Shows a grid of square StyleToggleView cells, itemSize on each side, whose icons come from the
 * subclass's createIcon. Binding caches one drawable per position and badges icons whose position
 * falls in selectedRange. It also marks the cell at selectedPosition, tags each cell with its
 * position and routes clicks to itemClickListener.
 */
package app.crop2

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.icons2.BadgedIcon
import app.icons2.BaseIconDrawable
import com.fenleza.square.R

abstract class IconGridAdapter(res: Resources): RecyclerView.Adapter<StyleViewHolder>() {

    /**
     * Reads the itemCount property, whose getter is renamed to itemCountValue so it does not clash
     * with this override on the JVM.
     */
    final override fun getItemCount(): Int {
        return itemCount
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val toggle = StyleToggleView(parent.context)
        toggle.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
        toggle.layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)

        return StyleViewHolder(toggle)
    }

    final override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val toggle = holder.toggleView
        toggle.tag = Integer.valueOf(position)

        // Apply Icon
        var icon = iconCache[position]
        // Badging is decided once, at first bind, so icons already cached keep their look if
        // selectedRange changes later. The range is inclusive: [2, 4] badges positions 2, 3 and 4.
        if (icon == null) {
            icon = createIcon(position)
            val range = selectedRange

            if (range == null || position < range[0] || position > range[1]
            ) {
                iconCache.put(position, icon)
            } else {
                iconCache.put(
                    position,
                    BadgedIcon.Factory.create(icon, 0xff0090ff.toInt(), 0.9f)
                )
            }

        }
        toggle.setImg(iconCache[position])

        // Controlling toggle status
        toggle.setToggleVisible(position == selectedPosition)

        // Apply listener
        toggle.setOnClickListener(itemClickListener)
    }

    abstract fun createIcon(position: Int): BaseIconDrawable

    val itemSize = res.getDimensionPixelSize(R.dimen.toggle_btn_0_length)
    private val iconCache: SparseArray<Drawable> by lazy { SparseArray<Drawable>() }

    @get:JvmName("itemCountValue")
    var itemCount = 0
    var selectedRange: IntArray? = null
    var itemClickListener: View.OnClickListener? = null

    /**
     * -1 marks no cell.
     */
    var selectedPosition = -1
}
