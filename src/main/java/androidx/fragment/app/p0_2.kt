package androidx.fragment.app

import android.graphics.Path

object p0_2 {
    /** (a - b) * c + d: a point on the line through (b, d) with slope c, or a lerp from d. */
    @JvmStatic
    fun d(a: Float, b: Float, c: Float, d: Float): Float = (a - b) * c + d

    /** quadTo(x1, y1, x2, s * k). */
    @JvmStatic
    fun i(s: Float, k: Float, path: Path, x1: Float, y1: Float, x2: Float) {
        path.quadTo(x1, y1, x2, s * k)
    }
}

object CirclePathSupplier {
    val addCornerArc = p0_2::i
}
