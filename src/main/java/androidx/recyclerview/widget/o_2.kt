/*
 * Two static Path helpers: a draws two straight segments and returns the second segment's end x,
 * cx − dx, and d passes its six arguments unchanged to o0_2.c.
 */
package androidx.recyclerview.widget

import android.graphics.Path
import androidx.fragment.app.o0_2

object o_2 {
    /** lineTo(x1, y1), then lineTo(cx - dx, y2); returns cx - dx. */
    @JvmStatic
    fun a(path: Path, x1: Float, y1: Float, cx: Float, dx: Float, y2: Float): Float {
        path.lineTo(x1, y1)
        val x2 = cx - dx
        path.lineTo(x2, y2)
        return x2
    }

    /** quadTo(x1, s * k, x2, y2). */
    @JvmStatic
    fun d(s: Float, k: Float, path: Path, x1: Float, x2: Float, y2: Float) = o0_2.c(s, k, path, x1, x2, y2)
}
