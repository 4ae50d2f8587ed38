/*
 * Builds a box shape whose outline is an isosceles triangle, with the apex at top center and the
 * base along the bottom, centered on the local origin. updateSizes derives size, innerSize and
 * extraSize width from unitSize. rebuildPath turns size into three vertices in getPath.
 * containsPoint rebuilds those vertices scaled by scaleX*scaleY and hit-tests according to
 * hitMode. PointedIcon draws a similar triangle in icon pixel space.
 */
package app.shapes3

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable
import app.misc.ShapeKeyHelper

@SuppressLint("ViewConstructor")
class PointedShape(
    bounds: IntSize,
    x: Float,
    y: Float,
    anchor: PointF,
) : BoxShape(bounds, x, y, anchor) {

    init {
        rebuildPath()
    }

    val sizeRatio: Float
        get() = 0.15f

    override fun updateSizes() {
        // Example: unitSize 1000 gives 150, so size is 225×150, innerSize is 150×150, and
        // extraSize width is 600.
        unitSize.times(sizeRatio).also {
            size.width = it * 1.5f
            size.height = it
            innerSize.width = it
            innerSize.height = it
            extraSize.width = it * 4f
        }
    }

    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(0)
    }

    override fun canScale() = false

    override fun rebuildPath() {
        val points = ArrayList<PointF>()
        with(size) {
            val left = -0.5f * width
            val top = -0.5f * height
            // With 225×150 the vertices are (0,-75), (112.5,75) and (-112.5,75), in that order;
            // containsPoint builds them in the same order.
            points.add(PointF(left + 0.5f * width, top + 0f))
            points.add(PointF(left + width, top + height))
            points.add(PointF(left + 0f, top + height))
        }
        getPath().also { path->
            path.reset()

            if (roundCorners) {
                // Rounded mode passes the vertices to g0_2.i with a radius of 10% of innerSize
                // height, which is 15 for the example size.
                val r = innerSize.height * 0.10f
                g0_2.i(path, points, r, true)
            } else {
                points.forEachIndexed { index, item ->
                    if(index == 0)
                        path.moveTo(item.x, item.y)
                    else
                        path.lineTo(item.x, item.y)
                }
                path.close()
            }
        }
    }

    override fun containsPoint(
        fpnt: PointF,
        rf: Float,
    ): Boolean {
        val localPt = toLocalPoint(fpnt)
        // Each flipped axis negates the local point, so the test runs against the unflipped vertex
        // layout built below.
        localPt.x *= if (flipX) -1 else 1
        localPt.y *= if (flipY) -1 else 1
        fun isHit(): Boolean {
            val w = size.width * (scaleX * scaleY)
            val h = size.height * (scaleX * scaleY)
            val left = -0.5f * w
            val top = -0.5f * h
            val points = ArrayList<PointF>()
            points.add(PointF(left + 0.5f * w, top + 0f))
            points.add(PointF(left + w, top + h))
            points.add(PointF(left + 0f, top + h))
            // Mode 0 is inside the triangle; mode 2 also accepts ShapeFactory.isPointNearPolyline
            // with rf; mode 1 is outline only; any other value misses.
            return when (hitMode) {
                0 -> ShapeKeyHelper.isPointInTriangle(
                    localPt,
                    points[0],
                    points[1],
                    points[2]
                )
                2 -> {
                    val isInPath = ShapeKeyHelper.isPointInTriangle(
                        localPt,
                        points[0],
                        points[1],
                        points[2]
                    )
                    when (isInPath) {
                        true -> true
                        else -> ShapeFactory.isPointNearPolyline(
                            points,
                            localPt,
                            rf,
                            true
                        )
                    }
                }
                1 -> {
                    // Outline mode: a triangle with the same edge slopes, cut by
                    // 10% of the height at top and bottom, is a miss
                    val left2 = points[2].x
                    val top2 = points[0].y
                    val right2 = w + left2
                    val bottom2 = top2 + h
                    val centerX = (left2 + right2) * 0.5f
                    val dy = h * 0.1f
                    val innerTop = top2 + dy
                    val innerBottom = bottom2 - dy
                    val height2 = bottom2 - top2
                    // Because centerX is 0 and height2 equals h, slope1 and slope2 equal the outer
                    // left and right edges' slopes, -2h/w and 2h/w.
                    val slope1 = height2 / (left2 - centerX)
                    val slope2 = height2 / (right2 - centerX)
                    val emptyPoints = ArrayList<PointF>()
                    emptyPoints.add(PointF(centerX, innerTop))
                    // Each base x solves the line through (centerX, innerTop) with that slope at y
                    // = innerBottom; for 225×150 the inner triangle is (0,-60), (90,60), (-90,60).
                    emptyPoints.add(
                        PointF((innerBottom - (innerTop - slope2 * centerX)) / slope2, innerBottom)
                    )
                    emptyPoints.add(
                        PointF((innerBottom - (innerTop - slope1 * centerX)) / slope1, innerBottom)
                    )
                    val isInEmptyPath = ShapeKeyHelper.isPointInTriangle(
                        localPt,
                        emptyPoints[0],
                        emptyPoints[1],
                        emptyPoints[2]
                    )
                    // Points inside the inner triangle miss outright; all others still need the
                    // polyline check against the outer vertices.
                    when (isInEmptyPath) {
                        true -> false
                        else -> ShapeFactory.isPointNearPolyline(
                            points,
                            localPt,
                            rf,
                            true
                        )
                    }
                }
                else -> false
            }
        }
        return isHit()
    }

    class PointedIcon : BaseIconDrawable(-1) {

        /**
         * PointedPathFactory creates the Path once, on first access; updatePath resets and redraws
         * it in place.
         */
        private val pathCache = lazy(PointedPathFactory)

        fun getPath(): Path {
            return pathCache.value
        }

        override fun updatePath() {
            getPath().reset()
            // Example: size 100 gives vertices (50,20), (85,80) and (15,80), with stroke width 4.
            getPath().moveTo(0.5f * size, 0.2f * size)
            getPath().lineTo(0.85f * size, 0.8f * size)
            getPath().lineTo(0.15f * size, 0.8f * size)
            getPath().close()
            strokePaint.strokeWidth = size * 0.04f
        }

        override fun drawIcon(canvas: Canvas) {
            // The fill at alpha 160 is drawn first and the stroke over it.
            fillPaint.alpha = 160
            canvas.drawPath(getPath(), fillPaint)
            canvas.drawPath(getPath(), strokePaint)
        }
    }
}
