/*
 * Holds lazily built state icon drawables in static nullable slots; getCachedFilter fills slot3 on
 * first use and then reuses it.
 */
package app.audio

import app.icons2.RepeatedLinesIcon
import app.icons2.StateIconDrawable

/** Cached icon drawables */
object TintCache {

	var slot1: StateIconDrawable? = null
	var slot2: StateIconDrawable? = null
	var slot3: StateIconDrawable? = null
	var slot4: StateIconDrawable? = null
	var slot5: StateIconDrawable? = null
	var slot6: StateIconDrawable? = null
	var slot7: StateIconDrawable? = null
	var slot8: StateIconDrawable? = null
	var slot9: StateIconDrawable? = null
	var slot10: StateIconDrawable? = null
	var slot11: StateIconDrawable? = null
	var slot12: StateIconDrawable? = null
	var slot13: StateIconDrawable? = null

	/**
	 * When slot3 is null a new drawable is built from three RepeatedLinesIcon layers and 0.9,
	 * 0.765, 0.9; the result is written back to slot3 on every call.
	 */
	fun getCachedFilter(): StateIconDrawable = slot3.let { cached ->
		cached ?: StateIconDrawable(RepeatedLinesIcon(), RepeatedLinesIcon(), RepeatedLinesIcon(), 0.9f, 0.765f, 0.9f)
	}.also { slot3 = it }
}
