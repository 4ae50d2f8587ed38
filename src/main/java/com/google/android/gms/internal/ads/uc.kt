package com.google.android.gms.internal.ads

import android.graphics.Path
import androidx.fragment.app.p0_2
import app.collage.EdgeRatio
import app.guide.ControlPoint
import app.guide.GridLine

object uc {
    /** lineTo(x, s * k), returning s2 * k2. */
    @JvmStatic
    fun a(s: Float, k: Float, path: Path, x: Float, s2: Float, k2: Float): Float {
        path.lineTo(x, s * k)
        return s2 * k2
    }

    /** Same step as p0_2.h: an edge ratio at x = (a - b) * c + e. */
    @JvmStatic
    fun d(a: Float, b: Float, c: Float, e: Float, points: ArrayList<*>, kind: Int, y: Float): EdgeRatio = p0_2.h(a, b, c, e, points, kind, y)

    /** Border lines p1-p2 through [a] and p3-p4 through [b]; returns the inner points [c], [d] of the next line. */
    @JvmStatic
    fun c(a: ControlPoint, lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, b: ControlPoint,
          lines2: MutableList<in GridLine>, p3: ControlPoint, p4: ControlPoint, c: ControlPoint, d: ControlPoint): ArrayList<ControlPoint> {
        lines.add(GridLine(p1, p2, arrayListOf(a), 0))
        lines2.add(GridLine(p3, p4, arrayListOf(b), 0))
        return arrayListOf(c, d)
    }
}
