/*
 * Stays null until set; PresetLists.get fills it with 0, 1, 2 on first use.
 */
package presets

/** Ids of the text style presets offered on the collage screen, filled once by the fragment. */
object PresetList {
	@JvmField var ids: ArrayList<Int>? = null
}
