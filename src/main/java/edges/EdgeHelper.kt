/*
 * Records one border line and hands back the inner points for the next one, so callers chain
 * border steps through the returned list.
 */
package edges

import app.guide.ControlPoint
import app.guide.GridLine

/**
 * Border-line steps of the layout tables. A border line (kind 0) from [p1] to [p2] carries
 * [a] and [b] as its inner points; the result is [c] and [d], the inner points of the next line
 * the caller adds.
 */
object EdgeHelper {
    @JvmStatic
    fun addSplitEdges(a: ControlPoint, b: ControlPoint, lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint,
                      c: ControlPoint, d: ControlPoint): ArrayList<ControlPoint> {
        lines.add(GridLine(p1, p2, arrayListOf(a, b), 0))
        // A new list on every call, so the caller may change it without touching the line just
        // added.
        return arrayListOf(c, d)
    }
}
