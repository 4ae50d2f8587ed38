/*
 * Extension properties and a function that let the deco tool bar read a BaseShape's stroke, fill
 * and style mode under its own names, and flip the shape's corner rounding.
 */
package deco.editor

import app.sticker.BaseShape

// Names the deco tool bar reads on the selected BaseShape: body is its stroke part, background
// its fill part, kind its style mode (0 stroke, 1 fill, 2 both).
internal val BaseShape.body get() = strokeConfig
internal val BaseShape.background get() = fillConfig
internal val BaseShape.kind get() = getStyleMode()

/** Top of the stroke width slider, as the shape bar's. */
internal val BaseShape.DashEffect.widthRange get() = 80

/** The corner button: round corners on or off, the path rebuilt at once. */
internal fun BaseShape.toggle() {
    // The flag flips first, so rebuildPath already draws with the new corner setting.
    roundCap = !roundCap
    rebuildPath()
}
