/*
 * Appends one kind-0 GridLine to each given list, the first carrying the caller's inner list and
 * the second a new list of a and b, then returns a new list of c and d. Nothing is checked.
 */
package borders

import app.guide.ControlPoint
import app.guide.GridLine

/**
 * Two border lines (kind 0): [p1] to [p2] carrying [inner], then [p3] to [p4] carrying [a] and
 * [b]. The result holds [c] and [d], the inner points of the next line the caller adds.
 */
object BorderLines {
    /**
     * Lets Java callers reach the method as a static on BorderLines.
     */
    @JvmStatic
    fun addBottomAndLeft(lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>,
                         a: ControlPoint, b: ControlPoint, lines2: MutableList<in GridLine>, p3: ControlPoint, p4: ControlPoint,
                         c: ControlPoint, d: ControlPoint): ArrayList<ControlPoint> {
        lines.add(GridLine(p1, p2, inner, 0))
        lines2.add(GridLine(p3, p4, arrayListOf(a, b), 0))
        return arrayListOf(c, d)
    }
}
