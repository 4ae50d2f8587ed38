package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.ShapeParams
import app.geometry2.ShapeFactory.isPointNearPolyline
import app.icons2.BaseIconDrawable

/**
 * A shape class that renders a rectangle, either as a plain polygon or with rounded corners.
 * Extends [HandleShape].
 *
 * @param baseSize The parameters passed on to [HandleShape].
 * @param centerX The x-coordinate passed on to [HandleShape].
 * @param centerY The y-coordinate passed on to [HandleShape].
 * @param touchOffset The point passed on to [HandleShape].
 */
class RectangleShape(
    baseSize: ShapeParams,
    centerX: Float,
    centerY: Float,
    touchOffset: PointF
) : HandleShape(baseSize, centerX, centerY, touchOffset) {

    /**
     * Initializes stylistic settings for the shape.
     *
     * Sets the mode to 0, sets the colors of the paint configuration and the style,
     * and sets the thickness to 30 units.
     */
    init {
        // Mode 0 limits hits to a band along the rectangle's edges (see hitTest).
        mode = 0
        val computedPaintType = 0xFF000000.toInt()
        paintConfig.color = computedPaintType
        val borderConfig = 0xFFFFFFFF.toInt()
        paintStyle.apply {
            color = borderConfig
            // The paintStyle colour is white at alpha 80 of 255; paintConfig is opaque black.
            alpha = 80
        }
        // The override rebuilds bodyPath here, so draw can rely on it being non-null once the
        // constructor finishes.
        setThickness2(30)
    }

    /**
     * Updates the geometry of the shape.
     *
     * Adjusts box and stroke sizes based on the base size and a scale factor.
     */
    override fun updateSizes() {
        // The box is always 4:1. For example, a scaled dimension of 100 gives a 400 x 100 box and
        // a 100 x 100 stroke size.
        val scaledDim = baseSize * getSizeRatio()
        boxSize.width = scaledDim * 4
        boxSize.height = scaledDim
        strokeSize.width = scaledDim
        strokeSize.height = scaledDim
    }

    /**
     * Fills the order list with integers corresponding to specific shape parameters.
     */
    override fun setDrawOrder() {
        orderList.clear()
        orderList.add(1)
        orderList.add(2)
        orderList.add(3)
        orderList.add(4)
        orderList.add(5)
        orderList.add(0)
    }

    /**
     * Returns the scale factor used for geometry calculations.
     *
     * @return The scale factor as a float.
     */
    override fun getSizeRatio(): Float {
        return 0.11f
    }

    /**
     * Builds the geometric path for the shape.
     *
     * This method computes the body path, with rounded corners when [filled] is set,
     * and creates a frame path using the currently set box and stroke sizes.
     */
    override fun rebuildPath() {
        val width = boxSize.width
        val height = boxSize.height
        val rectPoints = ArrayList<PointF>()
        // The corners are centred on the origin and run top-left, top-right, bottom-right,
        // bottom-left, with y pointing down.
        RectPoints.addRectPoints(rectPoints, width, height, -width * 0.5f, -height * 0.5f)

        val bodyPath = bodyPath ?: Path().also { bodyPath = it }
        bodyPath.reset()
        val style = strokeSize
        val config = paintConfig
        if (filled) {
            // The corner offset is 10% of the stroke height plus half the border width. For
            // example, a height of 100 and a stroke of 30 give 10 + 15 = 25.
            val borderThickness = config.stroke.width
            val fill = style.height * 0.1f
            val offset = fill + borderThickness * 0.5f
            g0_2.i(bodyPath, rectPoints, offset, true)
        } else {
            val pathObj1 = bodyPath
            for ((index, point) in rectPoints.withIndex()) {
                if (index == 0) pathObj1.moveTo(point.x, point.y) else pathObj1.lineTo(point.x, point.y)
            }
            pathObj1.close()
        }

        // The margin is added once to each full dimension, so each side grows by half of it. For
        // example, a 400 x 100 box with stroke 30 and strokeSize.width 100 gives a margin of 50, a
        // 450 x 150 frame, and corners at (-225, -75) and (225, 75). isInsideRect must use the
        // same formula.
        val fillMargin = config.stroke.width + style.width * 0.2f
        val frameWidth = boxSize.width + fillMargin
        val frameHeight = boxSize.height + fillMargin
        val left = -frameWidth * 0.5f
        val top = -frameHeight * 0.5f
        val right = left + frameWidth
        val bottom = top + frameHeight

        val framePath = framePath ?: Path().also { this.framePath = it }
        framePath.reset()
        framePath.moveTo(left, top)
        framePath.lineTo(right, top)
        framePath.lineTo(right, bottom)
        framePath.lineTo(left, bottom)
        framePath.close()
    }

    /**
     * Refreshes the shape's geometry and path data.
     *
     * Invokes the superclass method, then builds the path.
     */
    override fun setStrokeStyle(style: Int) {
        // The path is built from boxSize and strokeSize, so it is rebuilt after the superclass
        // refreshes the geometry.
        super.setStrokeStyle(style)
        buildPath()
    }

    /**
     * Draws the shape onto a canvas.
     *
     * @param canvas The canvas onto which to draw.
     * @param shouldApplyTransform If true, draws with a copy of the paint.
     */
    override fun drawOutline(canvas: Canvas, shouldApplyTransform: Boolean) {
        // Without the copy, the colour is written into the shared paint and stays there after this
        // call.
        val paintToUse = if (shouldApplyTransform) Paint(paint) else paint
        val colorAccess = paintConfig
        paintToUse.color = colorAccess.color
        paintToUse.strokeWidth = colorAccess.stroke.width
        // This relies on buildPath having run at least once, which the init block guarantees.
        val fillPath = bodyPath!!
        canvas.drawPath(fillPath, paintToUse)
    }

    /**
     * Clears the step list and adds the default integer steps.
     */
    override fun setSecondaryOrder() {
        val steps = stepList
        steps.clear()
        steps.add(0)
        steps.add(2)
    }

    /**
     * Determines if a given point should be considered a hit with respect to a specified tolerance.
     *
     * @param localPoint The point to test.
     * @param tolerance The tolerance for determining a hit.
     * @return True if the point is considered a hit, false otherwise.
     */
    override fun isInsideBody(localPoint: PointF, tolerance: Float): Boolean {
        // Hit sizes are multiplied by density * zoom before they are compared with the point from
        // toLocal.
        val adjustedPoint = toLocal(localPoint)
        val mode = mode

        return when (mode) {
            0 -> {
                val adjustedScale = density * zoom
                val adjWidth = boxSize.width * adjustedScale
                val adjHeight = boxSize.height * adjustedScale
                val hitRect = RectF(
                    -adjWidth * 0.8f * 0.5f,
                    -adjHeight * 0.8f * 0.5f,
                    adjWidth * 0.8f * 0.5f,
                    adjHeight * 0.8f * 0.5f
                )
                // Points in the central 80% of the box are rejected, so a click in the interior
                // never selects the shape in this mode.
                if (hitRect.contains(adjustedPoint.x, adjustedPoint.y)) return false

                val cornersList = ArrayList<PointF>()
                RectPoints.addRectPoints(cornersList, adjWidth, adjHeight, -adjWidth * 0.5f, -adjHeight * 0.5f)
                // The outline is closed, so the edge from the last corner back to the first also
                // counts.
                isPointNearPolyline(cornersList, adjustedPoint, tolerance, true)
            }
            1 -> {
                isInsideRect(adjustedPoint)
            }
            2 -> {
                // In mode 2, the whole frame counts, plus anything within tolerance of the
                // outline.
                if (isInsideRect(adjustedPoint)) return true

                val scaleFactorAdjusted = density * zoom
                val outerWidth = boxSize.width * scaleFactorAdjusted
                val outerHeight = boxSize.height * scaleFactorAdjusted
                val pts = ArrayList<PointF>()
                RectPoints.addRectPoints(pts, outerWidth, outerHeight, -outerWidth * 0.5f, -outerHeight * 0.5f)
                isPointNearPolyline(pts, adjustedPoint, tolerance, true)
            }
            else -> false
        }
    }

    /**
     * Sets the thickness to a specific integer value and rebuilds the path.
     *
     * @param thickness The new thickness value as an integer.
     */
    override fun setThickness2(thickness: Int) {
        super.setThickness2(thickness)
        // The border thickness feeds both the corner offset and the frame margin, so both paths
        // must be rebuilt.
        buildPath()
    }

    /**
     * Checks whether the point lies inside the scaled frame of the shape.
     */
    fun isInsideRect(point: PointF): Boolean {
        val scaleValue = density * zoom
        val fillWidth = paintConfig.stroke.width + strokeSize.width * 0.2f
        // This mirrors the frame built in buildPath, scaled by density * zoom.
        val halfWidth = (boxSize.width + fillWidth) * scaleValue * 0.5f
        val halfHeight = (boxSize.height + fillWidth) * scaleValue * 0.5f
        return RectF(-halfWidth, -halfHeight, halfWidth, halfHeight).contains(point.x, point.y)
    }

    fun isAdjustable(): Boolean {
        return false
    }

    fun isFlippable(): Boolean {
        return false
    }

    /**
     * Object responsible for adding the four rectangle corner points to a list of points.
     */
    companion object RectPoints {
        fun addRectPoints(
            points: ArrayList<PointF>,
            width: Float,
            height: Float,
            left: Float,
            top: Float
        ) {
            // Points are appended, not replacing the list's contents, so callers pass a fresh
            // list.
            val corner1 = PointF(left, top)
            val corner2 = PointF(left + width, top)
            val corner3 = PointF(left + width, top + height)
            val corner4 = PointF(left, top + height)
            points.add(corner1)
            points.add(corner2)
            points.add(corner3)
            points.add(corner4)
        }
    }

    /**
     * Represents a custom rectangle icon drawable for drawing rectangular icons.
     *
     * This drawable uses a stroke paint type and draws a rectangle with padding
     * proportional to the size of the drawable.
     *
     * @param size The base size of the drawable.
     */
    class RectIcon(size: Int) : BaseIconDrawable(size) {
        private val rectProvider: Lazy<RectF> = lazy { RectF() }

        override fun getPaintTypes(): IntArray {
            return intArrayOf(2)
        }

        override fun drawIcon(canvas: Canvas) {
            val providedRect = rectProvider.value
            val paint = strokePaint!!
            canvas.drawRect(providedRect, paint)
        }

        override fun updatePath() {
            val rectDim = rectProvider.value
            val w = size
            // The rectangle spans 10%–90% of the width and 20%–80% of the height. For example,
            // size 100 gives (10, 20, 90, 80) with a stroke of 3.
            rectDim.set(0.1f * w, 0.2f * w, 0.9f * w, 0.8f * w)
            (strokePaint) !!.strokeWidth = 0.03f * size
        }
    }
}
