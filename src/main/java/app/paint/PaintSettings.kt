/*
 * Groups the stroke-setting types; Outline is a DashEffect whose applyAlpha only passes the level
 * on to setLevel.
 */
package app.paint

import app.sticker.BaseShape

/** Stroke settings of the shapes (app.shape). */
object PaintSettings {
    /** A shape's stroke: width from a unit length and a level, as BaseShape.DashEffect. */
    class Outline(unit: Float) : BaseShape.DashEffect(unit) {
        fun applyAlpha(level: Int) = setLevel(level)
    }
}
