/*
 * Adds one border line to each of two lists and returns the next inner point, for callers whose
 * two edges belong to different line lists.
 */
package shapes

import app.guide.ControlPoint
import app.guide.GridLine

/**
 * Two border lines (kind 0): [p1] to [p2] carrying [a], then [p3] to [p4] carrying [b]. The
 * result holds [c], the inner point of the next line the caller adds.
 */
object LineSegments {
    @JvmStatic
    fun addEdgeLines(a: ControlPoint, lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, b: ControlPoint,
                     lines2: MutableList<in GridLine>, p3: ControlPoint, p4: ControlPoint, c: ControlPoint): ArrayList<ControlPoint> {
        lines.add(GridLine(p1, p2, arrayListOf(a), 0))
        // If lines2 is the same list as lines, both lines land in it, the first one first.
        lines2.add(GridLine(p3, p4, arrayListOf(b), 0))
        return arrayListOf(c)
    }
}
