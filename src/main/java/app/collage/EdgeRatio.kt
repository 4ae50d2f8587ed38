/*
 * Holds an edge position as fractions and scales the component picked by mode to pixels, for
 * example mode 1 with y 0.25 gives 250 of 1000.
 */
package app.collage

import android.graphics.PointF
import math.MathUtils

class EdgeRatio(left: Float, top: Float, val mode: Int) {
    val scale = PointF(left, top)

    fun toPixels(size: Int): Int = MathUtils.round(size * when (mode) {
        0 -> if (scale.x == -1f) scale.y else scale.x
        1 -> scale.y
        2 -> scale.x
        else -> 0f
    })
}
