/*
 * Shows a list of integer colors as toggle views in a RecyclerView and reports taps on any color
 * other than the selected one. The owner sets colors, selectedColor and listener before binding.
 * Each bound view stores its color in its tag, and one shared click listener reads that tag back.
 * A color of 0 gets the single shared drawable from AlphaDrawableFactory instead of a colored
 * indicator.
 */
package app.picker

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crop2.StyleToggleView
import app.crop2.StyleViewHolder
import app.gradient.SelectionIndicatorIcon
import app.icons2.BaseIconDrawable
import app.icons2.SquareGridIndicator
import com.fenleza.square.R

/**
 * A [RecyclerView.Adapter] that renders a palette of colors as swatches.
 * The toggle indicator is visible only for the currently selected color.
 */
class ColorSwatchAdapter(res: Resources)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ColorSelectListener? = null
    var colors: ArrayList<Int>? = null
    /**
     * Not read inside the adapter; PaletteController compares it to tell which slot the palette
     * shows.
     */
    var colorIndex: Int = -1
    var selectedColor: Int = 0         // currently selected color value
    private val alphaDrawableLazy = lazy(AlphaDrawableFactory)
    private val itemSize = res.getDimensionPixelSize(R.dimen.toggle_btn_0_length)

    override fun getItemCount(): Int = colors?.size ?: 0

    /** Returns the position of [selectedColor] in [colors], or -1. */
    fun indexOfSelectedColor(): Int = colors?.indexOf(selectedColor) ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val toggleView = StyleToggleView(parent.context).apply {
            setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
            layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
        }
        return StyleViewHolder(toggleView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as StyleViewHolder
        // This needs colors to be non-null, which holds because getItemCount returns 0 when colors
        // is null.
        val type = colors!![position]
        itemHolder.toggleView.tag = type

        val curIcon = itemHolder.toggleView.getImg()
        val newIcon = if (type == 0) {
            alphaDrawableLazy.value
        } else {
            // A recycled view's indicator icon is reused with its color replaced and lastColor
            // reset to -1; otherwise a new icon is made.
            if (curIcon != null && curIcon is SelectionIndicatorIcon) {
                curIcon.apply {
                    color = type
                    lastColor = -1
                }
            } else {
                SelectionIndicatorIcon(type)
            }
        }
        itemHolder.toggleView.setImg(newIcon)
        // The toggle shows for every view whose color equals selectedColor, so duplicate colors
        // would each show it.
        itemHolder.toggleView.setToggleVisible(type == selectedColor)
        itemHolder.toggleView.setOnClickListener(clickListenerLazy.value)
    }

    private val clickListenerLazy = lazy { SwatchClickListener() }

    inner class SwatchClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val item = v.tag
            // Taps on the already selected color are ignored, and listener must be set before the
            // first tap.
            if (item != null && item is Int && item != selectedColor) {
                listener!!.onColorSelected(item)
            }
        }
    }

    object AlphaDrawableFactory : () -> BaseIconDrawable {
        override fun invoke(): BaseIconDrawable {
            return SquareGridIndicator().apply { scale = 0.9f }
        }
    }
}
