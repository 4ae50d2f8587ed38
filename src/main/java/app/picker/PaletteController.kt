/*
 * Connects a ColorSwatchAdapter to the shared style bar of a StyleBarsHolder. bind must run first,
 * because it stores the listeners, installs or refreshes the adapter in the bar, scrolls to the
 * selected color and shows the container. A swatch tap goes through PickerSelectionListener to
 * selectColor, which refreshes and scrolls the bar, and then to indexListener with the color
 * value. The click listener handed to showColorPicker sends the selected color to valueListener
 * with selectedIndex, or white when that color is 0.
 */
package app.picker

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import app.crop2.StyleBarsHolder

/**
 * Controller for the color palette in the picker view.
 *
 * Holds a [ColorSwatchAdapter] that lazily initializes on first access,
 * handles color selection and forwards events to its listeners.
 */
class PaletteController(
    private val styleBarsHolder: StyleBarsHolder,
    private val resources: Resources
) {

    var valueListener: ValueChangeListener? = null
    lateinit var indexListener: IndexListener
    var selectedIndex: Int = -1

    private val paletteAdapterLazy = lazy { buildPicker() }
    private val selectionListenerLazy = lazy { createSelectionListener() }
    private val clickListenerLazy = lazy { createClickListener() }

    val picker: ColorSwatchAdapter get() = paletteAdapterLazy.value

    private fun buildPicker() = ColorSwatchAdapter(resources)

    /**
     * Returns `true` if the picker is currently shown and the given [colorIndex]
     * matches the picker's color index.
     */
    fun isShowingIndex(colorIndex: Int) : Boolean {
        // The bar's adapter is shared, so an identity check tells whether the bar currently holds
        // this picker rather than another adapter.
        if (styleBarsHolder.container.visibility == View.VISIBLE && picker === styleBarsHolder.stylesAdapter) {
            return picker.colorIndex == colorIndex
        }
        return false
    }

    fun selectColor(color: Int) {
        picker.selectedColor = color
        picker.notifyDataSetChanged()
        // The bar scrolls only when the color is in the list, because indexOf returns -1
        // otherwise.
        val passivePos = picker.indexOfSelectedColor()
        if (passivePos >= 0) {
            styleBarsHolder.scrollStylesTo(passivePos)
        }
    }

    fun bind(
        indexListener: IndexListener,
        valueListener: ValueChangeListener?,
        colorIndex: Int,
        colors: ArrayList<Int>?,
        selectedColor: Int
    ) {
        this.indexListener = indexListener
        this.valueListener = valueListener
        this.selectedIndex = colorIndex

        styleBarsHolder.stylesBar.setBackgroundColor(Color.WHITE)

        // Without a value listener hideBars is called, but the container is still filled and shown
        // below.
        if (this@PaletteController.valueListener == null) {
            styleBarsHolder.hideBars()
        } else {
            styleBarsHolder.showColorPicker(clickListenerLazy.value)
        }

        picker.listener = selectionListenerLazy.value
        picker.colors = colors
        picker.selectedColor = selectedColor
        picker.colorIndex = selectedIndex
        // An adapter that is already attached is only refreshed instead of being assigned to the
        // bar again.
        if (picker === styleBarsHolder.stylesAdapter) {
            picker.notifyDataSetChanged()
        } else {
            styleBarsHolder.stylesBar.adapter = picker
        }
        val colorIndex = picker.indexOfSelectedColor()
        // A selected color that is not in the list scrolls the bar to position 0.
        val passivePos = if (colorIndex < 0) {
            0
        } else {
            colorIndex
        }
        styleBarsHolder.scrollStylesTo(passivePos)
        styleBarsHolder.tabsBar.visibility = View.GONE
        styleBarsHolder.container.visibility = View.VISIBLE
    }

    private fun createSelectionListener(): ColorSelectListener {
        return PickerSelectionListener()
    }

    inner class PickerSelectionListener : ColorSelectListener {
        override fun onColorSelected(color: Int) {
            selectColor(color)
            this@PaletteController.indexListener.onIndexChanged(color)
        }
    }

    private fun createClickListener(): View.OnClickListener {
        return PaletteClickListener()
    }

    inner class PaletteClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (valueListener != null) {
                val color = picker.selectedColor
                // A selected color of 0 is reported as Color.WHITE, which is 0xFFFFFFFF.
                val value = if (color == 0) Color.WHITE else color
                valueListener!!.onValueChanged(selectedIndex, value)
            }
        }
    }
}
