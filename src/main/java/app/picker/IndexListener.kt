/*
 * Callback for a changed index; PaletteController passes it the selected color.
 */
package app.picker

fun interface IndexListener {
    fun onIndexChanged(index: Int)
}
