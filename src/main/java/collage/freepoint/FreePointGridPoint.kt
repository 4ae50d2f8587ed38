/*
 * A grid corner stored as a 0~1 position. toScreenPoint scales it to pixels, so (0.5, 0.25) at
 * 800×600 becomes (400, 150).
 */
package collage.freepoint

import android.graphics.Point
import android.graphics.PointF

import util.MathUtils

class FreePointGridPoint(
    val dragType: Int,
    x: Float,
    y: Float
) {
    val position = PointF(x, y)

    fun toScreenPoint(w: Int, h: Int) =
        Point(MathUtils.round(position.x * w), MathUtils.round(position.y * h))
}
