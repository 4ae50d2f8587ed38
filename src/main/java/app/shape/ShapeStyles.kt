package app.shape

import app.crop2.SizeF
import app.style.ShapeStyle

// Names the shape files use for a ShapeStyle's stroke (its DashEffect) and colour alpha.
val ShapeStyle.stroke: DashEffect get() = dash
val ShapeStyle.style: DashEffect get() = dash
val DashEffect.strokeWidth: Float get() = width
var ShapeStyle.alpha: Int
    get() = color ushr 24
    set(value) {
        color = (color and 0xFFFFFF) or (value shl 24)
    }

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
