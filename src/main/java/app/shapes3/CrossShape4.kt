/*
 * Draws a box shape as a rectangle with its top-left and bottom-right corners cut off diagonally,
 * with a small right triangle in each cut corner separated from the body by a gap. rebuildPaths
 * builds a fill path and a wider stroke path from the same ShapePoints builders, either straight
 * or with per-vertex radii handed to g0_2.j when needsRedraw is set. setStrokeSize rebuilds both
 * paths, because the stroke path's offset depends on strokeSize. containsPoint tests a local tap
 * by drawMode against the bounding box, a hollow-centered outline band, or the box plus its edges.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class CrossShape4 : BoxShape {

    constructor(size: IntSize, x: Float, y: Float, pointF: PointF) : super(size, x, y, pointF) {
        rebuildPaths()
    }

    /**
     * Example: baseSize 1000 gives unitSize 140, size 350 x 140 and innerSize 280 x 140; getRatio
     * returns the same 0.14.
     */
    override fun updateSizes() {

        val ratio = 0.14f
        val unitSize = baseSize * ratio
        size.width = unitSize * 2.5f
        size.height = unitSize
        innerSize.width = unitSize * 2
        innerSize.height = unitSize
    }

    /**
     * Cleared first so repeated calls do not duplicate; the order visits 1 to 4, then 0.
     */
    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(0)
    }


    fun getRatio(): Float {
        return 0.14f
    }

    override fun rebuildPaths() {

        val size = this.size

        // Both branches use the same offsets and differ only in corner style. For a height of 140,
        // the fill uses a half extent of 7; with strokeSize 30, the stroke path adds 60% of the
        // stroke, giving 7 + 18 = 25, so the corner gaps widen with the stroke.
        if (needsRedraw) {
            // Reuses the stored path or creates and stores one; the reset matters because the
            // builders only append subpaths.
            val fillPath = fillPath ?: Path().also { fillPath = it }
            fillPath.reset()
            val cornerRadius = size.height * 0.1f
            val halfExtend = cornerRadius * 0.5f
            buildRoundedPath(fillPath, halfExtend)

            val strokePath = strokePath ?: Path().also { strokePath = it }
            strokePath.reset()
            val totalHalfExtend = halfExtend + strokeSize * 0.5f * 1.2f
            buildRoundedPath(strokePath, totalHalfExtend)
        }
        else {

            val fillPath = fillPath ?: Path().also { fillPath = it }
            fillPath.reset()
            val halfExtend = size.height * 0.1f * 0.5f
            buildStraightPath(fillPath, halfExtend)

            val strokePath = strokePath ?: Path().also { strokePath = it }
            strokePath.reset()
            val totalHalfExtend = halfExtend + strokeSize * 0.5f * 1.2f
            buildStraightPath(strokePath, totalHalfExtend)
        }
    }

    override fun containsPoint(screenPoint: PointF, tolerance: Float): Boolean {
        val localPointF = toLocal(screenPoint)
        localPointF.x *= if (flipX) -1f else 1f
        localPointF.y *= if (flipY) -1f else 1f
        val size = this.size
        val scale = scaleX * scaleY
        val width = size.width * scale
        val height = size.height * scale
        val left = -0.5f * width
        val top = -0.5f * height
        val right = 0.5f * width
        val bottom = 0.5f * height
        val rectF = RectF(left, top, right, bottom)

        // Mode 0 hits anywhere in the scaled bounding box, cut corners included.
        if (drawMode == 0) {
            return rectF.contains(localPointF.x, localPointF.y)
        }
        else if (drawMode == 1) {
            // Mode 1 rebuilds the outline with the stroke path's scaled half width and rejects the
            // hollow interior: the box between the two chamfer ends, shrunk vertically by v, plus
            // a slanted strip on each side. For 350 x 140 at scale 1 with strokeSize 30: extend
            // 81, point5 (-94, -70), point2 (94, 70), h 18.8, v 14, innerBox (-94, -56) to (94,
            // 56).
            val innerExtend = size.height * 0.1f * 0.5f
            val outerExtend = innerExtend + strokeSize * 0.5f * 1.2f
            val outerExtend2 = outerExtend * scale
            val outerPoints = ArrayList<PointF>()
            ShapePoints.buildCrossPoints(outerPoints, width, height, outerExtend2, left, top)

            val point5 = outerPoints[0]
            val point2 = outerPoints[3]

            val h = (point2.x - point5.x) * 0.1f
            val v = (point2.y - point5.y) * 0.1f

            val innerBox = RectF(point5.x, point5.y + v, point2.x, point2.y - v)
            return if (innerBox.contains(localPointF.x, localPointF.y)) {
                false
            } else {
                val point3 = outerPoints[2]
                val point4 = outerPoints[3]
                // Right strip: for x from 94 up to 156.2 (the right edge minus h), y between top +
                // v and the line from (94, 56) to (156.2, -11) is hollow. For example, (120, 0)
                // has lowerY about 28 and misses.
                if (point4.x <= localPointF.x && localPointF.x < point3.x - h) {
                    val lineABStart = PointF(point4.x, point4.y - v)
                    val lineABEnd = PointF(point3.x - h, point3.y)
                    val slope = (lineABEnd.y - lineABStart.y) / (lineABEnd.x - lineABStart.x)
                    val b = lineABEnd.y - slope * lineABEnd.x
                    val upperY = point5.y + v
                    val lowerY = slope * localPointF.x + b
                    if (upperY < localPointF.y && localPointF.y < lowerY) {
                        return false
                    }
                }
                // Left strip mirrors it: for x above -156.2 and at most -94, y between the line
                // from (-94, -56) to (-156.2, 11) and bottom - v is hollow.
                val point5a = outerPoints[5]
                val i = point5.x
                val j = point5a.x + h
                if (j < localPointF.x) {
                    if (localPointF.x <= i) {
                        val lineAStart = PointF(i, point5.y + v)
                        val lineAEnd = PointF(point5a.x + h, point5a.y)
                        val slope = (lineAEnd.y - lineAStart.y) / (lineAEnd.x - lineAStart.x)
                        val b = lineAEnd.y - slope * lineAEnd.x
                        val upperY = slope * localPointF.x + b
                        val lowerY = point2.y - v
                        if (upperY < localPointF.y && localPointF.y < lowerY) {
                            return false
                        }
                    }
                }
                // Any other point hits only within tolerance of the bounding edges or the two
                // corner diagonals, the same test hitRectEdges makes.
                val result = if (ShapeFactory.isPointNearSegment(rectF.left, rectF.top, rectF.right, rectF.top, localPointF.x, localPointF.y, tolerance)) {
                    true
                }
                else if (ShapeFactory.isPointNearSegment(rectF.right, rectF.top, rectF.right, rectF.bottom, localPointF.x, localPointF.y, tolerance)) {
                    true
                }
                else if (ShapeFactory.isPointNearSegment(rectF.right, rectF.bottom, rectF.left, rectF.bottom, localPointF.x, localPointF.y, tolerance)) {
                    true
                }
                else if (ShapeFactory.isPointNearSegment(rectF.left, rectF.bottom, rectF.left, rectF.top, localPointF.x, localPointF.y, tolerance)) {
                    true
                }
                else {
                    val h2 = rectF.height() * 0.4f

                    if (ShapeFactory.isPointNearSegment(rectF.right, rectF.bottom - h2, rectF.right - h2, rectF.bottom, localPointF.x, localPointF.y, tolerance)) {
                        true
                    }
                    else if (ShapeFactory.isPointNearSegment(rectF.left, rectF.top + h2, rectF.left + h2, rectF.top, localPointF.x, localPointF.y, tolerance)) {
                        true
                    }
                    else false
                }
                result
            }
        }
        else if (drawMode == 2) {
            // Mode 2 hits inside the bounding box or within tolerance of its edges.
            return if (rectF.contains(localPointF.x, localPointF.y)) {
                true
            }
            else {
                hitRectEdges(rectF, localPointF, tolerance)
            }
        }
        return false
    }

    /**
     * Rebuilds at once, since both path offsets depend on strokeSize.
     */
    override fun setStrokeSize(strokeSize: Int) {
        super.setStrokeSize(strokeSize)
        rebuildPaths()
    }

    fun isClosed(): Boolean {
        return false
    }

    /**
     * Checks the four sides of rectF, then the diagonals from (right, bottom - h2) to (right - h2,
     * bottom) and from (left, top + h2) to (left + h2, top), where h2 is 40% of the height (56 for
     * a height of 140).
     */
    fun hitRectEdges(rectF: RectF, localPointF: PointF, tolerance: Float): Boolean {
        return if (ShapeFactory.isPointNearSegment(rectF.left, rectF.top, rectF.right, rectF.top, localPointF.x, localPointF.y, tolerance)) {
            true
        }
        else if (ShapeFactory.isPointNearSegment(rectF.right, rectF.top, rectF.right, rectF.bottom, localPointF.x, localPointF.y, tolerance)) {
            true
        }
        else if (ShapeFactory.isPointNearSegment(rectF.right, rectF.bottom, rectF.left, rectF.bottom, localPointF.x, localPointF.y, tolerance)) {
            true
        }
        else if (ShapeFactory.isPointNearSegment(rectF.left, rectF.bottom, rectF.left, rectF.top, localPointF.x, localPointF.y, tolerance)) {
            true
        }
        else {
            val h2 = rectF.height() * 0.4f

            if (ShapeFactory.isPointNearSegment(rectF.right, rectF.bottom - h2, rectF.right - h2, rectF.bottom, localPointF.x, localPointF.y, tolerance)) {
                true
            }
            else if (ShapeFactory.isPointNearSegment(rectF.left, rectF.top + h2, rectF.left + h2, rectF.top, localPointF.x, localPointF.y, tolerance)) {
                true
            }
            else false
        }
    }

    /**
     * Appends three closed subpaths without resetting the path: the chamfered body, the top-left
     * triangle and the bottom-right triangle, all centered on the origin. Callers reset the path
     * first.
     */
    fun buildStraightPath(path: Path, strokeHalfWidth: Float) {
        val points = ArrayList<PointF>()
        ShapePoints.buildCrossPoints(points, size.width, size.height, strokeHalfWidth, -size.width * 0.5f, -size.height * 0.5f)
        val pointsCount = points.size

        for (index in 0 until pointsCount) {
            val point = points[index]
            if (index == 0) {
                path.moveTo(point.x, point.y)
            }
            else {
                path.lineTo(point.x, point.y)
            }
        }
        path.close()

        points.clear()
        ShapePoints.buildEdgePoints(points, size.height, strokeHalfWidth, -size.width * 0.5f, -size.height * 0.5f)
        val pointsCount2 = points.size

        for (index in 0 until pointsCount2) {
            val point = points[index]
            if (index == 0) {
                path.moveTo(point.x, point.y)
            }
            else {
                path.lineTo(point.x, point.y)
            }
        }
        path.close()

        points.clear()
        ShapePoints.buildSpikePoints(points, size.width, size.height, strokeHalfWidth, -size.width * 0.5f, -size.height * 0.5f)
        val pointsCount3 = points.size

        for (index in 0 until pointsCount3) {
            val point = points[index]
            if (index == 0) {
                path.moveTo(point.x, point.y)
            }
            else {
                path.lineTo(point.x, point.y)
            }
        }
        path.close()
    }

    /**
     * Builds the same three outlines as buildStraightPath, but passes them to g0_2.j with a radius
     * of 10% of the height.
     */
    fun buildRoundedPath(path: Path, strokeHalfWidth: Float) {
        val currentSize = size.height
        val radius = currentSize * 0.1f
        val points = ArrayList<PointF>()
        ShapePoints.buildCrossPoints(points, size.width, size.height, strokeHalfWidth, -size.width * 0.5f, -size.height * 0.5f)
        // Radii run parallel to the points. On the body, only corners 1 (top-right) and 4
        // (bottom-left) get the radius, and the chamfer ends 0, 2, 3 and 5 get 0; on each
        // triangle, only the middle right-angle corner gets it.
        val radii = ArrayList<Float>()
        val pointsCount = points.size
        for (index in 0 until pointsCount) {
            if (index == 0 || index == 5 || index == 2 || index == 3) {
                radii.add(0f)
            }
            else {
                radii.add(radius)
            }
        }
        g0_2.j(path, points, radii)

        radii.clear()
        radii.add(0f)
        radii.add(radius)
        radii.add(0f)

        points.clear()
        ShapePoints.buildEdgePoints(points, size.height, strokeHalfWidth, -size.width * 0.5f, -size.height * 0.5f)
        g0_2.j(path, points, radii)

        points.clear()
        ShapePoints.buildSpikePoints(points, size.width, size.height, strokeHalfWidth, -size.width * 0.5f, -size.height * 0.5f)
        g0_2.j(path, points, radii)
    }

    object ShapePoints {

        /**
         * Bottom-right triangle with legs along the right and bottom edges, each 0.4 * height
         * minus strokeHalfWidth long. For 350 x 140 at (-175, -70) with half width 7: spike 49,
         * points (175, 21), (175, 70), (126, 70).
         */
        fun buildSpikePoints(points: ArrayList<PointF>, width: Float, height: Float, strokeHalfWidth: Float, leftTopX: Float, leftTopY: Float) {
            val edgeSize = 0.4f * height
            val spike = edgeSize - strokeHalfWidth

            val point1 = PointF(leftTopX + width, leftTopY + (height - spike))
            points.add(point1)

            val point2 = PointF(leftTopX + width, leftTopY + height)
            points.add(point2)

            val point3 = PointF(leftTopX + (width - spike), leftTopY + height)
            points.add(point3)
        }

        /**
         * Body corners going right along the top from the end of the top-left cut; each cut runs
         * extend = 0.4 * height + strokeHalfWidth along both edges. With half width 7, extend is
         * 63, giving (-112, -70), (175, -70), (175, 7), (112, 70), (-175, 70), (-175, -7). Since
         * the triangle legs are edgeSize minus the half width, each gap is 2 * strokeHalfWidth
         * along an edge (14 here).
         */
        fun buildCrossPoints(points: ArrayList<PointF>, width: Float, height: Float, strokeHalfWidth: Float, leftTopX: Float, leftTopY: Float) {
            val edgeSize = 0.4f * height
            val extend = edgeSize + strokeHalfWidth

            val point1 = PointF(leftTopX + 0f + extend, leftTopY + 0f)
            points.add(point1)

            val point2 = PointF(leftTopX + 0f + width, leftTopY + 0f)
            points.add(point2)

            val point3 = PointF(leftTopX + 0f + width, leftTopY + 0f + height - extend)
            points.add(point3)

            val point4 = PointF(leftTopX + 0f + width - extend, leftTopY + 0f + height)
            points.add(point4)

            val point5 = PointF(leftTopX + 0f, leftTopY + 0f + height)
            points.add(point5)

            val point6 = PointF(leftTopX + 0f, leftTopY + 0f + extend)
            points.add(point6)
        }

        /**
         * Top-left counterpart of buildSpikePoints; with the same numbers it gives (-175, -21),
         * (-175, -70), (-126, -70).
         */
        fun buildEdgePoints(points: ArrayList<PointF>, height: Float, strokeHalfWidth: Float, leftTopX: Float, leftTopY: Float) {
            val edgeSize = 0.4f * height
            val spike = edgeSize - strokeHalfWidth

            val point1 = PointF(leftTopX + 0f, leftTopY + 0f + spike)
            points.add(point1)

            val point2 = PointF(leftTopX + 0f, leftTopY + 0f)
            points.add(point2)

            val point3 = PointF(leftTopX + 0f + spike, leftTopY + 0f)
            points.add(point3)
        }
    }

    class CrossIcon : BaseIconDrawable(Color.WHITE) {

        /**
         * The path comes from TrianglePathFactory2 as a fresh Path on first access and is then
         * reused; updatePath resets it.
         */
        val pathLazy = lazy(TrianglePathFactory2::invoke)
        val path: Path
            get() = pathLazy.value

        override fun drawIcon(canvas: Canvas) {
            fillPaint!!.alpha = 0xA0
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }

        /**
         * Example: size 100 gives rect (10, 23) to (90, 77), height 54, corner 27, strokeHalfWidth
         * 2 and rectInset 27 - 5.4 - 2 = 19.6. The corner triangles therefore have legs of 19.6
         * against body cuts of 27, and the whole strokeHalfWidth becomes the stroke width.
         */
        override fun updatePath() {
            val radius = size * 0.1f
            val inset = size * 0.23f
            val rect = RectF(radius, inset, size * 0.9f, size * 0.77f)
            val corner = rect.height() * 0.5f
            val strokeHalfWidth = size * 0.02f

            path.reset()
            path.moveTo(rect.left + corner, rect.top)
            path.lineTo(rect.right, rect.top)
            path.lineTo(rect.right, rect.bottom - corner)
            path.lineTo(rect.right - corner, rect.bottom)
            path.lineTo(rect.left, rect.bottom)
            path.lineTo(rect.left, rect.top + corner)
            path.close()

            val rectInset = corner - rect.height() * 0.1f - strokeHalfWidth

            path.moveTo(rect.right, rect.bottom - rectInset)
            path.lineTo(rect.right, rect.bottom)
            path.lineTo(rect.right - rectInset, rect.bottom)
            path.close()

            path.moveTo(rect.left, rect.top + rectInset)
            path.lineTo(rect.left, rect.top)
            path.lineTo(rect.left + rectInset, rect.top)
            path.close()

            strokePaint!!.strokeWidth = strokeHalfWidth
        }
    }

}
