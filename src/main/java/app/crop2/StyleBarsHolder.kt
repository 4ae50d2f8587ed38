/*
 * Drives a styles panel with a horizontal bar of labelled sets, a horizontal bar of styles, a
 * color picker button and a divider. showSets fills the shared LabelledSetAdapter and scrolls to
 * the selected set. showStyles fills the StyleAdapter it is given, scrolls to the selected style
 * and hides the picker and divider, so showColorPicker must run after showStyles for the button to
 * stay visible.
 */
package app.crop2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StylesPanelBinding
import app.gradient.GridRectIcon
import com.fenleza.square.R
import kotlin.math.ceil

class StyleBarsHolder(binding: StylesPanelBinding) {
    val container = binding.root
    /**
     * Created on first use and reused by every showSets call, so its fields carry over between
     * calls.
     */
    private val setAdapterProvider = lazy { LabelledSetAdapter() }
    val tabsBar: RecyclerView
    val stylesBar: RecyclerView
    val colorPickerButton: ImageView
    val divider: View

    val setAdapter
        get() = setAdapterProvider.value

    val stylesAdapter
        get() = stylesBar.adapter

    init {
        tabsBar = binding.tabsBar.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(container.context, LinearLayoutManager.HORIZONTAL, false)
        }
        stylesBar = binding.stylesBar.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(container.context, LinearLayoutManager.HORIZONTAL, false)
        }
        colorPickerButton = binding.colorPickerButton.apply {
            setImageDrawable(
                GridRectIcon().apply {
                    scale = 0.8f
                }
            )
        }
        divider = binding.divider
    }

    fun hideBars() {
        colorPickerButton.visibility = View.GONE
        divider.visibility = View.GONE
    }

    fun isSetSelected(position: Int): Boolean{
        // True only when the panel and the tab bar are both visible and the tab adapter is a
        // LabelledSetAdapter whose selectedPosition equals position.
        return container.visibility == View.VISIBLE
                && tabsBar.visibility == View.VISIBLE
                && (tabsBar.adapter as? LabelledSetAdapter)?.selectedPosition == position
    }

    fun scrollStylesTo(position: Int) {
        stylesBar.scrollToPosition(position)
    }

    /**
     * Returns the adapter's selectedId, or -1 when the tab bar has no LabelledSetAdapter.
     */
    fun getSelectedSetIndex() = (tabsBar.adapter as? LabelledSetAdapter)?.selectedId ?: -1

    fun showSets(
            categoryIndex: Int, sets: ArrayList<Int>,
            labels: ArrayList<String>, categoryId: Int, onSetClickListener: View.OnClickListener) {

        // Only a change of category refills the set adapter. The same category just updates
        // selectedId and redraws.
        val willSelectAnotherCategory = setAdapter!!.selectedPosition != categoryIndex

        tabsBar.apply {
            if (willSelectAnotherCategory) {
                setAdapter!!.let {
                    val labelledSetCount = sets.size
                    val widthOfScreen = resources.displayMetrics.widthPixels * 1f
                    // Splits the screen width evenly and never goes below the text_tab0_width
                    // dimension: 1080 px over 4 sets gives 270, and a larger minimum wins. An
                    // empty set list divides to infinity, which toInt clamps to Int.MAX_VALUE.
                    val perItemWidth = ceil(widthOfScreen / labelledSetCount).toInt()
                    val minWidth = resources.getDimensionPixelSize(R.dimen.text_tab0_width)
                    val finalItemWidth = if (perItemWidth > minWidth) perItemWidth else minWidth

                    with(it) {
                        this.mSets = sets
                        this.labels = labels
                        this.itemWidth = finalItemWidth
                        this.clickListener = onSetClickListener
                        this.selectedPosition = categoryIndex
                        this.selectedId = categoryId
                    }
                }

                // Clearing the adapter and setting it again makes the bar rebind every row, even
                // though the adapter object is the same.
                this.adapter = null
                this.adapter = setAdapter
            } else {
                setAdapter!!.selectedId = categoryId
                setAdapter!!.notifyDataSetChanged()
            }

            // A selectedId missing from mSets falls back to position 0.
            val selectedIndex = setAdapter!!.let { adapter ->
                adapter.mSets.indexOf(adapter.selectedId).let { if (it >= 0) it else 0 }
            }
            this.scrollToPosition(selectedIndex)
        }
    }

    fun showStyles(
            baseStyleAdapter: StyleAdapter, styles: ArrayList<Int>, selectedStyle: Int,
            onItemClickListener: View.OnClickListener, attachAdapter: Boolean) {

        baseStyleAdapter.let {
            it.clickListener = onItemClickListener
            it.styles = styles
            it.highlightedStyles = null
            // Cleared together with the style list and highlights, so nothing from the previous
            // call remains.
            it.iconCache.clear()
            it.selectedStyle = selectedStyle
            // When attachAdapter is true, the adapter is installed on the bar. When it is false,
            // the adapter is assumed to be attached already and is only told to redraw.
            if (attachAdapter) {
                stylesBar.adapter = it
            } else {
                it.notifyDataSetChanged()
            }
        }

        val selectedIndex = baseStyleAdapter.let { adapter ->
            adapter.styles.indexOf(adapter.selectedStyle).let { if (it >= 0) it else 0 }
        }
        scrollStylesTo(selectedIndex)

        hideBars()
    }

    fun showColorPicker(listener: View.OnClickListener) {
        colorPickerButton.setOnClickListener(listener)
        colorPickerButton.visibility = View.VISIBLE
        divider.visibility = View.VISIBLE
    }
}
