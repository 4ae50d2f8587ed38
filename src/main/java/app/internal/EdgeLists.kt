/*
 * Exposes EdgeHelper.addSplitEdges as a JVM static method, passing all seven arguments through
 * unchanged and returning its result.
 */
package app.internal

import app.guide.ControlPoint
import app.guide.GridLine
import edges.EdgeHelper

/** Same step as EdgeHelper.addSplitEdges. */
object EdgeLists {
    @JvmStatic
    fun addEdgeAndPair(a: ControlPoint, b: ControlPoint, lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint,
                       c: ControlPoint, d: ControlPoint) = EdgeHelper.addSplitEdges(a, b, lines, p1, p2, c, d)
}
