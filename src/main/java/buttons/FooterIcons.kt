/*
 * Holds one shared slot per footer button icon, for the collage screen's main bar, its grid image
 * bar and the output screen. The slots are plain vars, so whatever builds an icon assigns it here
 * and later setups read it back. getBackgroundIcon is the one slot that fills itself. On its first
 * call it stacks three BkgIcon layers and stores the result, and every later call returns that
 * same object.
 */
package buttons

import app.icons2.StateIconDrawable

/**
 * Icons of the collage screen's footer buttons. Each is built on first use by the fragment and
 * kept here, so every later bar setup reuses the same drawable.
 */
object FooterIcons {
	// main bar
	var layout: StateIconDrawable? = null
	/**
	 * Each slot is null until something assigns it; readers must handle null.
	 */
	var ratio: StateIconDrawable? = null
	var background: StateIconDrawable? = null
	var innerBkg: StateIconDrawable? = null
	var frame: StateIconDrawable? = null
	var frameWidth: StateIconDrawable? = null
	var add: StateIconDrawable? = null
	var area: StateIconDrawable? = null
	var swap: StateIconDrawable? = null
	var border: StateIconDrawable? = null
	var bounds: StateIconDrawable? = null
	var points: StateIconDrawable? = null

	// grid image bar
	var delete: StateIconDrawable? = null
	/**
	 * Slots for the bar shown while a grid image is selected.
	 */
	var popup: StateIconDrawable? = null
	var gridSwap: StateIconDrawable? = null
	var clip: StateIconDrawable? = null
	var zoom: StateIconDrawable? = null
	var rotate: StateIconDrawable? = null
	var flip: StateIconDrawable? = null
	var filters: StateIconDrawable? = null
	var vignette: StateIconDrawable? = null
	var copy: StateIconDrawable? = null
	var corner: StateIconDrawable? = null
	var replace: StateIconDrawable? = null

	// output screen
	var clipFrame: StateIconDrawable? = null
	/**
	 * Slots used only by the output screen's tools.
	 */
	var shadow: StateIconDrawable? = null
	var color: StateIconDrawable? = null
	var blur: StateIconDrawable? = null

	/** The background button's icon, shared with the collage screen's main bar. */
	fun getBackgroundIcon(): StateIconDrawable = background
			?: StateIconDrawable(icons.BkgIcon(), icons.BkgIcon(), icons.BkgIcon(), 0.9f, 0.765f, 0.9f).also { background = it }
}
