/*
 * Draws a box shape as a wide rectangle with a V notch cut into its left side, centered on the
 * local origin. updateSizes fixes a 3:1 size, and rebuildPaths turns the five ArrowPoints points
 * into the path, either straight or via g0_2.i when needsRedraw is set. containsPoint rebuilds
 * those points at the scaled size to hit-test a tap according to drawMode, and ArrowIcon draws the
 * same outline in an icon.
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

class ArrowShape6 : BoxShape {

    constructor(size: IntSize, x: Float, y: Float, pointF: PointF) : super(size, x, y, pointF) {
        rebuildPaths()
        setStrokeSize(30)
    }

    override fun updateSizes() {
        // Example: baseSize 1000 gives unitSize 110, size 330 x 110 and innerSize 165 x 110.
        val unitSize = baseSize * getRatio()
        size.width = unitSize * 3f
        size.height = unitSize * 1f
        innerSize.width = unitSize * 1.5f
        innerSize.height = unitSize * 1f
    }

    override fun setPointOrder() {
        // Cleared first so repeated calls do not append; the order visits 1 to 4, then 0.
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(0)
    }

    fun getRatio(): Float {
        return 0.11f
    }

    /**
     * Both branches put the top-left corner at minus half the size, which centers the shape; the
     * reused path is reset before it is refilled.
     */
    override fun rebuildPaths() {
        val size = this.size

        if (needsRedraw) {
            val points = ArrayList<PointF>()
            ArrowPoints.buildArrowPoints(points, size.width, size.height, -size.width * 0.5f, -size.height * 0.5f)
            getPath().reset()
            val radius = size.height * 0.1f
            g0_2.i(getPath(), points, radius, true)
        }
        else {
            val points = ArrayList<PointF>()
            ArrowPoints.buildArrowPoints(points, size.width, size.height, -size.width * 0.5f, -size.height * 0.5f)
            getPath().reset()
            val pointsCount = points.size

            // Yields the polygon top-left, top-right, bottom-right, bottom-left, notch, closed
            // back to top-left.
            for (index in 0 until pointsCount) {
                val point = points[index]
                if (index == 0) {
                    getPath().moveTo(point.x, point.y)
                }
                else {
                    getPath().lineTo(point.x, point.y)
                }
            }
            getPath().close()
        }
    }

    override fun containsPoint(screenPoint: PointF, tolerance: Float): Boolean {
        // Mirroring the point on flipped axes lets the unflipped geometry serve the test.
        val localPointF = toLocal(screenPoint)
        localPointF.x *= if (flipX) -1f else 1f
        localPointF.y *= if (flipY) -1f else 1f
        val size = this.size
        val scale = this.scaleX * this.scaleY
        val width = size.width * scale
        val height = size.height * scale

        val points = ArrayList<PointF>()
        ArrowPoints.buildArrowPoints(points, width, height, -width * 0.5f, -height * 0.5f)

        // Mode 0 tests the filled shape, mode 1 the outline band, and mode 2 either of them; any
        // other mode never hits.
        return if (drawMode == 0) {
            hitArrowEdges(points, localPointF)
        }
        else if (drawMode == 1) {
            // Mode 1 treats as hollow the box from the notch x and the top edge to the
            // bottom-right corner, shrunk by 10% on each side. For 330 x 110 this gives h 29.15, v
            // 11 and a hollow box from (-97.35, -44) to (135.85, 44).
            val x = points[4].x
            val y = points[0].y
            val point3 = points[2]
            val h = (point3.x - x) * 0.1f
            val v = (point3.y - y) * 0.1f
            if (RectF(x + h, y + v, point3.x - h, point3.y - v).contains(localPointF.x, localPointF.y)) {
                false
            } else {
                ShapeFactory.isPointNearPolyline(points, localPointF, tolerance, true)
            }
        }
        else if (drawMode == 2) {
            if (hitArrowEdges(points, localPointF)) {
                true
            } else {
                ShapeFactory.isPointNearPolyline(points, localPointF, tolerance, true)
            }
        }
        else {
            false
        }
    }

    // Проверка заштрихованной зоны
    fun hitArrowEdges(points: ArrayList<PointF>, localPointF: PointF): Boolean {
        val point5 = points[0]
        val point6 = points[2]
        val rectF = RectF(point5.x, point5.y, point6.x, point6.y)
        if (rectF.contains(localPointF.x, localPointF.y)) {
            val point3 = points[4]

            if (localPointF.x >= point3.x) {
                return true
            }
            val point4 = points[3]
            val lineAPoint1 = PointF(point5.x, point5.y)
            val lineAPoint2 = PointF(point3.x, point3.y)
            // Line A (top-left to notch) and line B (notch to bottom-left) bound the notch; y at
            // or below line A's value, or at or above line B's, is filled. For 330 x 110 at x
            // -150, y1 is about -33.6 and y2 about 33.6, so y 0 misses and y -40 hits.
            val lineAN = (lineAPoint1.y - lineAPoint2.y) / (lineAPoint1.x - lineAPoint2.x)
            val lineAB = lineAPoint2.y - lineAN * lineAPoint2.x

            val lineBPoint1 = PointF(point3.x, point3.y)
            val lineBPoint2 = PointF(point4.x, point4.y)
            val lineBN = (lineBPoint1.y - lineBPoint2.y) / (lineBPoint1.x - lineBPoint2.x)
            val lineBB = lineBPoint1.y - lineBN * lineBPoint1.x
            val y1 = lineAN * localPointF.x + lineAB
            val y2 = lineBN * localPointF.x + lineBB

            return if (y1 >= localPointF.y || localPointF.y >= y2) {
                true
            }
            else {
                false
            }
        }
        else {
            return false
        }
    }

    fun isClosed(): Boolean {
        return false
    }

    object ArrowPoints {

        /**
         * Appends without clearing: the four corners from top-left around to bottom-left, then the
         * notch 35% of the height in from the left on the vertical middle. For 330 x 110 at (-165,
         * -55), the notch lands at (-126.5, 0).
         */
        fun buildArrowPoints(points: ArrayList<PointF>, width: Float, height: Float, leftTopX: Float, leftTopY: Float) {
            val point5 = PointF(leftTopX + 0f, leftTopY + 0f)
            points.add(point5)

            val point6 = PointF(leftTopX + 0f + width, leftTopY + 0f)
            points.add(point6)

            val point1 = PointF(leftTopX + 0f + width, leftTopY + 0f + height)
            points.add(point1)

            val point2 = PointF(leftTopX + 0f, leftTopY + 0f + height)
            points.add(point2)

            val point3 = PointF(leftTopX + 0f + height * 0.5f * 0.7f, (leftTopY + 0f + (leftTopY + 0f + height)) * 0.5f)
            points.add(point3)
        }
    }

    class ArrowIcon : BaseIconDrawable(Color.WHITE) {

        val pathLazy = lazy(PathFactoryTwo::invoke)
        val path: Path
            get() = pathLazy.value

        override fun drawIcon(canvas: Canvas) {
            fillPaint!!.alpha = 0xA0
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }

        override fun updatePath() {
            // Example: size 100 gives inset 22, x from 8 to 92, a notch at x 23.4 and a stroke
            // width of 3.
            val ratio = 0.22f
            val inset = size * ratio
            val rect = RectF(size * 0.08f, centerY - inset, size * 0.92f, centerY + inset)
            path.reset()
            path.moveTo(rect.left, rect.top)
            path.lineTo(rect.right, rect.top)
            path.lineTo(rect.right, rect.bottom)
            path.lineTo(rect.left, rect.bottom)
            path.lineTo(rect.left + inset * 0.7f, centerY)
            path.close()
            strokePaint!!.strokeWidth = size * 0.03f
        }
    }

}
