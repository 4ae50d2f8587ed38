/*
 * A plain single-color shape with a mutable color and shape type 0.
 */
package ui.gradient

import ui.shape.ColorSource

// Default color is 0xFFFFE6B4.
public class SolidColorShape(color: Int = -6476) : ColorSource() {

    public var color: Int = color

    override val shapeType: Int
        get() = 0
}
