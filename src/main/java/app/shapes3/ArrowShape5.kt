/*
 * Models an arrow-like outline: a box with its upper-left and lower-right corners cut off, giving
 * a six-sided polygon centred on the origin. The companion computes the six vertices from a width
 * and height. rebuildPaths turns them into path, and containsPoint rebuilds them at the current
 * scale to hit-test a point moved into local space and corrected for flips. drawMode selects a
 * filled, outline-only or filled-plus-outline hit rule. The nested ArrowIcon draws the same kind
 * of outline at fixed proportions of the icon size.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.geometry2.ShapeFactory.isPointNearPolyline
import app.icons2.BaseIconDrawable

/**
 * Inherits size, altSize, intSize, path, flip and scale state from BoxShape; the methods here
 * rebuild vertices from size each time rather than storing them.
 */
class ArrowShape5(
    intSize : IntSize,
    boxWidth : Float,
    boxHeight : Float,
    rotationCenter : PointF
) : BoxShape(intSize, boxWidth, boxHeight, rotationCenter) {

    init {
        // Builds path once at construction so it holds the outline before any draw or resize.
        rebuildPaths()
    }

    override
    fun resetSize() {
        // All dimensions come from one base of 0.15 sizeUnit; with sizeUnit 100 the base is 15,
        // size and altSize become 30 by 15, and intSize.height becomes 30.
        val base = sizeUnit * 0.15f
        size.width = base * 2f
        size.height = base
        altSize.width = base * 2f
        altSize.height = base
        intSize.height = base * 2f
    }

    override fun resetPoints() {
        // Clearing first keeps a repeated reset from appending a second set of five entries.
        pointTypes.clear()
        pointTypes.add(1)
        pointTypes.add(2)
        pointTypes.add(3)
        pointTypes.add(4)
        pointTypes.add(0)
    }

    /**
     * Returns the same factor that resetSize applies to sizeUnit.
     */
    fun getScale() = 0.15f

    override fun rebuildPaths() {
        val points = ArrayList<PointF>()
        // Offsets of half the width and height centre the box on the origin, so local x runs from
        // -w/2 to w/2.
        ArrowPoints.addArrowPoints(points,
                size.width, size.height,
                -0.5f * size.width,
                -0.5f * size.height
        )
        path.reset()
        // When needsRedraw is set, the vertices are handed to g0_2.j with one width per vertex;
        // otherwise the outline is a plain closed polygon.
        if (needsRedraw) {
            // Vertices 1 and 4, the two uncut corners, get 0.08 h and the rest get 0.056 h, so a
            // height of 50 gives widths of 4 and 2.8.
            val cornerWidth = 0.08f * size.height
            val normalWidth = 0.056f * size.height
            val strokeWidths = ArrayList<Float>()
            for (index in points.indices) {
                val strokeWidth = if (index == 1 || index == 4) {
                    cornerWidth
                }
                else {
                    normalWidth
                }
                strokeWidths.add(strokeWidth)
            }
            g0_2.j(path,
                    points,
                    strokeWidths)
        }
        else {
            for (index in points.indices) {
                val point = points[index]
                // The first vertex starts the subpath, and close() joins vertex 5 back to it.
                if (index == 0)
                    path.moveTo(point.x, point.y)
                else
                    path.lineTo(point.x, point.y)
            }
            path.close()
        }
    }

    override fun containsPoint(point: PointF, lineThickness:Float) : Boolean {
        // The point is mirrored on each flipped axis, so the unflipped vertices can be tested as
        // they are.
        val localPoint = toLocalPoint(point)
        localPoint.x = localPoint.x * (if (flipX) -1f else 1f)
        localPoint.y = localPoint.y * (if (flipY) -1f else 1f)
        // Both scale factors are multiplied into one factor that is applied to width and height.
        val scale = scaleX * scaleY
        val scaledWidth = scale * size.width
        val scaledHeight = scale * size.height
        val points = ArrayList<PointF>()
        ArrowPoints.addArrowPoints(points,
                scaledWidth, scaledHeight,
                -0.5f * scaledWidth, -0.5f * scaledHeight
        )

        // Mode 0 tests the filled area only, and mode 2 also accepts points within lineThickness
        // of the outline. Mode 1 accepts only the outline band, and any other mode is a miss.
        when (drawMode) {
            0 -> {
                return isPointInArrow(points, localPoint)
            }
            2 -> {
                if (isPointInArrow(points, localPoint)) {
                    return true
                }
                return isPointNearPolyline(points, localPoint, lineThickness, true)
            }
            1 -> {
                // a point inside the inner (hollow) band is a miss
                val top = points[0].y
                val right = points[3].x
                val bottom = points[3].y
                // The hollow rectangle spans x from vertex 0 to vertex 3 and is inset by a tenth
                // of the height at top and bottom; for a 60 by 30 box it covers x -24..24 and y
                // -12..12.
                val offset = 0.1f * (bottom - top)
                val pointsThick = RectF(points[0].x, top + offset, right, bottom - offset)
                if (pointsThick.contains(localPoint.x, localPoint.y)) {
                    return false
                }
                else {
                    return isPointNearPolyline(points, localPoint, lineThickness, true)
                }
            }
        }
        return false
    }

    /**
     * Tests a local point against the hexagon from addArrowPoints: first the bounding box, then,
     * in each cut-corner strip, the straight line through the cut edge.
     */
    fun isPointInArrow(points: ArrayList<PointF>, localPoint: PointF): Boolean {
        val point0 = points[0]
        val point3 = points[3]
        if (localPoint.y < point0.y || localPoint.y > point3.y) {
            return false
        } else if (localPoint.x < points[5].x || localPoint.x > points[1].x) {
            return false
        } else if (localPoint.x < point0.x) {
            // below the cut edge of the upper left corner
            val point5 = points[5]
            // For a 60 by 30 box, with vertex 0 at -24,-15 and vertex 5 at -30,-9, the slope is -1
            // and the intercept -39, so at x -27 the point needs y of at least -12.
            val slope5 = (point5.y - point0.y) / (point5.x - point0.x)
            val intercept5 = point5.y - (slope5 * point5.x)
            return ((slope5 * localPoint.x) + intercept5) <= localPoint.y && localPoint.y <= point3.y
        } else if (localPoint.x > point3.x) {
            // above the cut edge of the lower right corner
            val point2 = points[2]
            // With vertex 3 at 24,15 and vertex 2 at 30,9, the slope is -1 and the intercept 39,
            // so at x 27 the point may have y of at most 12.
            val slope2 = (point2.y - point3.y) / (point2.x - point3.x)
            val intercept2 = point2.y - (slope2 * point2.x)
            return point0.y <= localPoint.y && localPoint.y <= ((slope2 * localPoint.x) + intercept2)
        }
        // Points between vertex 0 and vertex 3 in x lie in the uncut middle band, which the first
        // check already bounded vertically.
        return true
    }

    fun isSelectable() = false

    class ArrowIcon : BaseIconDrawable(-1) {

        /**
         * PathSupplierD creates the Path on first access to path rather than at construction.
         */
        val pathLazy = lazy(PathSupplierD)
        val path : Path by pathLazy

        override
        fun drawIcon(canvas: Canvas) {
            // The fill is drawn first at alpha 160, so the stroke drawn after it lies on top.
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }

        override
        fun updatePath() {
            // Corners are cut by 0.13 size; with size 100 the outline spans x 10..90 and y 23..77,
            // cut at the upper-left and lower-right.
            val edgeWidth = 0.13f * size
            val lowerLeft = 0.1f * size
            val upperLeft = 0.23f * size
            val upperRight = 0.9f * size
            val lowerRight = 0.77f * size

            path.reset()
            path.moveTo(lowerLeft + edgeWidth, upperLeft)
            path.lineTo(upperRight, upperLeft)
            path.lineTo(upperRight, lowerRight - edgeWidth)
            path.lineTo(upperRight - edgeWidth, lowerRight)
            path.lineTo(lowerLeft, lowerRight)
            path.lineTo(lowerLeft, upperLeft + edgeWidth)
            path.close()
            // The stroke width scales with the icon as well, giving 4 at size 100.
            strokePaint!!.strokeWidth = 0.04f * size
        }
    }

    companion object ArrowPoints {

        /**
         * Appends six vertices to the caller's list without clearing it, going around the outline
         * from the top edge, with a corner cut of 0.2 of the height on both axes. A 60 by 30 box
         * at offset -30,-15 gives -24,-15; 30,-15; 30,9; 24,15; -30,15; -30,-9.
         */
        fun addArrowPoints(
                points : ArrayList<PointF>,
                boxWidth : Float,
                boxHeight : Float,
                offsetX: Float,
                offsetY: Float) {

            val top = offsetY + 0.0f
            val left = offsetX + 0.0f
            val right = left + boxWidth
            val bottom = top + boxHeight
            val offset = 0.2f * boxHeight
            points.add(PointF(left + offset, top))
            points.add(PointF(right, top))
            points.add(PointF(right, bottom - offset))
            points.add(PointF(right - offset, bottom))
            points.add(PointF(left, bottom))
            points.add(PointF(left, top + offset))
        }
    }
}
