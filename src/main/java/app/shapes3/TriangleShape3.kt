/*
 * Builds a box shape from the six points of ShapePaths.addHexagonPoints, sized from unitSize and
 * centered on the local origin. rebuildPath writes the points into getPath. containsPoint rebuilds
 * them scaled by scaleX*scaleY and hit-tests with a bounding box plus edge lines, as chosen by
 * hitMode. As the code reads them, points[0] is the top, points[3] the bottom, points[1] and [2]
 * lie on the right, and [4] and [5] on the left.
 */
package app.shapes3

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.dialog.ShapePaths
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

@SuppressLint("ViewConstructor")
class TriangleShape3(
    bounds: IntSize,
    x: Float,
    y: Float,
    anchor: PointF,
) : BoxShape(bounds, x, y, anchor) {

    init {
        rebuildPath()
    }

    val sizeRatio: Float
        get() = 0.2f

    override fun updateSizes() {
        unitSize.times(sizeRatio).also {
            // Only size is set here; for example, unitSize 1000 gives a width of 173.2 and a
            // height of 200.
            size.width = it * 0.866f
            size.height = it
        }
    }

    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(0)
    }

    override fun rebuildPath() {
        val points = ArrayList<PointF>()
        with(size) {
            val left = -0.5f * width
            val top = -0.5f * height
            ShapePaths.addHexagonPoints(width, height, left, top, points)
        }
        getPath().also { path->
            path.reset()
            if (roundCorners) {
                // Rounded mode passes the points to g0_2.i with a radius of 6% of the smaller
                // side, about 10.4 for 173.2×200.
                g0_2.i(path, points, size.width.coerceAtMost(size.height) * 0.06f, true)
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
        localPt.x *= if (flipX) -1 else 1
        localPt.y *= if (flipY) -1 else 1
        fun isHit(): Boolean {
            val w = size.width * (scaleX * scaleY)
            val h = size.height * (scaleX * scaleY)
            val left = -0.5f * w
            val top = -0.5f * h
            val points = ArrayList<PointF>()
            ShapePaths.addHexagonPoints(w, h, left, top, points)
            // Mode 0 is inside the outline; mode 2 also accepts ShapeFactory.isPointNearPolyline
            // with rf; mode 1 is outline only; any other value misses.
            return when (hitMode) {
                0 -> containsPoint(points, localPt)
                2 -> {
                    val isInPath = containsPoint(points, localPt)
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
                    // Outline mode: the shape shrunk by 10% on each side is a miss
                    val t = 0.1f
                    // dx is 10% of the left-to-right span and dy 10% of the top-to-bottom span;
                    // for spans of 173.2 and 200 that gives 17.32 and 20.
                    val dx = (points[1].x - points[5].x) * t
                    val dy = (points[3].y - points[0].y).times(t)
                    val left2 = points[5].x + dx
                    val right2 = points[1].x - dx
                    val innerPoints = ArrayList<PointF>()
                    // The top and bottom move inward by dy and the side points by dx, keeping
                    // their y, and the inner outline is tested with the same containsPoint.
                    innerPoints.add(PointF(points[0].x, points[0].y + dy))
                    innerPoints.add(PointF(right2, points[1].y))
                    innerPoints.add(PointF(right2, points[2].y))
                    innerPoints.add(PointF(points[0].x, points[3].y - dy))
                    innerPoints.add(PointF(left2, points[4].y))
                    innerPoints.add(PointF(left2, points[5].y))
                    val isInInnerPath = containsPoint(innerPoints, localPt)
                    when {
                        isInInnerPath -> false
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

    // Bounding box first, then the two slanted edges on the point's side
    fun containsPoint(points: ArrayList<PointF>, point: PointF): Boolean {
        // Reads points[5].x, points[0].y, points[1].x and points[3].y as left, top, right and
        // bottom; RectF.contains excludes the right and bottom edges.
        val rectangle = RectF(
            points[5].x,
            points[0].y,
            points[1].x,
            points[3].y
        )
        return when {
        rectangle.contains(point.x, point.y).not() -> false
        // Left of the top point, the point must lie on or below edge 5-0 and on or above edge 4-3,
        // with y growing downward.
        point.x < points.get(0).x -> {
            val slope: Float = ((points[0].y - points[5].y) / (points[0].x - points[5].x))
            val slope2: Float = ((points[3].y - points[4].y) / (points[3].x - points[4].x))
            // y is the line through points[0] with that slope, evaluated at point.x; for instance,
            // with points[0] at (0,-100) and points[5] at (-80,-60), the slope is -0.5 and x = -40
            // gives y = -80, so (-40,-90) misses.
            val y = point.x * slope + (points[0].y - points[0].x * slope)
            val y2 = point.x * slope2 + (points[3].y - points[3].x * slope2)
            y <= point.y && point.y <= y2
        }
        else -> {
            // Otherwise the same test uses the right-hand edges 0-1 and 2-3; a point exactly at
            // points[0].x takes this branch.
            val slope: Float = ((points[0].y - points[1].y) / (points[0].x - points[1].x))
            val slope2: Float = ((points[3].y - points[2].y) / (points[3].x - points[2].x))
            val y = point.x * slope + (points[0].y - points[0].x * slope)
            val y2 = point.x * slope2 + (points[3].y - points[3].x * slope2)
            y <= point.y && point.y <= y2
        }
    }
    }

    override fun canScale() = false

    override fun canRotate() = false

    class TriangleIcon : BaseIconDrawable(-1) {

        /**
         * TrianglePathFactory creates the Path once, on first access; updatePath resets and
         * refills it.
         */
        private val pathCache = lazy(TrianglePathFactory)

        override fun updatePath() {
            val wh = size * 0.8f
            // Through the named arguments, hh becomes the width and wh the height; size 100 gives
            // 69.28×80 at left 15.36, top 10, with stroke width 4.
            val hh = wh * 0.866f
            val points = ArrayList<PointF>()
            ShapePaths.addHexagonPoints(
                w = hh,
                h = wh,
                left = 0.5f * (size.toFloat() - hh),
                top = 0.5f * (size.toFloat() - wh),
                points = points
            )
            pathCache.value.also { path ->
                path.reset()
                points.forEachIndexed { index, item ->
                    if(index == 0)
                        path.moveTo(item.x, item.y)
                    else
                        path.lineTo(item.x, item.y)
                }
                path.close()
            }
            strokePaint.strokeWidth = size * 0.04f
        }

        override fun drawIcon(canvas: Canvas) {
            fillPaint.alpha = 160
            canvas.drawPath(pathCache.value, fillPaint)
            canvas.drawPath(pathCache.value, strokePaint)
        }
    }
}
