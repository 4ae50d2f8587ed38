/*
 * Draws an editable box shape whose left and right ends are curls joined by straight top and
 * bottom runs, and adds a small preview icon with the same outline. updateDimensions derives size
 * and handle width from unitScale, and buildPath turns that size into path. containsPoint tests
 * touches against a rectangle centred on the origin rather than against the curve itself, and
 * drawMode picks the test used.
 */
package app.shapes3

import android.graphics.Canvas
import app.crop2.IntSize
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class CurvedShape(size: IntSize, offsetX: Float, offsetY: Float, origin: PointF) :
    BoxShape(size, offsetX, offsetY, origin) {

    /**
     * Builds path from the size left by the BoxShape constructor, then sets round joins on paint.
     */
    init {
        buildPath()
        paint.strokeJoin = Paint.Join.ROUND
    }

    // === Scaling ===
    val shapeRatio get() = 0.12f

    /**
     * Everything derives from one unit s: with unitScale 100, s is 12, giving a 36 × 12 box and a
     * handle 24 wide, while handleSize.height is left as it was.
     */
    override fun updateDimensions() {
        val s = shapeRatio * unitScale
        size.width = 3f * s
        size.height = s
        handleSize.width = 2f * s
    }

    override fun resetHandles() {
        pointOrder.clear()
        pointOrder.addAll(listOf(1, 2, 3, 4, 0))
    }

    override fun buildPath() {
        val w = size.width
        val h = size.height

        val left = -0.5f * w
        val top = -0.5f * h
        val right = left + w

        // Offsets are scaled by the height and measured from the left edge, the right edge or the top
        fun px(x: Float) = left + (x * h / 0.5f)
        // An offset of 0.5 moves one full height. With w 36 and h 12, left is -18, px(-0.03) is
        // -18.72 and py(0.5) is 6, the bottom edge. rx anchors the right curl the same way, so
        // widening the box only stretches the straight runs between the two ends.
        fun rx(x: Float) = right + (x * h / 0.5f)
        fun py(y: Float) = top + (y * h / 0.5f)

        // Negative x offsets reach past the edge they are measured from, so parts of a curl may
        // lie slightly outside the box.
        val twist1CurveX = -0.030000001f
        val twist1CurveY = 0.0f

        val twist1TopLeftX = -0.045f
        val twist1TopLeftY = 0.015000001f

        val lowerLeftControl1X = 0.07000001f
        val lowerLeftControl1Y = 0.075f

        val twist1TipControl1X = -0.13f
        val twist1TipControl1Y = 0.10000001f
        val twist1TipControl2Y = 0.26999998f

        val lowerLeftControl2X = 0.019999996f
        val lowerLeftControl2Y = 0.39500004f

        val roundBottomCurveX = -0.095000006f
        val roundBottomCurveY = 0.445f

        val roundBottomLeftX = -0.07000001f
        val roundBottomY = 0.5f

        val twist2RimRightX = 0.060000002f

        val twist2JunctionRightX = 0.07499999f
        val twist2JunctionRightY = 0.485f

        val twist2DipX = -0.060000002f
        val twist2DipY = 0.40500003f

        val bottomJoinX = 0.120000005f
        val bottomJoinY = 0.35000002f

        val dipRightX = 0.06999999f
        val dipRightY = 0.23f

        val edgeUpCurveX = 0.014999986f
        val edgeUpCurveY = 0.114999995f

        val edgeRightCurveX = 0.099999964f
        val edgeRightCurveY = 0.07000001f

        val edgeJoinX = 0.08499998f
        val rightHandleX = 0.06999999f
        val rightHandleY = 0.0f

        path.reset()
        path.moveTo(px(twist1CurveX), py(twist1CurveY))
        path.lineTo(px(twist1TopLeftX), py(twist1TopLeftY))
        // The left curl is two cubics from near the top-left down to the bottom edge, all placed
        // from the left edge.
        path.cubicTo(
            px(lowerLeftControl1X), py(lowerLeftControl1Y),
            px(twist1TipControl1X), py(twist1TipControl1Y),
            px(twist1TopLeftX), py(twist1TipControl2Y)
        )
        path.cubicTo(
            px(lowerLeftControl2X), py(lowerLeftControl2Y),
            px(roundBottomCurveX), py(roundBottomCurveY),
            px(roundBottomLeftX), py(roundBottomY)
        )
        // Straight bottom run to the right curl, whose points are all measured from the right
        // edge. close() later draws the top run back to the start.
        path.lineTo(rx(twist2RimRightX), py(roundBottomY))
        path.lineTo(rx(twist2JunctionRightX), py(twist2JunctionRightY))
        path.cubicTo(
            rx(twist2DipX), py(twist2DipY),
            rx(bottomJoinX), py(bottomJoinY),
            rx(dipRightX), py(dipRightY)
        )
        path.cubicTo(
            rx(edgeUpCurveX), py(edgeUpCurveY),
            rx(edgeRightCurveX), py(edgeRightCurveY),
            rx(edgeJoinX), py(twist1TopLeftY)
        )
        path.lineTo(rx(rightHandleX), py(rightHandleY))
        path.close()
    }

    override fun canDrawStroke(): Boolean = false


    // === Hit detection ===

    override fun containsPoint(point: PointF, hitPadding: Float): Boolean {
        val local = localPoint(point)
        local.x *= if (mirrorX) -1f else 1f
        local.y *= if (mirrorY) -1f else 1f

        // Both axis scales multiply into one factor. A zero or negative factor yields an empty
        // RectF, whose contains always returns false.
        val finalScale = scaleX * scaleY
        val width = size.width * finalScale
        val height = size.height * finalScale

        val rect = RectF(-0.5f * width, -0.5f * height, 0.5f * width, 0.5f * height)


        // drawMode 0 tests the filled box, 1 an outline band with the middle excluded, and 2
        // either; any other value falls through to false.
        when (drawMode) {
            0 -> {
                return rect.contains(local.x, local.y)
            }
            1 -> {
                // Inner cutout exclusion
                val insetY = rect.height() * 0.1f
                val insetX = rect.height() * 0.25f
                val inner = RectF(
                    rect.left + insetX,
                    rect.top + insetY,
                    rect.right - insetX,
                    rect.bottom - insetY
                )
                if (inner.contains(local.x, local.y)) return false
                return hitRoundedRect(rect, local, hitPadding)
            }
            2 -> {
                if (rect.contains(local.x, local.y)) return true
                return hitRoundedRect(rect, local, hitPadding)
            }
        }

       return false
    }

    /**
     * Passes the corners in order top-left, top-right, bottom-right, bottom-left, with the last
     * flag true, so the test follows the plain rectangle outline.
     */
    fun hitRoundedRect(rect: RectF, p: PointF, hitPadding: Float): Boolean {
        val corners = arrayListOf(
            PointF(rect.left, rect.top),
            PointF(rect.right, rect.top),
            PointF(rect.right, rect.bottom),
            PointF(rect.left, rect.bottom)
        )
        return ShapeFactory.isPointNearPolyline( corners, p, hitPadding, true)
    }

    class CurvedShapePreview : BaseIconDrawable(Color.WHITE) {

        /**
         * Created on first access through PathSupplier2 and reused by later updatePath and
         * drawIcon calls.
         */
        private val pathHolder by lazy(PathSupplier2)

        val path: Path
            get() = pathHolder

        override fun updatePath() {
            // The curl unit is 0.532 of size. For size 100, x is 10, right is 90 and y is 22, so
            // py(0.5) lands at 75.2.
            val icon = size * 0.76f * 0.7f
            val x = size * 0.1f
            val right = size * 0.9f
            val y = size * 0.22f

            fun px(v: Float): Float = x + (v * icon / 0.5f)
            fun rx(v: Float): Float = right + (v * icon / 0.5f)
            fun py(v: Float): Float = y + (v * icon / 0.5f)

            val twist1CurveX = -0.030000001f
            val twist1CurveY = 0.0f
            val twist1TopLeftX = -0.045f
            val twist1TopLeftY = 0.015000001f
            val lowerLeftC1X = 0.07000001f
            val lowerLeftC1Y = 0.075f
            val twist1TipC1X = -0.13f
            val twist1TipC1Y = 0.10000001f
            val twist1TipC2Y = 0.26999998f
            val lowerLeftC2X = 0.019999996f
            val lowerLeftC2Y = 0.39500004f
            val roundBottomC1X = -0.095000006f
            val roundBottomC1Y = 0.445f
            val roundBottomLeftX = -0.07000001f
            val roundBottomY = 0.5f
            val twist2RimRightX = 0.060000002f
            val twist2JunctionRightX = 0.07499999f
            val twist2JunctionRightY = 0.485f
            val twist2DipC1X = -0.060000002f
            val twist2DipC1Y = 0.40500003f
            val bottomDipRightX = 0.120000005f
            val bottomDipRightY = 0.35000002f
            val dipRightX = 0.06999999f
            val dipRightY = 0.23f
            val edgeUpCurveC1X = 0.014999986f
            val edgeUpCurveC1Y = 0.114999995f
            val edgeRightCurveC1X = 0.099999964f
            val edgeRightCurveC1Y = 0.07000001f
            val edgeJoinX = 0.08499998f
            val rightHandleX = 0.06999999f
            val rightHandleY = 0f

            path.reset()
            path.moveTo(px(twist1CurveX), py(twist1CurveY))
            path.lineTo(px(twist1TopLeftX), py(twist1TopLeftY))
            path.cubicTo(px(lowerLeftC1X), py(lowerLeftC1Y), px(twist1TipC1X), py(twist1TipC1Y), px(twist1TopLeftX), py(twist1TipC2Y))
            path.cubicTo(px(lowerLeftC2X), py(lowerLeftC2Y), px(roundBottomC1X), py(roundBottomC1Y), px(roundBottomLeftX), py(roundBottomY))
            path.lineTo(rx(twist2RimRightX), py(roundBottomY))
            path.lineTo(rx(twist2JunctionRightX), py(twist2JunctionRightY))
            path.cubicTo(rx(twist2DipC1X), py(twist2DipC1Y), rx(bottomDipRightX), py(bottomDipRightY), rx(dipRightX), py(dipRightY))
            path.cubicTo(rx(edgeUpCurveC1X), py(edgeUpCurveC1Y), rx(edgeRightCurveC1X), py(edgeRightCurveC1Y), rx(edgeJoinX), py(twist1TopLeftY))
            path.lineTo(rx(rightHandleX), py(rightHandleY))
            path.close()

            strokePaint!!.strokeWidth = size * 0.03f
        }

        override fun drawIcon(canvas: Canvas) {
            // Alpha 160 of 255 keeps the fill translucent. The stroke is drawn second so it sits
            // on top.
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }
    }

}
