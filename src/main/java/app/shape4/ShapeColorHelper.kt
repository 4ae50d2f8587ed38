/*
 * Connects a color picker to the current shape's fill and stroke colors. Picked colors arrive in
 * onStyleChanged, which writes them according to the selected set index and then notifies
 * mListener. onColorChanged reads the color for an index back through getColorAt and shows it as
 * the selection. Both lateinit fields must be assigned before either path runs.
 */
package app.shape4

import android.content.res.Resources
import app.crop2.StyleBarsHolder
import app.picker.PickerAdapterBase
import app.sticker.DashSpec

class ShapeColorHelper(
    container: StyleBarsHolder,
    resources: Resources,
) : PickerAdapterBase(container, resources) {

    lateinit var mListener: ColorChangeListener
    lateinit var mShapeContainer: DashSpec.ShapeHolder

    public override fun onStyleChanged(value: Int) {
        // With no current shape the pick is dropped and no notification is sent.
        val dash = mShapeContainer.currentItem() ?: return
        val drawMode = container.getSelectedSetIndex()
        val fillStyle = dash.fillStyle

        // Index 0 writes the fill, 1 the stroke and 2 both; any other index changes nothing and
        // sends no notification.
        when (drawMode) {
            0 -> {
                fillStyle.color = value
                mListener.onColorChanged()
            }
            1 -> {
                dash.strokeStyle.color = value
                mListener.onColorChanged()
            }
            2 -> {
                fillStyle.color = value
                dash.strokeStyle.color = value
                mListener.onColorChanged()
            }
        }
    }

    override fun onColorChanged(index: Int) {
        val color = getColorAt(index)
        updateSelection(color)
    }

    fun getColorAt(index: Int): Int {
        // Opaque black is returned when no shape is current or the index is outside 0 to 2.
        var color = -0x1000000
        val dash = mShapeContainer.currentItem() ?: return color

        val style = dash.fillStyle
        when (index) {
            0 -> color = style.color
            1 -> color = dash.strokeStyle.color
            2 -> color = style.color
        }
        return color
    }

    interface ColorChangeListener {
        fun onColorChanged()
    }

    interface ShapeSetsSource {
        fun refreshSets()

        fun commitSets()

        fun getSets2(): ArrayList<Int>

        fun getLabels2(): ArrayList<String>
    }
}
