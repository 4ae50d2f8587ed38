/*
 * Exposes the border-line step as addTop, passing all seven arguments unchanged to
 * EdgeHelper.addSplitEdges.
 */
package edges

import app.guide.ControlPoint
import app.guide.GridLine

/** Same step as EdgeHelper.addSplitEdges. */
object TopBorderLines {
    @JvmStatic
    fun addTop(a: ControlPoint, b: ControlPoint, lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint,
               c: ControlPoint, d: ControlPoint) = EdgeHelper.addSplitEdges(a, b, lines, p1, p2, c, d)
}
