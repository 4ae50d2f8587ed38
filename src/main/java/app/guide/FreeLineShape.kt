/*
 * Models one collage cell as a quadrilateral over four ControlPoints whose anchors are fractions
 * of the display size. Construction registers the cell with each point, collects the GridLines
 * those points belong to and computes the fractional bounds. placeIn turns the bounds into the
 * pixel viewRect and crop rect. onLayout then traces the points into fillPath and, in clip mode,
 * outlinePath, and createClipPath returns one of them. hitTest, computeSnap and getOppositePoint
 * treat c1, c2, c3 and c4 as corners in path order, with c1–c2 the top edge and c4–c3 the bottom.
 */
package app.guide

import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.SparseArray
import androidx.fragment.app.p0_2
import androidx.lifecycle.g0_2
import app.gridview.Dimensions
import app.gridview.GridItem
import app.math.MathUtils

class FreeLineShape(
    c1: ControlPoint, c2: ControlPoint,
    c3: ControlPoint, c4: ControlPoint
) : GridItem() {

    var outlinePath: Path? = null
    var fillPath: Path? = null
    val bounds = RectF()
    val points = ArrayList<ControlPoint>()
    val lines = ArrayList<GridLine>()

    /**
     * Keeps the constructor order under keys 0 to 3, which the corner-based methods rely on;
     * points can grow further through addPoint.
     */
    val pointsByIndex = SparseArray<ControlPoint>()

    init {
        pointsByIndex.put(0, c1)
        pointsByIndex.put(1, c2)
        pointsByIndex.put(2, c3)
        pointsByIndex.put(3, c4)

        c1.addGrid(this)
        c2.addGrid(this)
        c3.addGrid(this)
        c4.addGrid(this)

        addPoint(c1)
        addPoint(c2)
        addPoint(c3)
        addPoint(c4)

        updateBounds()
    }

    /**
     * onLayout must have built the chosen path first, or the !! throws; a non-zero scale needs a
     * layout run with isClipMode true.
     */
    override fun createClipPath(): Path =
        (if (scale != 0f) outlinePath else fillPath)!!

    override fun onLayout(displayWidth: Int, displayHeight: Int, isClipMode: Boolean) {
        clipRect.set(cropRect)

        // The path objects are reused across layouts and reset rather than reallocated.
        fillPath = fillPath ?: Path()
        val path = fillPath!!
        path.reset()

        val pointsList = ArrayList<PointF>()
        points.mapTo(pointsList) { PointF(it.scaledPoint(displayWidth, displayHeight)) }

        // Points are joined in list order, and close() adds the closing edge back to the first
        // point.
        for (i in 0 until pointsList.size) {
            val p = pointsList[i]
            if (i == 0) {
                path.moveTo(p.x, p.y)
            } else {
                path.lineTo(p.x, p.y)
            }
        }

        path.close()

        if (isClipMode) {
            outlinePath = outlinePath ?: Path()
            val outlinePath = outlinePath!!

            outlinePath.reset()
            val pointsList2= ArrayList<PointF>()
            points.mapTo(pointsList2) { PointF(it.scaledPoint(displayWidth, displayHeight)) }

            g0_2.i(outlinePath, pointsList2, scale, true)
        }
    }

    override fun onInvalidate() {
        // Only cells holding an image refit their crop.
        if (hasClip()) {
            fitCropToImage()
        }
    }

    /**
     * Tests whether [point], scaled by the display size, lies strictly inside the
     * quadrilateral formed by the four control points.
     */
    override fun hitTest(point: Point, displayWidth: Int, displayHeight: Int): Boolean {
        val px = point.x * 1f / displayWidth
        val py = point.y * 1f / displayHeight

        val c1 = pointsByIndex[0]!!
        val c2 = pointsByIndex[1]!!
        val c3 = pointsByIndex[2]!!
        val c4 = pointsByIndex[3]!!

        // a4 and a3 hold c3 and c4 respectively, so k12 and k34 are the slopes of the top and
        // bottom edges.
        val a2 = c2.anchor
        val a1 = c1.anchor
        val a4 = c3.anchor
        val a3 = c4.anchor

        val k12 = (a2.y - a1.y) / (a2.x - a1.x)
        val b12 = a1.y

        val k34 = (a4.y - a3.y) / (a4.x - a3.x)
        val b34 = a3.y

        var top = p0_2.d(px, a1.x, k12, b12)
        var bottom = p0_2.d(px, a3.x, k34, b34)

        // left is the x of the c1–c4 edge at py. For example, a1 (0,0), c4 at (0.2,1) and py 0.5
        // give k13 5 and left 0.1; a vertical edge keeps a1.x.
        var left = a1.x
        if (a1.x != a3.x) {
            val k13 = (a3.y - a1.y) / (a3.x - a1.x)
            val b13 = a1.y
            left = a1.x + ((py - b13) / k13)
        }

        var right = a2.x
        if (a2.x != a4.x) {
            val k24 = (a4.y - a2.y) / (a4.x - a2.x)
            val b24 = a2.y
            right = a2.x + ((py - b24) / k24)
        }

        // The comparisons are strict, so a point lying exactly on an edge counts as outside.
        return top < py && py < bottom && left < px && px < right
    }


    /**
     * Bounds are rescaled from fractions to pixels and rounded, so bounds.left 0.25 on a 1000 px
     * width gives 250; updateCropRect runs after viewRect is set.
     */
    override fun placeIn(displayWidth: Int, displayHeight: Int) {
        updateBounds()
        val scaledBounds = RectF(
            bounds.left * displayWidth,
            bounds.top * displayHeight,
            bounds.right * displayWidth,
            bounds.bottom * displayHeight
        )
        viewRect.set(
            MathUtils.round(scaledBounds.left),
            MathUtils.round(scaledBounds.top),
            MathUtils.round(scaledBounds.right),
            MathUtils.round(scaledBounds.bottom))

        updateCropRect()
    }

    /**
     * The point is appended even if it is already present, while its own line and parent lines
     * each join lines only once.
     */
    fun addPoint(point: ControlPoint) {
        points.add(point)

        point.selectedLine?.also {
            if (!lines.contains(it)) {
                lines.add(it)
            }
        }

        if (point.parentLines.isNotEmpty()) {
            for (line in point.parentLines) {
                if (!lines.contains(line)) {
                    lines.add(line)
                }
            }
        }
    }

    /**
     * Computes the pixel limit that keeps [snappedPoint] 0.1 away from its neighbour
     * along the axis given by [snapEdge] (1: vertical coordinate, 2: horizontal coordinate).
     * The first value is 1 when the limit is an upper bound, 0 when it is a lower bound.
     */
    fun computeSnap(snappedPoint: ControlPoint, imgWidth: Int, imgHeight: Int, snapEdge: Int): Dimensions {
        // Horizontal pairs are c1–c2 and c4–c3, and vertical pairs are c1–c4 and c2–c3. For
        // example, snapEdge 2, snappedPoint c1, c2 at x 0.6 and imgWidth 1000 give round(0.5 ×
        // 1000) = 500 with flag 1. A point not in the cell, or any other snapEdge, yields (0, 0).
        val pts = pointsByIndex
        val p1 = pts[0]!!
        val p2 = pts[1]!!
        val p3 = pts[2]!!
        val p4 = pts[3]!!

        val a1 = p1.anchor
        val a2 = p2.anchor
        val a3 = p3.anchor
        val a4 = p4.anchor

        var snapped = false
        var snapOffset = 0

        when (snapEdge) {
            2 -> {
                if (p1 == snappedPoint) {
                    snapOffset = MathUtils.round((a2.x - 0.1f) * imgWidth)
                    snapped = true
                } else if (p2 == snappedPoint) {
                    snapOffset = MathUtils.round((a1.x + 0.1f) * imgWidth)
                    snapped = false
                } else if (p3 == snappedPoint) {
                    snapOffset = MathUtils.round((a4.x + 0.1f) * imgWidth)
                    snapped = false
                } else if (p4 == snappedPoint) {
                    snapOffset = MathUtils.round((a3.x - 0.1f) * imgWidth)
                    snapped = true
                }
            }
            1 -> {
                if (p1 == snappedPoint) {
                    snapOffset = MathUtils.round((a4.y - 0.1f) * imgHeight)
                    snapped = true
                } else if (p4 == snappedPoint) {
                    snapOffset = MathUtils.round((a1.y + 0.1f) * imgHeight)
                    snapped = false
                } else if (p2 == snappedPoint) {
                    snapOffset = MathUtils.round((a3.y - 0.1f) * imgHeight)
                    snapped = true
                } else if (p3 == snappedPoint) {
                    snapOffset = MathUtils.round((a2.y + 0.1f) * imgHeight)
                    snapped = false
                }
            }
        }

        return Dimensions(if (snapped) 1 else 0, snapOffset)
    }

    /**
     * Returns the corner paired with [point] along the axis given by [snapEdge]
     * (1 or 2), or null if there is none.
     */
    fun getOppositePoint(point: ControlPoint, snapEdge: Int): ControlPoint? {
        // Uses the same corner pairs as computeSnap, so the returned point is the neighbour whose
        // position set that limit.
        val pts = pointsByIndex
        val p1 = pts[0]!!
        val p2 = pts[1]!!
        val p3 = pts[2]!!
        val p4 = pts[3]!!


        when (snapEdge) {
            2 -> {
                if (p1 == point) {
                    return p2
                } else if (p2 == point) {
                    return p1
                } else if (p3 == point) {
                    return p4
                } else if (p4 == point) {
                    return p3
                }
            }
            1 -> {
                if (p1 == point) {
                    return p4
                } else if (p4 == point) {
                    return p1
                } else if (p2 == point) {
                    return p3
                } else if (p3 == point) {
                    return p2
                }
            }
        }
        return null
    }


    /**
     * Requires at least one point, since pts[0] is read unguarded; the constructor always supplies
     * four. Bounds stay in the same fractional units as the anchors.
     */
    fun updateBounds() {
        val pts = points
        var minX = pts[0].anchor.x
        var minY = pts[0].anchor.y
        var maxX = minX
        var maxY = minY

        for (i in 1 until pts.size) {
            var x = pts[i].anchor.x
            var y = pts[i].anchor.y

            if (x < minX) minX = x
            if (x > maxX) maxX = x
            if (y < minY) minY = y
            if (y > maxY) maxY = y
        }

        bounds.set(minX, minY, maxX, maxY)
    }
}
