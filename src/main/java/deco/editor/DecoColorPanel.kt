/*
 * Color picker panel that reads and writes the body or background color of the selected shape in
 * mDecoContainer and reports each write through mListener. Both lateinit fields must be set before
 * any callback runs; the toolbar controller sets them before showing the panel.
 */
package deco.editor

import android.content.res.Resources
import android.graphics.Color
import app.crop2.StylePanelViews
import app.picker.PickerAdapterBase
import app.sticker.BaseShape

class DecoColorPanel(views: StylePanelViews, resources: Resources) : PickerAdapterBase(views, resources) {
    override fun onColorChanged(index: Int) {
        updateSelection(getColor(index))
    }

    lateinit var mListener: ColorChangeListener

    lateinit var mDecoContainer: BaseShape.ShapeHolder

    /**
     * With no selected shape this returns at once, and tab indices other than 0 and 1 are ignored
     * without calling the listener.
     */
    override fun onStyleChanged(color: Int) {
        val s = mDecoContainer.getSelected()
        if (s == null) return
        // Tab 0 edits the body color, tab 1 the background color
        val t = container.getSelectedSetIndex()
        when (t) {
            1 -> {
                s.background.color = color
                mListener.onColorChanged2()
            }
            0 -> {
                s.body.color = color
                mListener.onColorChanged2()
            }
        }
    }

    /**
     * With no selection, or an index other than 0 or 1, the result is Color.BLACK.
     */
    fun getColor(i: Int): Int {
        val s = mDecoContainer.getSelected()
        var color = Color.BLACK
        if (s != null) {
            when (i) {
                0 -> color = s.body.color
                1 -> color = s.background.color
            }
        }
        return color
    }

    interface ColorChangeListener {
        fun onColorChanged2()
    }

    interface SetsLabelsSource {
        fun reset()
        fun hide()
        fun getSets(): ArrayList<Int>
        fun getLabels(): ArrayList<String>
    }
}
