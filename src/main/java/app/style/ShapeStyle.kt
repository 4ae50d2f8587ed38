package app.style

import app.sticker.BaseShape

/**
 * Colour and stroke width of one part (stroke or fill) of a BaseShape.
 */
class ShapeStyle(var dash: BaseShape.DashEffect) {
    var color: Int = -1
}
