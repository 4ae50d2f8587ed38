/*
 * Function interface; PaletteController calls it with selectedIndex and the picked color.
 */
package app.picker

fun interface ValueChangeListener {
    fun onValueChanged(index: Int, value: Int)
}
