/*
 * Maps src through a rotation of -90 degrees per quarter turn and then the flip scales, takes the
 * bounding box of the result and rounds it into dst.
 */
package app.geometry

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

/**
 * The cell's image is drawn on a canvas rotated by [rotation] quarter turns and then scaled by the
 * flips (1 or -1), both about the origin; dst is src taken back through those steps, so that the
 * image drawn into dst lands on src. An odd rotation swaps dst's width and height.
 */
object RectTransform {
    @JvmStatic
    fun transformRect(src: Rect, horizontalFlip: Int, verticalFlip: Int, rotation: Int, dst: Rect) {
        val r = RectF(src)
        // With rotation 1 and no flips, (x, y) goes to (y, -x), so src (0, 0, 100, 50) becomes (0,
        // -100, 50, 0).
        Matrix().apply { setRotate(-90f * rotation); postScale(horizontalFlip.toFloat(), verticalFlip.toFloat()) }.mapRect(r)
        r.round(dst)
    }
}
