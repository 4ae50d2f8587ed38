/*
 * Callback that the swatch adapter fires with a newly tapped color value.
 */
package app.picker

interface ColorSelectListener {
    fun onColorSelected(color: Int)
}
