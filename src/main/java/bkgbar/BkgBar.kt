/*
 * Drives the background bar on a ColorPickerController: show picks the tab, fills the content with
 * either gradient styles or the colour palette, then shows the tab row and the container. A tab
 * click calls show again with the tapped position, so the whole bar rebuilds for the new tab. The
 * palette and the gradient source are cached per StylePanelViews in weak maps, so they are reused
 * while those views live and dropped with them.
 */
package bkgbar

import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import app.crop2.StylePanelViews
import app.picker.ColorPickerController
import app.picker.IndexListener
import app.picker.IndexMapper
import app.picker.PaletteController
import app.picker.ResourceDrawableSource
import app.picker.StepListener
import app.picker.ValueChangeListener
import app.picker.ValueMapper

/** The solid colour swatches of the background bar. */
interface BkgBarHost {
	fun getColors(): ArrayList<Int>
}

/** The gradient style ids of the background bar. */
interface BkgPickerHost {
	fun getItemIndices(): ArrayList<Int>
}

/** The background bar's tab category on the tab bars (isSetSelected(6) tells it is showing). */
const val BKG_TABS = 6

/**
 * Shows the background bar on the tab bars: the tabs (0 solid colour, 2 gradation) and the
 * selected tab's list, marking the background's current colour or gradient. A swatch goes to
 * colorListener, a gradient style id to gradientListener; the palette's custom colour button asks
 * customColorListener for a colour under request 112.
 */
fun ColorPickerController.show(gradientMapper: IndexMapper, colorMapper: ValueMapper, colors: BkgBarHost,
		colorListener: IndexListener, gradientListener: StepListener, gradients: BkgPickerHost,
		tabIds: ArrayList<Int>, labels: ArrayList<String>, tabIndex: Int, customColorListener: ValueChangeListener? = null) {
	// Clamps tabIndex, so -1 picks the first tab and a too-large index picks the last; an empty
	// tabIds makes coerceIn throw.
	val tabId = tabIds[tabIndex.coerceIn(0, tabIds.size - 1)]
	val tabListener = View.OnClickListener { v ->
		val position = v.tag as? Int ?: return@OnClickListener
		show(gradientMapper, colorMapper, colors, colorListener, gradientListener, gradients, tabIds, labels, position,
				customColorListener)
	}
	// Tab id 2 is the gradation tab; every other id shows the solid-colour palette.
	if (tabId == 2) {
		val styleListener = View.OnClickListener { v -> (v.tag as? Int)?.let { gradientListener.onStep(it) } }
		views.showStyles(gradientAdapter(this), gradients.getItemIndices(), gradientMapper.mapIndex(-1), styleListener, true)
	} else {
		palette(this).bind(colorListener, customColorListener, 112, colors.getColors(), colorMapper.mapValue(0))
	}
	views.showSets(BKG_TABS, tabIds, labels, tabId, tabListener)
	views.tabsBar.visibility = View.VISIBLE
	views.container.visibility = View.VISIBLE
}

private val palettes = WeakHashMap<StylePanelViews, WeakReference<PaletteController>>()
private val gradientAdapters = WeakHashMap<StylePanelViews, ResourceDrawableSource>()

/**
 * PaletteController is built from bar.views, so a strong value could keep its own weak key
 * reachable; the WeakReference lets the entry clear, and a cleared reference builds a new
 * controller.
 */
fun palette(bar: ColorPickerController): PaletteController =
		palettes[bar.views]?.get()
				?: PaletteController(bar.views, bar.resources).also { palettes[bar.views] = WeakReference(it) }

private fun gradientAdapter(bar: ColorPickerController) =
		gradientAdapters.getOrPut(bar.views) { ResourceDrawableSource(bar.resources) }
