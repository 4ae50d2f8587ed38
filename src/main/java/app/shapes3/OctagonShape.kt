/*
 * Builds a box shape whose outline is eight points with clipped corners, centered on the local
 * origin. updateSizes derives size and innerSize from unitSize. rebuildPath feeds them to
 * addOctagonPoints and writes the result into getPath. containsPoint rebuilds the same points
 * scaled by scaleX*scaleY and hit-tests a local point according to hitMode. OctagonIcon reuses
 * addOctagonPoints in icon pixel space.
 */
package app.shapes3

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable
import app.misc.ShapeKeyHelper

@SuppressLint("ViewConstructor")
class OctagonShape(
    bounds: IntSize,
    x: Float,
    y: Float,
    anchor: PointF,
) : BoxShape(bounds, x, y, anchor) {

    init {
        rebuildPath()
        setStrokeSize(30)
    }

    /**
     * A getter without a backing field, so it returns 0.12 even if read while the BoxShape
     * constructor is still running.
     */
    val sizeRatio: Float
        get() = 0.12f

    override fun updateSizes() {
        // Example: unitSize 1000 gives 120, so size is 240×120, innerSize is 120×120, and the
        // corner cut in rebuildPath is 24.
        unitSize.times(sizeRatio).also {
            size.width = it * 2
            size.height = it
            innerSize.width = it
            innerSize.height = it
        }
    }

    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(5)
        pointOrder.add(0)
    }

    override fun rebuildPath() {
        val points = ArrayList<PointF>()
        with(size) {
            val left = -0.5f * width
            val top = -0.5f * height
            OctagonPoints.addOctagonPoints(
                ps = points,
                width = width,
                height = height,
                left = left,
                top = top,
                cornerSize = innerSize.width * 0.2f
            )
        }
        getPath().also { path->
            path.reset()
            // Rounded mode passes the points to g0_2.i with a radius of 5% of innerSize width; the
            // else branch joins them with straight lines and closes the loop.
            if (roundCorners) {
                g0_2.i(path, points, innerSize.width * 0.05f, true)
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

    override fun canRotate() = false

    override fun canScale() = false

    override fun containsPoint(
        fpnt: PointF,
        rf: Float,
    ): Boolean {
        val localPt = toLocalPoint(fpnt)

        fun createPoints(): ArrayList<PointF> {
            // Both dimensions and the corner are multiplied by the product scaleX*scaleY, so a
            // scale of 2 on each axis multiplies them by 4.
            val w = size.width * (scaleX * scaleY)
            val h = size.height * (scaleX * scaleY)
            val left = -0.5f * w
            val top = -0.5f * h
            val points = ArrayList<PointF>()
            val corner = innerSize.width * 0.2f * (scaleX * scaleY)
            OctagonPoints.addOctagonPoints(
                ps = points,
                width = w,
                height = h,
                left = left,
                top = top,
                cornerSize = corner
            )
            return points
        }

        val points = createPoints()
        // Mode 0 is the filled polygon; mode 2 falls back to ShapeFactory.isPointNearPolyline with
        // rf when that misses; mode 1 is outline only; any other value misses.
        return when (hitMode) {
            0 -> containsPoint(points, localPt)
            2 -> {
                val isInPath = containsPoint(points, localPt)
                when(isInPath) {
                true -> true
                else -> ShapeFactory.isPointNearPolyline(
                    points,
                    localPt,
                    rf,
                    true
                ) }
            }
            1 -> {
                // The band spans only the top edge's x-range; at 240×120 with corner 24 it is x
                // -96..96, y -48..48, so a point there misses before the polyline check runs.
                val left = points[0].x
                val right = points[1].x
                val top = points[0].y
                val bottom = points[4].y

                val t = 0.1f
                val dy = (bottom - top) * t

                val innerTop = top + dy
                val innerBottom = bottom - dy

                // Outline mode: the inner band is a miss
                RectF(left, innerTop, right, innerBottom)
                    .contains(localPt.x, localPt.y)
                    .not() &&
                    ShapeFactory.isPointNearPolyline(
                        points,
                        localPt,
                        rf,
                        true
                    )
            }
            else -> false
        }
    }

    // Bounding box first, then the corner triangles on the point's side
    fun containsPoint(points: ArrayList<PointF>, point: PointF): Boolean {
        // Reads points[7], [0], [2] and [4] as left, top, right and bottom, so it relies on the
        // order from addOctagonPoints; RectF.contains excludes the right and bottom edges.
        val rf = RectF(
            points[7].x,
            points[0].y,
            points[2].x,
            points[4].y
        )
        return when {
            rf.contains(point.x, point.y).not() -> false
            // Left of points[0], the triangles 0-5-6 and 0-6-7 together cover the quadrilateral
            // left of the top edge's start; with the 240×120 points, (-119,-59) is in the box but
            // above edge 7-0, outside both triangles.
            point.x < points.get(0).x -> {
                ShapeKeyHelper.isPointInTriangle(
                    point,
                    points[0],
                    points[5],
                    points[6]
                ) || ShapeKeyHelper.isPointInTriangle(
                    point,
                    points[0],
                    points[6],
                    points[7]
                )
            }
            // The right side mirrors this with quadrilateral 1-2-3-4; between the two x-values the
            // box alone decides.
            point.x > points.get(1).x -> {
                ShapeKeyHelper.isPointInTriangle(
                    point,
                    points[1],
                    points[3],
                    points[4]
                ) || ShapeKeyHelper.isPointInTriangle(
                    point,
                    points[1],
                    points[2],
                    points[3]
                )
            }
            else -> true
        }
    }

    class OctagonIcon : BaseIconDrawable(-1) {

        /**
         * Created once by PathSupplierTwo::invoke on the first getPath call; updatePath resets and
         * refills this same Path rather than replacing it.
         */
        private val pathCache = lazy(PathSupplierTwo::invoke)

        fun getPath(): Path {
            return pathCache.value
        }

        override fun updatePath() {
            // Example: size 100 gives an 80×60 octagon at left 10, top 20, with corner 12 and
            // stroke width 3.
            val wh = size * 0.8f
            val hh = size * 0.6f
            val points = ArrayList<PointF>()
            OctagonPoints.addOctagonPoints(
                ps = points,
                width = wh,
                height = hh,
                left = 0.5f * (size.toFloat() - wh),
                top = 0.5f * (size.toFloat() - hh),
                cornerSize = size * 0.12f
            )
            getPath().reset()
            points.forEachIndexed { index, item ->
                if(index == 0)
                    getPath().moveTo(item.x, item.y)
                else
                    getPath().lineTo(item.x, item.y)
            }
            getPath().close()
            strokePaint.strokeWidth = size * 0.03f
        }

        override fun drawIcon(canvas: Canvas) {
            fillPaint.alpha = 160
            canvas.drawPath(getPath(), fillPaint)
            canvas.drawPath(getPath(), strokePaint)
        }
    }

    companion object OctagonPoints {
        /**
         * Appends eight points clockwise with y pointing down, two per side, starting from the top
         * edge's left end; each corner is cut by cornerSize on both axes. ps is not cleared and
         * callers index 0–7, so the list must start empty.
         */
        fun addOctagonPoints(
            ps: ArrayList<PointF>,
            width: Float,
            height: Float,
            left: Float,
            top: Float,
            cornerSize: Float,
        ) {
            val l = left + 0f
            val t = top + 0f
            val r = left + width
            val b = top + height
            ps.add(PointF(l + cornerSize, t))
            ps.add(PointF(r - cornerSize, t))
            ps.add(PointF(r, t + cornerSize))
            ps.add(PointF(r, b - cornerSize))
            ps.add(PointF(r - cornerSize, b))
            ps.add(PointF(l + cornerSize, b))
            ps.add(PointF(l, b - cornerSize))
            ps.add(PointF(l, t + cornerSize))
        }
    }
}
