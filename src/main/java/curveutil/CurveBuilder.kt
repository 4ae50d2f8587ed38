/*
 * Wraps the free-line layout's model constructors so templates append to caller-owned lists: each
 * step builds one point, line or cell and adds it, and the three line steps differ only in the
 * kind they pass to GridLine.
 */
package curveutil

import app.guide.ControlPoint
import app.guide.FreeLineShape
import app.guide.GridLine

/**
 * The free-line layout steps as the curve templates call them: a movable point, a border line
 * (kind 0), a horizontal divider (kind 1), a vertical divider (kind 2) and a four-corner cell.
 */
object CurveBuilder {
    /**
     * Only addPoint returns what it builds, with true as the third argument, so a template can
     * both list the point and keep it for the lines and cells built from it.
     */
    @JvmStatic
    fun addPoint(points: MutableList<in ControlPoint>, x: Float, y: Float) = ControlPoint(x, y, true).also { points.add(it) }

    @JvmStatic
    fun addBorderLine(lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>) {
        lines.add(GridLine(p1, p2, inner, 0))
    }

    @JvmStatic
    fun addHorizontalLine(lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>) {
        lines.add(GridLine(p1, p2, inner, 1))
    }

    @JvmStatic
    fun addVerticalLine(lines: MutableList<in GridLine>, p1: ControlPoint, p2: ControlPoint, inner: ArrayList<ControlPoint>) {
        lines.add(GridLine(p1, p2, inner, 2))
    }

    @JvmStatic
    fun addQuad(cells: MutableList<in FreeLineShape>, p1: ControlPoint, p2: ControlPoint, p3: ControlPoint, p4: ControlPoint) {
        cells.add(FreeLineShape(p1, p2, p3, p4))
    }
}
