/*
 * Fills PresetList's ids on first use and returns that same shared list on every call.
 */
package presets

/** The text style presets of the output screen: the shared list, filled once (0, 1, 2) as on the collage screen. */
object PresetLists {
	fun get(): ArrayList<Int> {
		if (PresetList.ids == null) {
			PresetList.ids = arrayListOf(0, 1, 2)
		}
		return PresetList.ids!!
	}
}
