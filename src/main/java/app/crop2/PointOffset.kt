/*
 * Holds the x and y distance from refPt to pt.
 */
package app.crop2

import android.graphics.PointF

internal class PointOffset(refPt: PointF, pt: PointF) {
    val dx: Float
    val dy: Float

    init {
        dx = pt.x - refPt.x
        dy = pt.y - refPt.y
    }
}
