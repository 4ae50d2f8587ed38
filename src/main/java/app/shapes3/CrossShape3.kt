/*
 * Hit-testable octagonal outline on top of BoxShape, using vertices 0 to 7 from
 * ShapePaths.addOctagonPoints, centered on the origin. updateSizes makes sizeA a square, and
 * buildPath draws the outline from it. containsPoint rebuilds the same vertices, scaled by
 * zoomLevel and sizeScale, and then dispatches on hitMode. The two-argument containsPoint overload
 * does the solid inside test, treating the shape as a bounding box with slanted left and right
 * ends. CrossPreview draws a fixed octagon inset within the icon.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.dialog.ShapePaths
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class CrossShape3 : BoxShape {

    /**
     * Fraction of baseSize used as the side length of sizeA.
     */
    fun getScale(): Float = 0.2f

    constructor(
        size: IntSize,
        initialWidth: Float,
        initialHeight: Float,
        center: PointF
    ) : super(size, initialWidth, initialHeight, center)


    // Override the method to update sizes with transformation-aware dimensions
    override fun updateSizes() {
        // With baseSize 200, sizeA is 40 by 40.
        val baseScale = baseSize * getScale()
        sizeA.apply {
            width =  baseScale
            height = baseScale
        }
    }

    override fun setPointOrder() {
        // Cleared first so that repeated calls do not append duplicate entries.
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(0)
    }

    init {
        buildPath()
    }

    //PathBuilders
    override fun buildPath() {
        val width = sizeA.width
        val height = sizeA.height
        val points =ArrayList<PointF>()

        // The half-size offsets center the vertices on the origin, matching the layout
        // containsPoint rebuilds at scale.
        ShapePaths.addOctagonPoints(width,height,-0.5f*width, -0.5f*height,points)
        path.reset()

        if (curved) {
            // 5% of the shorter side, for example 1.5 for 40 by 30; a single radius value is
            // passed rather than a list.
            val cornerRadius = 0.05f * (if(sizeA.width > sizeA.height) sizeA.height else sizeA.width)
            g0_2.i(path, points, cornerRadius, true)
        } else {
            // Straight edges: move to vertex 0, draw lines through the rest, then close.
            for (i in 0 until points.size) {
                val point = points[i]
                if (i == 0) {
                    path.moveTo(point.x, point.y)
                }
                else {
                    path.lineTo(point.x, point.y)
                }
            }
            path.close()
        }
    }


    override fun containsPoint(pointer: PointF, tolerance:Float): Boolean {
        val localTapPosition = toLocal(pointer)
        // Mirroring the tap stands in for flipping the outline, so the vertices are always built
        // unflipped.
        localTapPosition.x *= if (flipX) -1 else 1
        localTapPosition.y *= if (flipY) -1 else 1
        val scale = zoomLevel * sizeScale
        val width = sizeA.width * scale
        val height = sizeA.height * scale
        val points =ArrayList<PointF>()
        ShapePaths.addOctagonPoints(width,height,-0.5f*width, -0.5f*height,points)

        // Apply clipping if active
        return when (hitMode) {
            0 -> { // Normal mode - check if point is inside the shape
                // Resolves to the two-argument overload below, not a recursive call to this
                // override.
                containsPoint(points,localTapPosition)
            }
            1 -> { // Concave mode - the center aperture is not clickable
                // The center comes from the x of vertices 1 and 6 and the y of vertices 0 and 3.
                // The radius is 40% of vertex 1's x, so an x of 20 gives a radius of 8.
                val centerX = (points[1].x+points[6].x)*0.5f
                val centerY = (points[0].y+points[3].y)*0.5f
                val apertureRadius = points[1].x*0.4f
                // Squared distances are compared, so no square root is taken. Taps inside the
                // circle are rejected, and the rest count only near the outline.
                val isInCenterAperture =
                    (localTapPosition.y - centerY)*(localTapPosition.y - centerY) +
                    (localTapPosition.x - centerX)*(localTapPosition.x - centerX) <
                    apertureRadius*apertureRadius

                if (isInCenterAperture) {
                    false
                }
                else {
                    ShapeFactory.isPointNearPolyline(
                        points, localTapPosition, tolerance,true
                    )

                }
            }
            2 -> { // Filled mode - point is inside or near the edge of the shape

                if (containsPoint(points,localTapPosition)) {
                    true
                }
                else {
                    ShapeFactory.isPointNearPolyline(
                        points, localTapPosition,tolerance, true
                    )
                }
            }

            else -> false
        }
    }



    fun containsPoint(points : ArrayList<PointF>, point : PointF) : Boolean {
        // Vertex 0 gives the top, 3 the bottom, 5 the left and 1 the right of the bounding box.
        val top = points[0].y
        val bottom =points[3].y
        val left =  points[5].x
        val right =  points[1].x

        if (RectF(left, top, right, bottom).contains(point.x, point.y)) {
            // Left of vertex 7, the tap's y must lie between the values at its x of the line
            // through vertices 6 and 7 and the line through vertices 4 and 5.
            if (point.x < points[7].x) {
                val v1 =
                    (points[7].y - points[6].y) / (points[7].x - points[6].x)
                val b1 = points[7].y - v1 * points[7].x
                val v2 =
                    (points[5].y - points[4].y) / (points[5].x - points[4].x)

                val b2 = points[5].y - v2 * points[5].x
                return  v1 * point.x + b1 <= point.y &&
                        point.y <= v2 * point.x + b2

            }
            // Right of vertex 0, the same test uses the lines through vertices 0 and 1 and through
            // vertices 2 and 3.
            if (point.x > points[0].x) {
                val v1 =
                    (points[0].y - points[1].y) / (points[0].x - points[1].x)
                val b1 = points[0].y - v1 * points[0].x
                val v2 =
                    (points[2].y - points[3].y) / (points[2].x - points[3].x)
                val b2 = points[2].y - v2 * points[2].x
                return  v1 * point.x + b1 <= point.y &&
                        point.y <= v2 * point.x + b2

            }
            // Point lies in the central part between the slanted ends
            return true
        }
        // Outside the bounding box the tap cannot be inside.
        return false
    }

    fun isSymmetric(): Boolean {
        return false
    }

    override fun canDrawFill(): Boolean {
        return false
    }

    class CrossPreview : BaseIconDrawable(Color.WHITE) {
        /**
         * The first read of pathPool.value calls PathSupplierOne to make the Path; later reads
         * reuse it.
         */
        val pathPool: Lazy<Path> = lazy(PathSupplierOne::invoke)

        override fun drawIcon(canvas: Canvas) {
            // Apply base fill style
            fillPaint.alpha = 160
            // Fill first, then stroke on top, sharing the same Path.
            canvas.drawPath(pathPool.value, fillPaint)
            canvas.drawPath(pathPool.value, strokePaint)
        }

        override fun updatePath() {
            // Inset the path to fit within the provided bounds
            val scaledSize = 0.74f*size
            // Centers the inset outline: with size 100, the octagon spans 74 units, starting 13 in
            // from each edge.
            val rimStartAt = (size-scaledSize)*0.5f
            val cornerPoints = ArrayList<PointF>()
            ShapePaths.addOctagonPoints(scaledSize,scaledSize,rimStartAt, rimStartAt,cornerPoints)
            // Clear any existing path data
            pathPool.value.reset()
            val path = pathPool.value

            for (i in 0 until cornerPoints.size) {
                val cornerPoint = cornerPoints[i]
                if (i == 0) {
                    path.moveTo(cornerPoint.x, cornerPoint.y)
                }
                else {
                    path.lineTo(cornerPoint.x, cornerPoint.y)
                }
            }
            path.close()
            // The stroke is 4% of the icon size.
            strokePaint.strokeWidth = size * 0.04f
        }
    }
}
