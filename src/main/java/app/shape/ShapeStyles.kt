/*
 * Adds the property names the shape files expect: a DashEffect's width read as strokeWidth, and a
 * SizeF's width and height read and written as x and y.
 */
package app.shape

import app.crop2.SizeF
import app.style.ShapeStyle

// The name the shape files use for a DashEffect's width.
val DashEffect.strokeWidth: Float get() = width

// A SizeF's width and height as x and y (HexagonShape, RoundedShape).
var SizeF.x: Float
    get() = width
    set(value) {
        width = value
    }
var SizeF.y: Float
    get() = height
    set(value) {
        height = value
    }
