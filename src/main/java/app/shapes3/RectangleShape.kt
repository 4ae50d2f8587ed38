/*
 * Models a box shape drawn as a parallelogram: the top-left corner is pushed right by half the
 * height, so only the left edge slants. initSizes sets a 2:1 qSize from baseSize, buildPath turns
 * qSize into four points centred on the origin and writes them into shapePath, and containsPoint
 * rebuilds the same points at scale*zoom to hit-test a touch. Both paths take their corners from
 * RectanglePoints.addRectPoints, so the hit tests depend on its point order. RectangleIcon draws a
 * matching small parallelogram.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class RectangleShape(
    size: IntSize,
    width: Float,
    height: Float,
    center: PointF
) : BoxShape(size, width, height, center) {

    companion object {
        init {
            RectanglePoints()
        }
    }
    val ratio: Float
        get() = 0.1f

    init {
        // Runs after the BoxShape constructor, so the outline is built from whatever qSize holds
        // at that moment.
        buildPath()
    }

    override fun initSizes() {
        // Example: baseSize 100 gives p = 10, so qSize and rSize both become 20 x 10.
        val p = baseSize * ratio
        qSize.width = p * 2f
        qSize.height = p
        rSize.width = p * 2f
        rSize.height = p
    }

    override fun initIndices() {
        // Cleared first so a repeated call replaces the list instead of appending a second copy.
        indices.clear()
        indices.add(1)
        indices.add(2)
        indices.add(3)
        indices.add(4)
        indices.add(0)
    }

    override fun buildPath() {
        // 1) точки фигуры
        val points = ArrayList<PointF>()
        val w = qSize.width
        val h = qSize.height
        // Offsets of -w/2 and -h/2 centre the shape; with qSize 20 x 10 the points are (-5,-5),
        // (10,-5), (10,5), (-10,5).
        RectanglePoints.addRectPoints(points, w, h, w * -0.5f, -0.5f * h)

        shapePath.reset()
        if (rounded) {
            // Corner radius is 15% of the height, e.g. 1.5 for a height of 10.
            val radius = qSize.height * 0.15f
            g0_2.i(shapePath, points, radius, true)
        } else {
            val count = points.size
            for (i in 0 until count) {
                val p = points[i]
                if (i == 0) {
                    shapePath.moveTo(p.x, p.y)
                } else {
                    shapePath.lineTo(p.x, p.y)
                }
            }

            // close adds the last edge from the bottom-left point back up to the shifted top-left
            // one.
            shapePath.close()
        }
    }

    override fun containsPoint(point: PointF, rad: Float): Boolean {

        val p = toLocal(point)

        // The point is mirrored instead of the polygon, so one unflipped polygon serves every flip
        // state.
        p.x *= (if (flipX) -1 else 1)
        p.y *= (if (flipY) -1 else 1)

        // фактический размер есть
        val scV = scale * zoom
        val w = qSize.width * scV
        val h = qSize.height * scV

        val polyPoints = arrayListOf<PointF>()
        RectanglePoints.addRectPoints(polyPoints, w, h, w * -0.5f, -0.5f * h)

        // Mode 0 tests the filled area, mode 1 a band around the edges, mode 2 both; any other
        // mode never hits.
        return when (selectionMode) {
            0 -> {
                hitRect(polyPoints, p)
            }

            1 -> {
                // Relies on addRectPoints order: index 0 is the shifted top-left corner, index 2
                // the bottom-right.
                val leftTop = polyPoints[0]
                val rightBottom = polyPoints[2]
                // Example: for the 20 x 10 polygon insetX = 1.5 and insetY = 1, so points with x
                // from -5 to 8.5 and y from -4 to 4 are rejected; elsewhere a hit needs the point
                // within rad of the outline.
                val insetX = (rightBottom.x - leftTop.x) * 0.1f
                val insetY = (rightBottom.y - leftTop.y) * 0.1f
                if (RectF(
                        leftTop.x,
                        leftTop.y + insetY,
                        rightBottom.x - insetX,
                        rightBottom.y - insetY
                    ).contains(p.x, p.y)
                ) false
                else ShapeFactory.isPointNearPolyline(
                    polyPoints, p, rad, true
                )
            }

            2 -> {
                if (hitRect(polyPoints, p)) true
                else ShapeFactory.isPointNearPolyline(
                    polyPoints, p, rad, true
                )
            }

            else -> false
        }
    }

    fun hitRect(polyPoints: ArrayList<PointF>, p: PointF): Boolean {

        val leftTop = polyPoints[0]
        val rightBottom = polyPoints[2]

        val x = p.x
        val y = p.y
        var b = false
        // Points above the top or below the bottom miss at once; points exactly on those edges go
        // on to the x test.
        if (y < leftTop.y || y > rightBottom.y) {
            return b
        }

        // Slope -2 matches a left edge that moves h/2 left over a height of h, which holds only
        // while addRectPoints shifts the top by h*0.5.
        val slope = -2.0f
        val x0 = leftTop.x
        val y0 = leftTop.y

        // x левой наклонной грани на высоте y
        val diag = (y - (y0 - x0 * slope)) / slope

        // Example: leftTop (-5,-5), rightBottom (10,5), y = 0 gives diag = -5 - 5/2 = -7.5, so x
        // from -7.5 to 10 hits.
        b = x in diag..rightBottom.x

        return b
    }

    class RectanglePoints {

        companion object {

            /**
             * Appends top-left (shifted right by h/2), top-right, bottom-right, bottom-left, with
             * (x, y) as the unshifted top-left.
             */
            fun addRectPoints(list: ArrayList<PointF>, w: Float, h: Float, x: Float, y: Float) {
                val a = 0
                val x = x + a * (0)
                val y = y + a * (0)
                val w = w + a * (0)
                val h = h + a * (0)
                list.add(PointF(x + h * 0.5f, y))
                list.add(PointF(x + w, y))
                list.add(PointF(x + w, y + h))
                list.add(PointF(x, y + h))
            }
        }
    }

    class RectangleIcon : BaseIconDrawable(-1) {

        val path by lazy { Path() }

        override fun updatePath() {

            val firstRect = RectF(
                size * 0.25f, size * 0.23f,
                size * 0.9f, size * 0.77f
            )

            // Moving the bottom-left corner left by 20% of size slants the left edge: with size
            // 100 it sits at x 5 instead of 25.
            val shift = size * 0.2f

            path.reset()
            path.moveTo(firstRect.left, firstRect.top)
            path.lineTo(firstRect.right, firstRect.top)
            path.lineTo(firstRect.right, firstRect.bottom)
            path.lineTo(firstRect.left - shift, firstRect.bottom)
            path.close()

            strokePaint.strokeWidth = size * 0.04f
        }

        override fun drawIcon(canvas: Canvas) {

            // Alpha 160 of 255 is reapplied on every draw; the stroke goes second so it lies over
            // the fill.
            fillPaint.alpha = 160
            canvas.drawPath(path, fillPaint)

            canvas.drawPath(path, strokePaint)
        }
    }
}
