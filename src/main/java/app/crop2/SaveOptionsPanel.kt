/*
 * Sets up a save options panel: a titled list of up to three option rows (image size, save format
 * and storage), plus save and share buttons whose colors follow their pressed state. Only item ids
 * present in the constructor list get a row binder, and the other rows are hidden together with
 * their dividers. Each setter looks up the binder by item id and does nothing for ids without one,
 * so callers may pass any of the three constants whichever rows are shown.
 */
package app.crop2

import android.util.SparseArray
import android.view.View
import app.binding.SaveOptionsPanelBinding
import app.icons2.SaveIcon
import app.icons2.ShareIcon
import app.icons2.StateIconDrawable
import app.res.ColorResolver
import com.fenleza.square.R

class SaveOptionsPanel(
        val binding: SaveOptionsPanelBinding,
        list: ArrayList<Int>) {

    val titleBar: PlaceholderBinder
    /**
     * Keyed by the ITEM_ constants, this holds a binder only for shown rows. SparseArray returns
     * null for absent keys, and the setters below test for that.
     */
    private val itemViews = SparseArray<StyleViewBinder>()

    companion object {
        const val ITEM_IMG_SIZE = 0
        const val ITEM_COMPRESS_FORMAT = 1
        const val ITEM_SAVE_DIR = 2
    }

    init {
        titleBar = PlaceholderBinder(binding.titleBar)
        binding.titleBar.labelText.setText(R.string.save_options)

        // Walks the three ids in a fixed order, so only membership in the list matters, not its
        // order or duplicates. For example, the list [2, 0] shows the image size and storage rows
        // and hides the format row and its divider.
        for (item in intArrayOf(ITEM_IMG_SIZE, ITEM_COMPRESS_FORMAT, ITEM_SAVE_DIR)) {
            when (item) {
                ITEM_IMG_SIZE -> {
                    if (list.contains(item)) {
                        itemViews.put(item, StyleViewBinder(binding.btnImgSize))
                        itemViews[item].setLabelText(R.string.image_size)
                    } else {
                        binding.btnImgSize.itemContainer.visibility = View.GONE
                        binding.imgSizeDivider.visibility = View.GONE
                    }
                }
                ITEM_COMPRESS_FORMAT -> {
                    if (list.contains(item)) {
                        itemViews.put(item, StyleViewBinder(binding.btnCompressFormat))
                        itemViews[item].setLabelText(R.string.save_format)
                    } else {
                        binding.btnCompressFormat.itemContainer.visibility = View.GONE
                        binding.compressFormatDivider.visibility = View.GONE
                    }
                }
                ITEM_SAVE_DIR -> {
                    if (list.contains(item)) {
                        itemViews.put(item, StyleViewBinder(binding.btnSaveDir))
                        itemViews[item].setLabelText(R.string.storage_space)
                    } else {
                        binding.btnSaveDir.itemContainer.visibility = View.GONE
                        binding.saveDirDivider.visibility = View.GONE
                    }
                }
            }
        }

        val res = binding.root.resources

        binding.saveButton.apply {
            labelText.setText(R.string.save)
            // The text color comes from a color state list, so it follows the button's pressed
            // state.
            labelText.setTextColor(
                    ColorResolver.getColorStateList(
                    R.color.common_selector__normal_ff285a96__press_white, res)
            )
            icon.setImageDrawable(
                    StateIconDrawable(
                            SaveIcon(0xFF285A96), SaveIcon(0xFFFFFFFF), SaveIcon(0xFFFFFFFF),
                            1f, 1f, 1f)
            )
        }
        binding.shareButton.apply {
            labelText.setText(R.string.share)
            labelText.setTextColor(
                    ColorResolver.getColorStateList(
                    R.color.common_selector__normal_ff378035__press_white, res)
            )
            icon.setImageDrawable(
                    StateIconDrawable(
                            ShareIcon(0xFF378035), ShareIcon(0xFFFFFFFF), ShareIcon(0xFFFFFFFF),
                            1f, 1f, 1f)
            )
        }
    }

    fun setClickListener(item: Int, listener: View.OnClickListener) {
        if (itemViews[item] != null) {
            itemViews[item].views.itemContainer.setOnClickListener(listener)
        }
    }

    /**
     * Replaces the row's label with a plain string and invalidates it so it redraws. An id with no
     * row does nothing.
     */
    fun setDescription(labelText: String, item: Int) {
        if (itemViews[item] != null) {
            itemViews[item].apply {
                views.label.text = labelText
                views.label.invalidate()
            }
        }
    }

    fun setName(item: Int, stringRes: Int) {
        if (itemViews[item] != null) {
            itemViews[item].setLabelText(stringRes)
        }
    }
}
