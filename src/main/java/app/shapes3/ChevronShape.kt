/*
 * Builds a triangle whose apex sits three quarters of the way across the top, on top of BoxShape.
 * updateSizes derives sizeA from baseSize, and buildPath turns sizeA into a centered three-point
 * outline. containsPoint rebuilds the same outline at zoom and size scale to hit-test taps. Both
 * use the companion addPoints, so the drawn path and the hit area share one vertex layout.
 * ChevronPreview draws a fixed triangle for an icon.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.icons2.BaseIconDrawable
import app.geometry2.ShapeFactory
import app.misc.ShapeKeyHelper

class ChevronShape : BoxShape {

    /**
     * Fraction of baseSize used as the unit for every dimension set in updateSizes.
     */
    fun getScale(): Float = 0.15f
    companion object PointBuilder {
        /**
         * Appends three vertices offset by (x, y): the apex, then bottom-right, then bottom-left.
         * With width 30, height 10 and the centering offsets (-15, -5), the points are (7.5, -5),
         * (15, 5) and (-15, 5).
         */
        fun addPoints(points: ArrayList<PointF>, width: Float, height: Float, x:Float, y:Float) {
            val x =x+0f
            val y =y+0f
            val y2 = y+height
            points.add( PointF(x+0.75f*width, y))
            points.add( PointF(x+width, y2))
            points.add( PointF(x, y2))
        }
    }

    constructor(
        size: IntSize,
        initialWidth: Float,
        initialHeight: Float,
        center: PointF
    ) : super(size, initialWidth, initialHeight, center)

    // Override the method to update sizes with transformation-aware dimensions
    override fun updateSizes() {
        // With baseSize 200 the unit is 30, so sizeA becomes 90 by 30, sizeB gets width 60 and
        // sizeC gets width 120; in this class only sizeA feeds the path and the hit test.
        val baseScale = baseSize * getScale()
        sizeA.apply {
            width = 3f * baseScale
            height = baseScale
        }
        sizeB.apply {
            width = 2 * baseScale
        }
        sizeC.apply {
            width =  4 * baseScale
        }
    }

    override fun setPointOrder() {
        // Cleared first so that a repeated call replaces the order instead of appending to it.
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(0)
    }

    init {
        // Runs after the BoxShape constructor, so the path is built from the sizes present at that
        // point.
        buildPath()
    }

    //PathBuilders
    override fun buildPath() {
        val innerPoints = ArrayList<PointF>( )
        val width = sizeA.width
        val height = sizeA.height

         // Offsetting by half the size centers the triangle on the origin, the same layout
         // containsPoint rebuilds at scale.
         PointBuilder.addPoints(innerPoints, width, height, -0.5f* width, -0.5f*height)

        // Reset so that a rebuild does not add a second contour to the old one.
        path.reset()

        if (curved) {
            // One radius per vertex in addPoints order: with height 30, the apex gets 3,
            // bottom-right 6 and bottom-left 12.
            val cornerRadius = 0.1f * sizeA.height
            val radiusList = mutableListOf<Float>()
            radiusList.add(cornerRadius)
            radiusList.add(2*cornerRadius)
            radiusList.add(4*cornerRadius)
            g0_2.j(path, innerPoints, radiusList)

        } else {
            // Straight edges: move to the first vertex, draw lines to the rest, then close back to
            // the apex.
            for (i in 0 until innerPoints.size) {
                val innerPoint = innerPoints[i]
                if (i == 0) {
                    path.moveTo(innerPoint.x, innerPoint.y)
                }
                else {
                    path.lineTo(innerPoint.x, innerPoint.y)
                }
            }
            path.close()
        }
    }

    override fun containsPoint(pointer: PointF, tolerance:Float): Boolean {
        val localTapPosition = toLocal(pointer)
        // Flips are handled by mirroring the tap rather than the outline, so the unflipped
        // vertices can be reused.
        localTapPosition.x *= if (flipX) -1 else 1
        localTapPosition.y *= if (flipY) -1 else 1
        // The path is built from unscaled sizeA, so only the hit geometry is multiplied by
        // zoomLevel and sizeScale.
        val scale = zoomLevel * sizeScale
        // Define actual shape dimensions with both zoom and size scale
        val triangleShapeWidth = sizeA.width * scale
        val triangleShapeHeight = sizeA.height * scale
        val innerTrianglePoints =ArrayList<PointF>()
        PointBuilder.addPoints(innerTrianglePoints, triangleShapeWidth, triangleShapeHeight,-0.5f*triangleShapeWidth, -0.5f*triangleShapeHeight)
        // Apply clipping if active
        return when (hitMode) {
            0 -> { // Normal mode - check if point is inside chevron
                ShapeKeyHelper.isPointInTriangle(localTapPosition, innerTrianglePoints[0], innerTrianglePoints[1], innerTrianglePoints[2])
            }

            1 -> { // concave mode - point is only clickable on the rim
                // The mask is an inner triangle with edges parallel to the outer ones: lines
                // through (maskRightX, maskTopTopY) with the outer edge slopes are cut at
                // maskBottomY. A scaled 90 by 30 shape gives (22.5, -12), (40.5, 12) and (-31.5,
                // 12).
                var chevronMask = ArrayList<PointF>()
                val offsetX = 0f
                val canvasLeftX = -0.5f * triangleShapeWidth + offsetX
                val canvasTopY = -0.5f * triangleShapeHeight + offsetX
                val canvasBottomY = canvasTopY + triangleShapeHeight
                val maskRightX = canvasLeftX + triangleShapeWidth * 0.75f
                val maskTopTopY = canvasTopY + triangleShapeHeight * 0.1f
                val maskBottomY = canvasBottomY - triangleShapeHeight * 0.1f
                // Slope of the apex to bottom-left edge; the next line gives the apex to
                // bottom-right edge, and b and a are their intercepts through the mask apex.
                val upperAngleSlope = (canvasBottomY - canvasTopY)/(canvasLeftX - maskRightX)
                val lowerAngleSlope = (canvasBottomY - canvasTopY)/((canvasLeftX+triangleShapeWidth) - maskRightX)
                val b = maskTopTopY - upperAngleSlope * maskRightX
                val a = maskTopTopY - lowerAngleSlope * maskRightX
                chevronMask.add( PointF(maskRightX, maskTopTopY))
                chevronMask.add( PointF((maskBottomY - a) / lowerAngleSlope , maskBottomY))
                chevronMask.add( PointF((maskBottomY - b) / upperAngleSlope , maskBottomY))
                val rightInside = ShapeKeyHelper.isPointInTriangle(localTapPosition, chevronMask[0], chevronMask[1],chevronMask[2])



                // Taps in the hollow interior are rejected before the outline test, so a tap
                // counts only if it lies outside the mask and within tolerance of the outline.
                if (rightInside) {
                    // will be not clickable
                    false
                }
                else {
                    ShapeFactory.isPointNearPolyline(
                        innerTrianglePoints, localTapPosition,tolerance,true
                    )
                }
            }

            2 -> { // Filled mode - point is inside or near the edge of the chevron
                // Interior hits return at once; the outline check only widens the hit area by
                // tolerance beyond the edges.
                if (ShapeKeyHelper.isPointInTriangle(localTapPosition, innerTrianglePoints[0], innerTrianglePoints[1], innerTrianglePoints[2])) {
                    true
                } else {
                    ShapeFactory.isPointNearPolyline(
                        innerTrianglePoints, localTapPosition, tolerance,true
                    )
                }
            }

            else -> false
        }
    }

    class ChevronPreview : BaseIconDrawable(Color.WHITE) {
        /**
         * The Path is created on the first read of path and reused after that.
         */
        val pathPool: Lazy<Path> = lazy { Path() }

        val path: Path
            get() = pathPool.value

        override fun drawIcon(canvas: Canvas) {
            // Apply base fill style
            fillPaint.alpha = 160
            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)
        }

        override fun updatePath() {
            // Clear any existing path data
            path.reset()

            // Draw a chevron shape that fits within the icon bounds
            path.moveTo(0.65f * size, size * 0.27f)
            path.lineTo(0.9f * size, size * 0.73f)
            path.lineTo(0.1f * size, size * 0.73f)
            path.close()

            // The stroke width scales with the icon, for example 4 for a size of 100.
            strokePaint.strokeWidth = size * 0.04f
        }
    }
}
