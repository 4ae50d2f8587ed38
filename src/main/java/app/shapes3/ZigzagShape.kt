/*
 * Models a box shape outlined by a rectangle whose left and right sides are zigzags of four teeth
 * each, centred on the origin. initSizes sets a 3:1 qSize from baseSize, buildPath traces the
 * zigzag into shapePath, and containsPoint hit-tests against the plain qSize rectangle scaled by
 * scale*zoom, not against the teeth. canDrawFill and canDrawStroke both return false. ZigzagIcon
 * draws a filled zigzag outline with a second, stroked zigzag on top.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class ZigzagShape(
    size: IntSize,
    width: Float,
    height: Float,
    center: PointF
) : BoxShape(size, width, height, center) {

    /**
     * Constant 0.12, so every qSize value is a fixed fraction of baseSize.
     */
    val ratio: Float
        get() = 0.12f

    init {
        // Builds the outline at construction from the qSize values present at that moment.
        buildPath()
    }

    override fun initSizes() {
        // qSize.a — размер по X, qSize.b — размер по Y
        val q = baseSize * ratio

        // Example: baseSize 100 gives q = 12, so qSize is 36 x 12 and rSize.width 24; rSize.height
        // is not set here.
        qSize.width = 3f * q
        qSize.height = q

        rSize.width = q * 2f
    }

    override fun initIndices() {
        // Cleared first so repeated calls do not append duplicates.
        indices.clear()
        indices.add(1)
        indices.add(2)
        indices.add(3)
        indices.add(4)
        indices.add(0)
    }

    override fun buildPath() {
        val h = qSize.height
        // Each side has 8 half-teeth of height h/8, so 4 repeats cover exactly h, and the teeth
        // reach one step beyond ±halfW.
        val step = h / 8f
        val halfW = qSize.width * 0.5f

        val leftX = -halfW
        val rightX = halfW

        // With qSize 36 x 12, step = 1.5 and halfW = 18: the path starts at (-19.5,-6), swings
        // between x -18 and -19.5 down to y 6, crosses to (19.5,6), then climbs between 18 and
        // 19.5 back to y -6.
        var y = -h * 0.5f

        shapePath.reset()

        // начало
        shapePath.moveTo(leftX - step, y)

        // левая сторона
        repeat(4) {
            y += step
            shapePath.lineTo(leftX, y)
            y += step
            shapePath.lineTo(leftX - step, y)
        }

        // низ
        shapePath.lineTo(rightX + step, y)

        // правая сторона
        repeat(4) {
            y -= step
            shapePath.lineTo(rightX, y)
            y -= step
            shapePath.lineTo(rightX + step, y)
        }

        // close draws the top edge from (rightX + step, top) back to the start point.
        shapePath.close()
    }

    override fun canDrawStroke(): Boolean {
        return false
    }

    // -------------------- HIT TEST --------------------

    /**
     * Проверка попадания точки в фигуру в зависимости от режима выделения.
     */
    override fun containsPoint(point: PointF, rad: Float): Boolean {

        // точка в локальных координатах фигуры
        val p = toLocal(point)

        // учитываем отражение по осям
        p.x *= (if (flipX) -1 else 1)
        p.y *= (if (flipY) -1 else 1)

        // фактический размер есть
        val scV = scale * zoom
        val wProxy = qSize.width * scV
        val hProxy = qSize.height * scV

        // The hit area is the qSize rectangle only; the teeth that stick out by step on each side
        // fall outside it.
        val rect = RectF(
            wProxy * -0.5f,
            hProxy * -0.5f,
            wProxy * +0.5f,
            hProxy * +0.5f
        )

        return when (selectionMode) {

            0 -> {
                rect.contains(p.x, p.y)
            }

            1 -> {
                // Both insets come from the height: height 12 gives insetY 1.2 and insetX 2.7;
                // only points outside that inner box can hit, and only within rad of the rectangle
                // edges.
                val insetY = rect.height() * 0.1f
                val insetX = rect.height() * 0.225f
                if (RectF(
                        rect.left + insetX,
                        rect.top + insetY,
                        rect.right - insetX,
                        rect.bottom - insetY
                    ).contains(p.x, p.y)
                ) false
                else hitPolygon(rect, p, rad)
            }

            2 -> {
                // Mode 2 accepts the whole rectangle plus a band of width rad around its outline.
                if (rect.contains(p.x, p.y)) true
                else hitPolygon(rect, p, rad)
            }

            else -> false
        }
    }

    /**
     * Tests closeness within rad to the four rectangle edges, listed clockwise from top-left,
     * ignoring the zigzag teeth.
     */
    fun hitPolygon(rect: RectF, p: PointF, rad: Float): Boolean {

        val points = arrayListOf(
            PointF(rect.left, rect.top),
            PointF(rect.right, rect.top),
            PointF(rect.right, rect.bottom),
            PointF(rect.left, rect.bottom)
        )

        return ShapeFactory.isPointNearPolyline(points, p, rad, true)
    }

    fun hasHandle(): Boolean {
        return false
    }

    override fun canDrawFill(): Boolean {
        return false
    }

    class ZigzagIcon : BaseIconDrawable(-1) {

        /**
         * Both paths are created on first use and rebuilt in place by every updatePath call.
         */
        val outlinePath by lazy { Path() }
        val innerPath by lazy { Path() }

        override fun updatePath() {

            outlinePath.reset()
            // Runs bottom-right to bottom-left, zigzags up the left side between x 0.10 and 0.15
            // of size in steps of 0.07, then closes through the top-right corner.
            outlinePath.moveTo(size * 0.90f, size * 0.78f)
            outlinePath.lineTo(size * 0.10f, size * 0.78f)
            outlinePath.lineTo(size * 0.15f, size * 0.71f)
            outlinePath.lineTo(size * 0.10f, size * 0.64f)
            outlinePath.lineTo(size * 0.15f, size * 0.57f)
            outlinePath.lineTo(size * 0.10f, size * 0.50f)
            outlinePath.lineTo(size * 0.15f, size * 0.43f)
            outlinePath.lineTo(size * 0.10f, size * 0.36f)
            outlinePath.lineTo(size * 0.15f, size * 0.29f)
            outlinePath.lineTo(size * 0.10f, size * 0.22f)
            outlinePath.lineTo(size * 0.90f, size * 0.22f)
            outlinePath.close()

            innerPath.reset()
            // Same route with deeper teeth reaching 0.17, but left open, so its stroke draws no
            // edge from top-right back down to bottom-right.
            innerPath.moveTo(size * 0.90f, size * 0.78f)
            innerPath.lineTo(size * 0.10f, size * 0.78f)
            innerPath.lineTo(size * 0.17f, size * 0.71f)
            innerPath.lineTo(size * 0.10f, size * 0.64f)
            innerPath.lineTo(size * 0.17f, size * 0.57f)
            innerPath.lineTo(size * 0.10f, size * 0.50f)
            innerPath.lineTo(size * 0.17f, size * 0.43f)
            innerPath.lineTo(size * 0.10f, size * 0.36f)
            innerPath.lineTo(size * 0.17f, size * 0.29f)
            innerPath.lineTo(size * 0.10f, size * 0.22f)
            innerPath.lineTo(size * 0.90f, size * 0.22f)

            strokePaint.strokeWidth = size * 0.04f
        }

        override fun drawIcon(canvas: Canvas) {

            // The outline is filled first at alpha 160, then the inner zigzag is stroked over it.
            fillPaint.alpha = 160
            canvas.drawPath(outlinePath, fillPaint)

            canvas.drawPath(innerPath, strokePaint)
        }
    }
}
