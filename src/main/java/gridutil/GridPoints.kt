/*
 * Gives ShapeKeyHelper.addPoint the name addVertex, with the list, kind and coordinates passed
 * unchanged.
 */
package gridutil

import app.misc.ShapeKeyHelper

/** Appends an edge ratio of the given kind; the same step as ShapeKeyHelper.addPoint. */
object GridPoints {
    @JvmStatic fun addVertex(points: ArrayList<*>, kind: Int, x: Float, y: Float) = ShapeKeyHelper.addPoint(points, kind, x, y)
}
