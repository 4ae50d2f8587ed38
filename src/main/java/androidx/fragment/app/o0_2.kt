/*
 * Float helpers for gesture maths and path drawing. b returns d / (a * b + c), which gives
 * infinity or NaN rather than throwing when the divisor is zero. c and d each add one quadratic
 * segment to the Path and return s * k; c also uses that product as the control y.
 */
package androidx.fragment.app

import android.graphics.Path

object o0_2 {
    /** d / (a * b + c): the squared-distance ratio of a pinch or drag. */
    @JvmStatic
    fun b(a: Float, b: Float, c: Float, d: Float): Float = d / (a * b + c)

    /** quadTo(x1, s * k, x2, y2), returning s * k. */
    @JvmStatic
    fun c(s: Float, k: Float, path: Path, x1: Float, x2: Float, y2: Float): Float {
        val y1 = s * k
        path.quadTo(x1, y1, x2, y2)
        return y1
    }

    /** quadTo(x1, y1, x2, y2), returning s * k. */
    @JvmStatic
    fun d(path: Path, x1: Float, y1: Float, x2: Float, y2: Float, s: Float, k: Float): Float {
        path.quadTo(x1, y1, x2, y2)
        return s * k
    }
}
