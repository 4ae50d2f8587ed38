/*
 * Drives a colour panel. setup puts a lazily made swatch adapter into the container's styles bar,
 * shows or hides the picker button depending on pickerListener, and marks the current colour. A
 * swatch tap goes through SwatchListener, which moves the mark before notifying the subclass. A
 * tab tap goes through ItemClickListener, which reads the tab's Int tag, marks it in the set
 * adapter and then notifies the subclass. pickerListener must be set before setup, which reads it
 * once; selectedIndex is read only when the button is clicked.
 */
package app.picker

import android.content.res.Resources
import android.view.View
import app.crop2.StyleBarsHolder

/**
 * Base of the colour panels that edit one of several parts (the tabs, e.g. text body, border and
 * shadow): a tab click reports the part through onColorChanged, a swatch click reports the colour
 * through onStyleChanged.
 */
abstract class PickerAdapterBase(val container: StyleBarsHolder, val resources: Resources) {

    /** The tab with this set id was chosen; subclasses show that part's colour. */
    abstract fun onColorChanged(index: Int)

    /** A swatch was tapped; subclasses apply the colour to the part of the selected tab. */
    abstract fun onStyleChanged(value: Int)

    /**
     * The adapter is created on first use, so resources is read only then, and its listener is
     * attached once at creation.
     */
    private val swatchesLazy = lazy { ColorSwatchAdapter(resources).apply { listener = SwatchListener() } }
    val swatches: ColorSwatchAdapter get() = swatchesLazy.value

    /** Opens the full colour picker from the picker button for request [selectedIndex]; null hides the button. */
    var pickerListener: ValueChangeListener? = null
    /**
     * It stays -1 until a subclass sets it, and it is passed as is to the picker listener.
     */
    var selectedIndex = -1

    /** The tab click listener, handed to container.showSets. */
    val styleHolder = lazy { ItemClickListener() }

    /** Shows the colours in the styles bar with [color] selected. */
    fun setup(color: Int, colors: ArrayList<Int>) {
        swatches.colors = colors
        // The bar gets this adapter only when container.stylesAdapter is not this same instance,
        // which is an identity check rather than an equality check.
        if (swatches !== container.stylesAdapter) container.stylesBar.adapter = swatches
        val picker = pickerListener
        if (picker == null) container.hideBars()
        else container.showColorPicker { picker.onValueChanged(selectedIndex, swatches.selectedColor) }
        updateSelection(color)
    }

    /** Moves the selection mark to [color] and scrolls to it (to the start if it is not listed). */
    fun updateSelection(color: Int) {
        swatches.selectedColor = color
        swatches.notifyDataSetChanged()
        container.scrollStylesTo(maxOf(0, swatches.indexOfSelectedColor()))
    }

    inner class SwatchListener : ColorSelectListener {
        override fun onColorSelected(color: Int) {
            // The mark moves before the subclass is told, so onStyleChanged already sees
            // swatches.selectedColor equal to color.
            updateSelection(color)
            onStyleChanged(color)
        }
    }

    inner class ItemClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // A view without an Int tag is ignored: the as? cast yields null, and the click
            // returns before any state changes.
            val id = view.tag as? Int ?: return
            container.setAdapter.selectedId = id
            container.setAdapter.notifyDataSetChanged()
            onColorChanged(id)
        }
    }
}
