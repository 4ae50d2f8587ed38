/*
 * Forwards the grid shapes' point and line steps to AdSignalHelper. Every argument is passed
 * unchanged, so the points and lines build up in lists the calling shape owns.
 */
package lines

import app.guide.ControlPoint
import app.guide.GridLine
import app.signals.AdSignalHelper

/** The free-line layout steps under the names the grid shapes call them by. */
object LineBuilder {
    @JvmStatic fun addCornerPoint(points: ArrayList<ControlPoint>, x: Float, y: Float) = AdSignalHelper.addCornerPoint(points, x, y)
    /**
     * sideline, curve and arc share one signature and differ only in the AdSignalHelper method
     * they reach.
     */
    @JvmStatic fun sideline(lines: ArrayList<GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>) = AdSignalHelper.addLineSegment(lines, p1, p2, inner)
    @JvmStatic fun curve(lines: ArrayList<GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>) = AdSignalHelper.addCurveSegment(lines, p1, p2, inner)
    @JvmStatic fun arc(lines: ArrayList<GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>) = AdSignalHelper.addArcSegment(lines, p1, p2, inner)
}
