/*
 * Models a straight guide between two ControlPoints, with further points lying on it. Construction
 * makes the line the selectedLine of both ends, adds the line once to each inner point's
 * parentLines and caches the slope. After the ends move, computeSlope must run on this line and on
 * neighbouring lines before updatePoints, which moves the inner points using those cached slopes.
 */
package app.guide

import android.graphics.Point
import app.math.MathUtils

class GridLine(
    val start: ControlPoint,
    val end: ControlPoint,
    val points: ArrayList<ControlPoint>,
    val kind: Int) {

    /**
     * Slope of the line, or null when the line is vertical.
     */
    var slope: Float? = null

    init {
        start.selectedLine = this
        end.selectedLine = this

        if (points.isNotEmpty()) {
            for (point in points) {
                if (!point.parentLines.contains(this)) {
                    point.parentLines.add(this)
                }
            }
        }

        computeSlope()
    }


    fun getAllPoints(): ArrayList<ControlPoint> {
        val pointsToRelayout= ArrayList<ControlPoint>()
        pointsToRelayout.add(start)
        pointsToRelayout.add(end)

        if (points.size > 0) {
            pointsToRelayout.addAll(points)
        }

        return pointsToRelayout
    }

    /**
     * Returns start for any point other than start, even one that is not on the line.
     */
    fun getOtherPoint(pt: ControlPoint): ControlPoint = if (start == pt) end else start


    /**
     * For example, anchors at x 0.2 and 0.6 on a 1000 px width give x 400.
     */
    fun getMidpoint(width: Int, height: Int): Point = Point(
            MathUtils.round((start.anchor.x + end.anchor.x) * .5f * width),
            MathUtils.round((start.anchor.y + end.anchor.y) * .5f * height)
    )


    fun updatePoints() {
        for (point in points) {
            val line = point.selectedLine
            val a = point.anchor
            if (line == null) { // this point is attached to 2 lines, including current one.
                val grids = point.parentLines
                if (grids.size == 2) {
                    val g1 = grids[0]
                    val g2 = grids[1]

                    val k1 = g1.slope
                    val k2 = g2.slope

                    val s1 = g1.start
                    val s2 = g2.start

                    var x: Float
                    var y: Float

                    // A point on two lines with no selectedLine moves to their intersection: a
                    // vertical line fixes x, and otherwise x = (b2 − b1) / (k1 − k2).
                    if (k1 == null) {
                        x = s1.anchor.x
                        y = k2!! * (x - s2.anchor.x) + s2.anchor.y
                    } else if (k2 == null) {
                        x = s2.anchor.x
                        y = k1 * (x - s1.anchor.x) + s1.anchor.y
                    } else {
                        val b1 = s1.anchor.y - k1 * s1.anchor.x
                        val b2 = s2.anchor.y - k2 * s2.anchor.x
                        x = (b2 - b1) / (k1 - k2)
                        y = k1 * x + b1
                    }

                    a.x = x
                    a.y = y
                }
            } else {
                // A point that ends another line slides to where that line's direction through it
                // meets this line. For example, this line with slope 1 through (0,0) and the other
                // with slope −1 through (1,0) give x 0.5 and y 0.5.
                val lineSlope = line.slope
                val s = start
                if (lineSlope == null) {
                    val k = slope!!
                    a.set(a.x, k * (a.x - s.anchor.x) + s.anchor.y)
                } else if (slope == null) {
                    val k = lineSlope
                    val x = s.anchor.x
                    a.set(x, k * (x - a.x) + a.y)
                }
                else {
                    val k1 = slope!!
                    val k2 = lineSlope
                    val b1 = s.anchor.y - k1 * s.anchor.x
                    val b2 = a.y - k2 * a.x
                    val x = (b2 - b1) / (k1 - k2)
                    val y = k1 * x + b1
                    a.set(x, y)
                }
            }
        }
    }

    fun computeSlope() {
        // Exactly equal x values make the line vertical and the slope null; (0,0) to (0.5,0.25)
        // gives a slope of 0.5.
        slope = if (end.anchor.x == start.anchor.x) null else (end.anchor.y - start.anchor.y) / (end.anchor.x - start.anchor.x)
    }
}
