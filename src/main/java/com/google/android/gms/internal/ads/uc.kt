/*
 * Inline helpers for building collage geometry: each appends to a caller's Path, point list or
 * line lists and returns a value or points for the caller's next step, so a template can build a
 * shape in one expression.
 */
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

    /**
     * An edge ratio at x = (a - b) * c + e, y: the layout tables call it for horizontal (kind 1)
     * dividers at y, whose hint sits halfway along their span.
     */
    @JvmStatic
    fun d(a: Float, b: Float, c: Float, e: Float, points: ArrayList<*>, kind: Int, y: Float): EdgeRatio =
        app.misc.ShapeKeyHelper.addPoint(points, kind, p0_2.d(a, b, c, e), y)

    /** Border lines p1-p2 through [a] and p3-p4 through [b]; returns the inner points [c], [d] of the next line. */
    @JvmStatic
    fun c(a: ControlPoint, lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, b: ControlPoint,
          lines2: MutableList<in GridLine>, p3: ControlPoint, p4: ControlPoint, c: ControlPoint, d: ControlPoint): ArrayList<ControlPoint> {
        // Kind 0 is the border kind, as in CurveBuilder.addBorderLine; each line gets its own
        // one-element inner list, so editing one line's inner points leaves the other's alone.
        lines.add(GridLine(p1, p2, arrayListOf(a), 0))
        lines2.add(GridLine(p3, p4, arrayListOf(b), 0))
        return arrayListOf(c, d)
    }
}
