/*
 * Declares the contracts between the collage fragment and its host activity. CollageManager
 * answers the fragment's queries, and CollageListener carries the fragment's requests up.
 * ActionBarsHost hands the tool bars manager its two bar views through BarsHost properties.
 */
package host

import android.graphics.Typeface
import app.binding.StylesPanelBinding
import app.square.BarsHost
import com.google.android.gms.internal.ads.xe

/** What the collage editor's host activity tells the collage fragment. */
interface CollageManager {
	/** True when items may be selected and edited on the canvas (more footer buttons are offered). */
	fun isSelectable(): Boolean
	fun isAdRemoved(): Boolean
}

/** Requests the collage fragment passes up to its host activity. */
interface CollageListener {
	fun onFontSelected(name: String?, index: Int, typeface: Typeface)
	fun deleteSelectedGridImg()
	fun onRequestValue(value: Int)
	fun openAddItemsPage(categories: IntArray)
	fun openClipPage(isDefaultStyle: Boolean)
	/** effectId is the image's filter index (-1 for none), vignetteAlpha 0..255. */
	fun openFiltersPage(effectId: Int, vignetteAlpha: Int)
	fun replaceGridImg()
	/** The title bar's close (left) and done (right) buttons. */
	fun showCancelConfirmDialog()
	fun onDoneClick()
}

/** The views the tool bars manager builds its bars on, under the names the collage fragment gives them. */
interface ActionBarsHost : BarsHost {
	fun getStylesSelectionBar(): StylesPanelBinding
	fun getOptionsActionsBar(): xe

	/**
	 * These are getters, not stored values, so every read calls the fragment method again instead
	 * of keeping a binding.
	 */
	override val styleSource: StylesPanelBinding get() = getStylesSelectionBar()
	override val layoutHolder: xe get() = getOptionsActionsBar()
}
