package collageui

import android.graphics.Typeface

/** The requests the collage editor passes to its screen: the pickers and panels to open, and what happened. */
interface CollageListener {
    fun showColorPicker(color: Int)
    fun showColorPickerStyleDialog(style: Int)
    fun showFilterFragment(effectId: Int, alpha: Int)
    fun showItemsPicker(types: IntArray)
    fun showOptionsFragment(flag: Boolean)
    fun showOutputSizeDialog()
    fun showRemoveItemDialog()
    fun showCancelConfirmDialog()
    fun onColorPicked(color: Int)
    fun onEditTextRequested(content: String, color: Int, typeface: Typeface)
    fun onFontsDirPickRequested()
    fun onFormatPickRequested()
    fun onPickImage()
    fun onItemsUpdated()
    fun onPanelClosed()
    fun onTryOutSuccess()
    fun onUpgradeReady()
}
