package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.ShapeParams
import app.crop2.SizeF
import app.geometry2.ShapeFactory.isPointNearPolyline
import app.geometry2.ShapeFactory.isPointNearSegment
import app.icons2.BaseIconDrawable
import app.sticker.BaseShape.DashEffect

/**
 * Represents a shape with a double line design, which can be manipulated for various properties like
 * geometry, shape creation, and drawing. The DoubleLineShape class derives from the RotatableShape class
 * and adds specialized behavior to handle double lines.
 */
class DoubleLineShape(bounds: ShapeParams, posX: Float, posY: Float, offset: PointF) : RotatableShape(bounds, posX, posY, offset) {
    private val pathProvider: Lazy<Path> = lazy { Path() }

    init {
        // buildPath reads boxSize and handleOffset, so the geometry is set up before the path is
        // built.
        setDrawOrder()
        updateSizes()
        // Set the mode and paint properties.
        this.mode = 0
        val fillColorOpaque = (0xFF000000).toInt()
        paintConfig.color = fillColorOpaque
        val strokeColorTransparent = 0xFFFFFFFF.toInt()
        val thickness = paintStyle
        thickness.color = strokeColorTransparent
        thickness.alpha = 80
        buildPath()
    }

    /**
     * Updates the geometry of the shape based on the current base size.
     * Call this method whenever the size parameters change.
     */
    override fun updateSizes() {
        val scaledSize = baseSize * getSizeRatio()
        boxSize.width = 4 * scaledSize
        boxSize.height = scaledSize
        strokeSize.width = 2 * scaledSize
        strokeSize.height = scaledSize
        // An offset of 0 places the step at the horizontal centre of the box.
        handleOffset = 0.0f
        minHandleOffset = scaledSize
        // The dash effect is recreated on every geometry update, so it always follows the current
        // scaled size.
        dashEffect = DashEffect(scaledSize).also { it.setLevel(20) }
    }

    /**
     * Fills the order list with specific integers that determine sequence orders of shape components.
     */
    override fun setDrawOrder() {
        orderList.clear()
        orderList.add(1)
        orderList.add(2)
        orderList.add(3)
        orderList.add(4)
        orderList.add(7)
        orderList.add(0)
    }

    /**
     * Returns the current scale factor for the shape. This constant value is used in scaling operations.
     */
    override fun getSizeRatio(): Float {
        return 0.1f
    }

    /**
     * Constructs the main path for the shape using the current geometry settings,
     * then rebuilds the line and bounds paths.
     */
    override fun rebuildPath() {
        val offset = handleOffset
        val isFlipped = flipped
        // The stepped line depends only on the box, the step position and the flip, never on the
        // stroke width.
        val lineCoordinates = LinePoints.buildLinePoints(boxSize, offset, isFlipped)
        val path = bodyPath ?: Path()
        bodyPath = path
        path.reset()
        // The body path is left open, because the stepped line is not a closed outline.
        for ((index, point) in lineCoordinates.withIndex()) {
            if (index == 0) {
                bodyPath!!.moveTo(point.x, point.y)
            } else {
                bodyPath!!.lineTo(point.x, point.y)
            }
        }
        // The horizontal lines and the bounds depend on boxSize through getLineOffset, so they are
        // rebuilt with the body.
        buildLinePaths()
        buildBoundsPath()
    }

    /**
     * Draws the shape on the provided canvas.
     *
     * @param canvas The canvas on which the shape is drawn.
     * @param applyEffects If true, draws with a copy of the paint.
     */
    override fun drawOutline(canvas: Canvas, applyEffects: Boolean) {
        val paint = if (applyEffects) Paint(paint) else paint
        val paintConfig = paintConfig
        paint.color = paintConfig.color
        // When the paint is not copied, the shared paint keeps this cap and the 1.6x width after
        // the call.
        paint.strokeCap = if (filled) Paint.Cap.ROUND else Paint.Cap.BUTT
        paint.strokeWidth = paintConfig.stroke.width
        val pathToDraw = bodyPath!!
        canvas.drawPath(pathToDraw, paint)
        // The two horizontal lines are drawn 1.6 times as thick as the stepped line.
        paint.strokeWidth = paintConfig.stroke.width * 1.6f
        canvas.drawPath(getLinePath(), paint)
    }

    /**
     * Clears and sets up initial configuration values for lists used during operations.
     */
    override fun setSecondaryOrder() {
        stepList.clear()
        stepList.add(0)
        stepList.add(2)
    }

    /**
     * Indicates whether the shape supports multi-line capabilities.
     *
     * @return Always returns true.
     */
    fun isMultiLine(): Boolean {
        return true
    }

    /**
     * Indicates whether the shape should be filled.
     *
     * @return Always returns false as this shape does not support filling.
     */
    override fun isFillable(): Boolean {
        return false
    }

    /**
     * Sets the thickness of the line and updates related paths and borders.
     *
     * @param thickness The new thickness value to be applied.
     */
    override fun setShapeLevel(thickness: Int) {
        super.setShapeLevel(thickness)
        // getLineOffset includes the stroke width, so the horizontal lines and bounds move
        // whenever the thickness changes.
        buildLinePaths()
        buildBoundsPath()
    }

