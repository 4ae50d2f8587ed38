/*
 * Static helpers that the layout tables call. d evaluates (a - b) * c + d, so d(1, b, 0.5, b)
 * lands halfway from b to 1. h feeds that value as the y of a point appended through
 * ShapeKeyHelper. g records one border line and hands back two points for the caller's next line.
 * i adds a quadratic segment whose end y is s * k.
 */
package androidx.fragment.app

import android.graphics.Path
import app.collage.EdgeRatio
import app.guide.ControlPoint
import app.guide.GridLine
import app.misc.ShapeKeyHelper

object p0_2 {
    /** (a - b) * c + d: a point on the line through (b, d) with slope c, or a lerp from d. */
    @JvmStatic
    fun d(a: Float, b: Float, c: Float, d: Float): Float = (a - b) * c + d

    /** quadTo(x1, y1, x2, s * k). */
    @JvmStatic
    fun i(s: Float, k: Float, path: Path, x1: Float, y1: Float, x2: Float) {
        path.quadTo(x1, y1, x2, s * k)
    }

    /**
     * Appends an edge ratio of [kind] at x, y = d(a, b, c, e): the layout tables call it for vertical
     * (kind 2) dividers at x, whose hint sits halfway down their span.
     */
    @JvmStatic
    fun h(a: Float, b: Float, c: Float, e: Float, points: ArrayList<*>, kind: Int, x: Float): EdgeRatio =
        ShapeKeyHelper.addPoint(points, kind, x, d(a, b, c, e))

    /** A border line p1-p2 through [a]; returns the inner points [b], [c] of the next line. */
    @JvmStatic
    fun g(a: ControlPoint, lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, b: ControlPoint, c: ControlPoint): ArrayList<ControlPoint> {
        // Example from the curve tables: g(p5, edges, p1, p2, p6, p7) adds the line p1-p2 with p5
        // as its only carried point and returns [p6, p7].
        lines.add(GridLine(p1, p2, arrayListOf(a), 0))
        return arrayListOf(b, c)
    }
}

object CirclePathSupplier {
    /**
     * A function reference to p0_2.i, so callers can pass that segment-adding step around as a
     * value.
     */
    val addCornerArc = p0_2::i
}
