/*
 * Holds one shape part's dash effect, colour and dash pattern index; alpha reads and writes the
 * top byte of the ARGB colour.
 */
package app.style

import app.sticker.BaseShape

/**
 * Colour and stroke width of one part (stroke or fill) of a BaseShape.
 */
class ShapeStyle(var dash: BaseShape.DashEffect) {
    var color: Int = -1
    val style: BaseShape.DashEffect get() = dash
    val stroke: BaseShape.DashEffect get() = dash
    /** The colour's alpha byte. */
    var alpha: Int
        get() = color ushr 24
        set(value) {
            // Keeps the RGB bits and replaces the top byte, so color 0xFF112233 with value 0x80
            // becomes 0x80112233.
            color = (color and 0xFFFFFF) or (value shl 24)
        }
    /** Dash pattern index of the outline (DashPathFactory). */
    var strokeEffectIndex = 0
}
