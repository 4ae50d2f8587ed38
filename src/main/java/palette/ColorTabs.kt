/*
 * A shared, mutable id list that stays null until the fragment sets it.
 */
package palette

/** Tab ids of the output screen's background colour bar, filled once by the fragment. */
object ColorTabs {
	@JvmField var ids: ArrayList<Int>? = null
}