    /**
     * Tests whether the given point is considered a "hit" on the shape.
     *
     * @param localPoint The point to be tested.
     * @param threshold The tolerance for the hit detection.
     * @return True if the point is considered a hit, otherwise false.
     */
    override fun isInsideBody(localPoint: PointF, threshold: Float): Boolean {
        val modifiedPoint = toLocal(localPoint)
        val sceneScale = density * zoom
        when (mode) {
            0 -> {
                val scaleSize = SizeF(boxSize.width * sceneScale, boxSize.height * sceneScale)
                // The step position is scaled together with the box, so the points are compared in
                // the same units as the point from toLocal.
                val offset = handleOffset * sceneScale
                val lineCoordinates = LinePoints.buildLinePoints(scaleSize, offset, flipped)
                val point0 = lineCoordinates[0]
                val point2 = lineCoordinates[2]
                // The area on either side of the step, inset by 10%, is rejected so clicks between
                // the line segments fall through. For example, with a 400 x 100 box and the step
                // at 0, the left rectangle spans x from -200 to -20 and y from -40 to 40. If the
                // step sits at an end, the rectangle is empty and contains() returns false.
                val hitMargin = (point2.x - point0.x) * 0.1f
                val minY = if (point0.y < point2.y) point0.y else point2.y
                val maxY = if (point0.y > point2.y) point0.y else point2.y
                val hitVerticalMargin = (maxY - minY) * 0.1f
                val primaryHitArea = RectF(point0.x, minY + hitVerticalMargin, point2.x - hitMargin, maxY - hitVerticalMargin)
                if (primaryHitArea.contains(modifiedPoint.x, modifiedPoint.y)) {
                    return false
                }
                val point1 = lineCoordinates[1]
                val point3 = lineCoordinates[3]
                val secondHitMargin = (point3.x - point1.x) * 0.1f
                val secondMinY = if (point1.y < point3.y) point1.y else point3.y
                val secondMaxY = if (point1.y > point3.y) point1.y else point3.y
                val secondHitVerticalMargin = (secondMaxY - secondMinY) * 0.1f
                val secondaryHitArea = RectF(point1.x + secondHitMargin, secondMinY + secondHitVerticalMargin, point3.x, secondMaxY - secondHitVerticalMargin)
                if (secondaryHitArea.contains(modifiedPoint.x, modifiedPoint.y)) {
                    return false
                }
                // The stepped line is tested as an open polyline, matching the drawn path.
                if (isPointNearPolyline(lineCoordinates, modifiedPoint, threshold, false)) {
                    return true
                }
                // Check the two horizontal lines above and below the stepped line.
                val halfLength = scaleSize.width * 0.5f
                // The two horizontal lines sit at plus and minus getLineOffset, scaled.
                val lineY = getLineOffset() * sceneScale
                val startX = -halfLength
                val endX = halfLength + 0.0f
                val topY = -lineY
                val bottomY = lineY + 0.0f
                return isPointNearSegment(startX, topY, endX, topY, modifiedPoint.x, modifiedPoint.y, threshold) ||
                    isPointNearSegment(startX, bottomY, endX, bottomY, modifiedPoint.x, modifiedPoint.y, threshold)
            }
            2 -> {
                val draggableAreaWidth = (boxSize.width + strokeSize.height * 0.2f) * 0.5f * sceneScale
                val clickOffset = getLineOffset() * sceneScale
                // This is the bounds from buildBoundsPath, scaled by density * zoom, and the two
                // must stay in sync.
                val draggableAreaHeight = (paintConfig.stroke.width * 1.6f + strokeSize.height * 0.2f) * 0.5f * sceneScale + clickOffset
                val dragArea = RectF(-draggableAreaWidth, -draggableAreaHeight, draggableAreaWidth, draggableAreaHeight)
                return dragArea.contains(modifiedPoint.x, modifiedPoint.y)
            }
            else -> return false
        }
    }

    override fun setThickness2(thickness: Int) {
        super.setThickness2(thickness)
        // Only the thickness-dependent paths are rebuilt, because the body path ignores stroke
        // width.
        buildLinePaths()
        buildBoundsPath()
    }

    /**
     * Distance from the center to each of the two horizontal lines.
     */
    fun getLineOffset(): Float {
        // The offset is the spacing, plus half the box height, plus 1.3 times the stroke width.
        // For example, spacing 10, height 100 and stroke 20 give 10 + 50 + 26 = 86.
        return getStyleInfo().spacing + boxSize.height * 0.5f + paintConfig.stroke.width * 2.6f * 0.5f
    }

    fun getLinePath(): Path {
        // A single Path instance is reused and reset on each rebuild.
        return pathProvider.value
    }

