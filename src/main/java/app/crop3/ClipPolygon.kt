/*
 * Polygon clip shape that keeps its own copy of the vertices and the same vertices normalized to
 * their bounding box. setPoints refills both lists together. The copy constructor and copy()
 * duplicate the points and the rect.
 */
package app.crop3

import android.graphics.PointF

class ClipPolygon : ClipRectHolder {
    val points by lazy { ArrayList<PointF>() }
    val normalizedPoints by lazy { ArrayList<PointF>() }

    constructor()

    constructor(source: ClipPolygon) : this() {
        // An empty source is passed on as null, so this copy keeps empty point lists.
        setPoints(if (source.points.isEmpty()) null else source.points)
        setRect(source.rect)
    }

    override fun getKind(): Int {
        return 2
    }

    override fun copy(): ClipPolygon {
        return ClipPolygon(this)
    }

    fun setPoints(path: ArrayList<PointF>?) {
        // Null leaves the current points untouched. A non-null list must hold at least one point,
        // because points[0] seeds the bounds.
        if (path == null) return

        points.clear()

        path.forEach { item -> points.add(PointF(item.x, item.y)) }

        var minX = points[0].x
        var maxX = points[0].x
        var minY = points[0].y
        var maxY = points[0].y
        points.forEach() { item ->
            if (minX > item.x) minX = item.x
            if (maxX < item.x) maxX = item.x
            if (minY > item.y) minY = item.y
            if (maxY < item.y) maxY = item.y
        }

        // Points relative to the bounding box, in the range 0..1
        val width = maxX - minX
        val height = maxY - minY
        normalizedPoints.clear()
        points.forEach() { item ->
            normalizedPoints.add(
                PointF((item.x - minX) / width, (item.y - minY) / height)
            )
        }
    }
}
