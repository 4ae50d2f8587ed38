/*
 * Never rounded, with radius zero; its path is the full width-by-height rectangle wound clockwise
 * from the origin.
 */
package app.shape3

import android.graphics.Path

class RectPathShape : PathShape() {
    override fun isRounded() = false

    override fun getCornerRadius() = 0f

    override fun createPath(width: Int, height: Int) : Path {
        val path = Path()
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        return path
    }
}