    fun buildBoundsPath() {
        val halfWidth = (boxSize.width + strokeSize.height * 0.2f) * 0.5f
        val yOffset = getLineOffset()
        // For example, a 400-wide box, strokeSize.height 100, stroke 20 and line offset 86 give
        // half-sizes of 210 and 86 + 26 = 112.
        val halfHeight = yOffset + (paintConfig.stroke.width * 1.6f + strokeSize.height * 0.2f) * 0.5f
        val boundsPath = framePath ?: Path().also { framePath = it }
        boundsPath.reset()
        boundsPath.moveTo(-halfWidth, -halfHeight)
        boundsPath.lineTo(halfWidth, -halfHeight)
        boundsPath.lineTo(halfWidth, halfHeight)
        boundsPath.lineTo(-halfWidth, halfHeight)
        boundsPath.close()
    }

    fun buildLinePaths() {
        val lineWidth = boxSize.width * 0.5f
        val yOffset = getLineOffset()
        val startX = -0f - lineWidth
        val endX = 0.0f + lineWidth
        val topY = -0f - yOffset
        val bottomY = 0.0f + yOffset
        val linePath = getLinePath()
        linePath.reset()
        linePath.moveTo(startX, topY)
        linePath.lineTo(endX, topY)
        // moveTo starts a separate contour, so the two lines are not joined.
        linePath.moveTo(startX, bottomY)
        linePath.lineTo(endX, bottomY)
    }

    /**
     * Convenience indicator that specifies whether the shape supports flipping operations.
     *
     * @return Always returns false.
     */
    fun isFlippable(): Boolean {
        return false
    }

    /**
     * Helper for generating the stepped line as a list of points based on
     * the size, the x position of the step and the orientation.
     */
    companion object LinePoints {
        fun buildLinePoints(size: SizeF, offsetVal: Float, isFlip: Boolean): ArrayList<PointF> {
            val halfW = size.width * 0.5f
            val halfH = size.height * 0.5f
            val leftX = -0.0f - halfW
            val topY = -0f - halfH
            val rightX = 0.0f + halfW
            val bottomY = 0.0f + halfH
            val resultList = arrayListOf<PointF>()
            // Flipping mirrors the step vertically. For example, with a 400 x 100 box and offset
            // 0, the unflipped line runs (-200, 50), (0, 50), (0, -50), (200, -50), and the
            // flipped line runs (-200, -50), (0, -50), (0, 50), (200, 50).
            if (isFlip) {
                resultList.add(PointF(leftX, topY))
                resultList.add(PointF(offsetVal, topY))
                resultList.add(PointF(offsetVal, bottomY))
                resultList.add(PointF(rightX, bottomY))
            } else {
                resultList.add(PointF(leftX, bottomY))
                resultList.add(PointF(offsetVal, bottomY))
                resultList.add(PointF(offsetVal, topY))
                resultList.add(PointF(rightX, topY))
            }
            return resultList
        }
    }

    /**
     * Represents a specialized icon drawable utilizing a double-line shape path.
     * This class manages drawing routines, stroke widths, and path construction
     * for rendering the double-line icon.
     *
     * @param size The size of the drawable.
     */
    class DoubleLineIcon(size: Int) : BaseIconDrawable(size) {
        private var thickStroke: Float = 0.0f
        private var thinStroke: Float = 0.0f
        private val firstPathProvider: Lazy<Path> = lazy { Path() }
        private val secondPathProvider: Lazy<Path> = lazy { Path() }

        override fun drawIcon(canvas: Canvas) {
            strokePaint!!.strokeWidth = thickStroke
            canvas.drawPath(getFirstPath(), strokePaint!!)
            strokePaint!!.strokeWidth = thinStroke
            canvas.drawPath(getSecondPath(), strokePaint!!)
        }

        override fun updatePath() {
            val totalSize = size.toFloat()
            thickStroke = 0.02f * totalSize
            // thinStroke is always 1.6 times thickStroke, matching draw2. For example, size 100
            // gives 2 for the stepped line and 3.2 for the horizontal lines.
            thinStroke = thickStroke * 1.6f
            val startX = 0.05f * totalSize
            val endX = 0.95f * totalSize
            val topY = 0.3f * totalSize
            val bottomY = 0.7f * totalSize
            val midX = totalSize * 0.5f
            getFirstPath().reset()
            getFirstPath().moveTo(startX, bottomY)
            getFirstPath().lineTo(midX, bottomY)
            getFirstPath().lineTo(midX, topY)
            getFirstPath().lineTo(endX, topY)
            getSecondPath().reset()
            // For size 100, the step runs (5, 70), (50, 70), (50, 30), (95, 30), and the
            // horizontal lines lie at y 23 and 77.
            val topLineY = 0.23f * size.toFloat()
            val bottomLineY = 0.77f * size.toFloat()
            getSecondPath().moveTo(startX, topLineY)
            getSecondPath().lineTo(endX, topLineY)
            getSecondPath().moveTo(startX, bottomLineY)
            getSecondPath().lineTo(endX, bottomLineY)
        }

        fun getSecondPath(): Path {
            return secondPathProvider.value
        }

        fun getFirstPath(): Path {
            return firstPathProvider.value
        }
    }
}
