/*
 * Declares the contracts the background colour bars talk through. ColorTabsSource serves the tab
 * ids and style ids, and its swatches always come from the shared Palettes list.
 */
package colorbar

import app.picker.ValueChangeListener
import bkgbar.BkgBarHost
import bkgbar.BkgPickerHost
import palette.Palettes

/** A value requested by a bar (request code, value), and the bar's selection cleared. */
interface ColorRequestListener : ValueChangeListener {
	fun clearSelection()
}

/**
 * What the output screen's background colour bar asks of it: the colour tab ids, the gradient
 * style ids (its styles), and the swatches, the shared list as on the collage screen.
 */
interface ColorTabsSource : BkgBarHost, BkgPickerHost {
	fun getColorTabIds(): ArrayList<Int>
	fun getStyles(): ArrayList<Int>

	/**
	 * The picker's item indices are the style ids, so both lists come from getStyles.
	 */
	override fun getItemIndices(): ArrayList<Int> = getStyles()
	override fun getColors(): ArrayList<Int> = Palettes.getColors()
}
