/*
 * Hit-testable outline made of a rectangular body and a triangular tip, on top of BoxShape, built
 * from vertices produced by ShapePaths.addRectPoints. updateSizes derives sizeA, sizeB and sizeC
 * from baseSize. buildPath and containsPoint both pass sizeA as the extent and 1.125 times half of
 * sizeB.height as the extra argument, so the drawn and hit-tested outlines share one layout; the
 * hit-test copy is scaled by zoomLevel and sizeScale. The two-argument containsPoint tests the box
 * spanned by vertices 6 and 4 plus the triangle of vertices 1, 2 and 3.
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
import app.misc.ShapeKeyHelper

class HexagonShape2 : BoxShape {

    fun getScale(): Float = 0.18f

    constructor(
        size: IntSize,
        initialWidth: Float,
        initialHeight: Float,
        center: PointF
    ) : super(size, initialWidth, initialHeight, center)

    override fun updateSizes() {
        // With baseSize 100 the unit is 18: sizeA is 21.6 by 18, sizeB 16.2 by 18, and sizeC gets
        // height 23.4.
        val baseScale = baseSize * getScale()
        sizeA.apply {
            width = 1.2f * baseScale
            height = baseScale
        }
        sizeB.apply {
            width = 0.9f * baseScale
            height = baseScale
        }
        sizeC.apply {
            height = baseScale * 1.3f
        }
    }

    override fun setPointOrder() {
        // Cleared first so that repeated calls replace the order rather than extend it.
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(5)
        pointOrder.add(0)
    }

    init {
        buildPath()
    }

    //PathBuilders
    override fun buildPath() {
        val width = sizeA.width
        val height = sizeA.height
        // Half of sizeB's height; 1.125 times this is the value containsPoint rebuilds as
        // outerRimWidth, for example 9 and 10.125 for a unit of 18.
        val rimRadius = sizeB.height*0.5f
        // Create the outer hexagon path

        if (curved) {
            val cornerRadius = 0.1f * sizeA.height
            val innerPoints = ArrayList<PointF>()
            // The half-size offsets center the outline on the origin.
            ShapePaths.addRectPoints(innerPoints, width, height, 1.125f*rimRadius, -0.5f * width, -0.5f * height)
            path.reset()
            // One radius per vertex: 0 at indices 0 and 4, 80% of the base radius at 5 and 6, the
            // full radius elsewhere. With height 18 these are 1.8 and 1.44.
            val cornerRadiusList: MutableList<Float> = mutableListOf()
            val pointCount: Int = innerPoints.size
            for (i in 0 until pointCount) {
                if (i == 0 || i == 4) {
                    cornerRadiusList.add(0f)
                } else {
                    if (i == 5 || i == 6) {
                        cornerRadiusList.add(0.8f * cornerRadius)
                    } else {
                        cornerRadiusList.add(cornerRadius)
                    }
                }
            }
            g0_2.j(path, innerPoints, cornerRadiusList)

        } else {
             val innerPoints = ArrayList<PointF>()
             // Same vertices as the curved branch, joined by straight lines and closed.
             ShapePaths.addRectPoints(innerPoints, width, height, 1.125f*rimRadius, -0.5f * width, -0.5f * height)
             path.reset()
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
        // Mirroring the tap replaces flipping the outline, so the vertices are built unflipped.
        localTapPosition.x *= if (flipX) -1 else 1
        localTapPosition.y *= if (flipY) -1 else 1
        val scale = zoomLevel * sizeScale

        // Define actual shape dimensions with both zoom and size scale
        val actualShapeWidth = sizeA.width * scale
        val actualShapeHeight = sizeA.height * scale
        // Same rim value as buildPath, multiplied by the same scale as the extent.
        val outerRimWidth = sizeB.height * .5f*1.125f* scale
        // Get the hexagon points with the scaled dimensions
        val innerHexagonPoints = ArrayList<PointF>()
        ShapePaths.addRectPoints(innerHexagonPoints, actualShapeWidth, actualShapeHeight, outerRimWidth, -0.5f * actualShapeWidth, -0.5f * actualShapeHeight)

        // Apply clipping if active
        return when (hitMode) {
            0 -> { // Normal mode - check if point is inside hexagon


                 // Calls the two-argument overload below, not this override.
                 containsPoint(innerHexagonPoints,localTapPosition )
            }

            1 -> { // Concave mode - point is only clickable on the rim
                val rightBottomPoint = innerHexagonPoints[6]
                val rightTopPoint = innerHexagonPoints[4]
                // The rim is 10% of the body's span between vertices 6 and 4 on each axis. The
                // cut-out is the body shifted right by rimSize and shrunk by rimSizeY at top and
                // bottom: vertices (-10, -9) and (5, 9) give a rim of 1.5 by 1.8 and a cut-out
                // from (-8.5, -7.2) to (6.5, 7.2).
                val rimSize =(rightTopPoint.x - rightBottomPoint.x)*0.1f
                val rimSizeY = (rightTopPoint.y - rightBottomPoint.y)*0.1f
                val rightRect = RectF(rightBottomPoint.x+rimSize, rightBottomPoint.y+rimSizeY, rightTopPoint.x+rimSize, rightTopPoint.y-rimSizeY)
                // RectF.contains counts the left and top edges as inside, but not the right and
                // bottom edges.
                if (rightRect.contains(localTapPosition.x, localTapPosition.y)) {
                    // is inside the cut-out
                    false
                } else {
                    val leftTopPoint = innerHexagonPoints[1]
                    val leftBottomPoint = innerHexagonPoints[2]
                    val leftMiddlePoint = innerHexagonPoints[3]

                    // Vertex 2 moved left by the rim. Lines through it with the slopes of edges
                    // 1-2 and 3-2 bound an inner notch that continues the cut-out into the tip.
                    val rightBottomPointJustified = PointF(leftBottomPoint.x-rimSize, leftBottomPoint.y)
                    // The notch test applies only from the cut-out's right edge, vertex 4's x plus
                    // rimSize, up to the shifted vertex 2; elsewhere only the outline test
                    // decides.
                    if (rightTopPoint.x + rimSize <= localTapPosition.x
                        && localTapPosition.x <= rightBottomPointJustified.x
                    ) {
                        val v1 =
                            (leftBottomPoint.y - leftTopPoint.y) / (leftBottomPoint.x - leftTopPoint.x)
                        val b1 = rightBottomPointJustified.y - v1 * rightBottomPointJustified.x
                        val v2 =
                            (leftBottomPoint.y - leftMiddlePoint.y) / (leftBottomPoint.x - leftMiddlePoint.x)

                        val b2 = rightBottomPointJustified.y - v2 * rightBottomPointJustified.x
                        // Strict comparisons, so a tap exactly on a notch line falls through to
                        // the outline test.
                        val inNotch = v1 * localTapPosition.x + b1 < localTapPosition.y &&
                            localTapPosition.y < v2 * localTapPosition.x + b2

                        if (inNotch) {
                            false
                        } else {
                            ShapeFactory.isPointNearPolyline(
                                innerHexagonPoints, localTapPosition,tolerance, true
                            )
                        }
                    } else {

                        ShapeFactory.isPointNearPolyline(
                            innerHexagonPoints, localTapPosition,tolerance, true
                        )

                    }
                }
            }
            2 -> { // Filled mode - point is inside or near the edge
                // Interior hits return at once; otherwise the tap must be within tolerance of the
                // outline.
                if (containsPoint(innerHexagonPoints,localTapPosition )) {
                    true
                } else {
                    ShapeFactory.isPointNearPolyline(
                        innerHexagonPoints, localTapPosition, tolerance,true
                    )
                }
            }
            else -> false
        }
    }

    fun containsPoint(points: ArrayList<PointF>, point: PointF): Boolean {
        // Vertex 6 serves as the left and top of the body and vertex 4 as its right and bottom.
        // RectF.contains returns false for every point unless left is less than right and top is
        // less than bottom.
        val rightBottomPoint = points[6]
        val rightTopPoint = points[4]
        // Rectangular body, otherwise the triangular tip formed by points 1..3
        return RectF(rightBottomPoint.x, rightBottomPoint.y, rightTopPoint.x, rightTopPoint.y).contains(point.x, point.y) ||
            ShapeKeyHelper.isPointInTriangle(point, points[1], points[2], points[3])
    }

    override fun canDrawFill(): Boolean {
        return false
    }

    class HexagonPreview : BaseIconDrawable(Color.WHITE) {
        /**
         * Created on the first read of path and reused afterwards.
         */
        val pathPool: Lazy<Path> = lazy { Path() }

        val path: Path
            get() = pathPool.value

        override fun drawIcon(canvas: Canvas) {
            // Apply base fill style
            fillPaint.alpha = 160
            // The translucent fill goes down before the stroke, so the stroke stays fully visible.
            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, strokePaint)
        }

        override fun updatePath() {
            // Inset the path to fit within the provided bounds
            val scaledSize = 0.8f * size
            val inset = (size - scaledSize) * 0.5f
            val outterPoints = ArrayList<PointF>()
            // With size 100, the outline spans 80 units inset by 10, and the extra argument is 45,
            // the same 1.125 times half-height ratio that buildPath uses.
            ShapePaths.addRectPoints(outterPoints, scaledSize, scaledSize, scaledSize*0.5f*1.125f, inset, inset)

            // Clear any existing path data
            path.reset()

            for (i in 0 until outterPoints.size) {
                val outterPoint = outterPoints[i]
                if (i == 0) {
                    path.moveTo(outterPoint.x, outterPoint.y)
                }
                else {
                    path.lineTo(outterPoint.x, outterPoint.y)
                }
            }
            path.close()
            // The stroke is 2% of the icon size, thinner than the other previews.
            strokePaint.strokeWidth = size * 0.02f
        }
    }
}
