/*
 * Gives every background colour source one abstract integer shape type for callers to branch on.
 */
package ui.shape

/** A background colour source; shapeType tells them apart (0 solid colour, 2 gradient). */
abstract class ColorSource {
    abstract val shapeType: Int
}
