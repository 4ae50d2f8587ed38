/*
 * Adds the dialog, picker, update and upgrade requests that the collage editor sends to its
 * hosting screen on top of the fragment-level listener.
 */
package collageui

import android.graphics.Typeface

/** The requests the collage editor passes to its screen beyond the fragment's own ([host.CollageListener]): dialogs to open and what happened. */
interface CollageListener : host.CollageListener {
    fun showColorPickerStyleDialog(style: Int)
    fun showOutputSizeDialog()
    fun onColorPicked(color: Int)
    fun onEditTextRequested(content: String, color: Int, typeface: Typeface)
    fun onFontsDirPickRequested()
    fun onFormatPickRequested()
    fun onItemsUpdated()
    fun onPanelClosed()
    fun onTryOutSuccess()
    fun onUpgradeReady()
}
