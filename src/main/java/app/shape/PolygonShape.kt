/*
 * Draws a handle shape as two concentric rectangles: the inner one follows bodySize and lives in
 * mainPath, and the outer one lives in polygon, enlarged by a padding derived from stroke width
 * and the stroke gap. drawOutline strokes them with two widths, one double the other, and
 * emphasizeInner picks which rectangle gets the thicker line. updatePath builds the inner
 * rectangle, then calls updatePolygonPath and computeMargin. Thickness and stroke-style changes
 * rerun both of those, and a shape-level change reruns computeMargin. Hit testing maps touches to
 * local space and, per resizeMode, checks the rectangle edges or a padded touch box.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable
import app.paint.PaintSettings

class PolygonShape(
    size: IntSize,
    density: Float,
    keylineScale: Float,
    translation: PointF,
) : HandleShape(size, density, keylineScale, translation) {

    /**
     * The two nested rectangles use stroke widths of 4% and 2% of size; for a 100 px icon they
     * span 8..92 x 18..82 and 16..84 x 26..74.
     */
    class DoubleRectIcon(size: Int) : BaseIconDrawable(size) {
        var strokeWidth1 = 0f
        var strokeWidth2 = 0f
        val rect1Temp by lazy { RectF() }
        val rect2Temp by lazy { RectF() }

        override fun drawIcon(canvas: Canvas) {
            strokePaint!!.strokeWidth = strokeWidth1
            canvas.drawRect(rect1Temp, strokePaint!!)
            strokePaint!!.strokeWidth = strokeWidth2
            canvas.drawRect(rect2Temp, strokePaint!!)
        }

        override fun updatePath() {
            rect1Temp.set(size * 0.08f, size * 0.18f, size * 0.92f, size * 0.82f)
            rect2Temp.set(size * 0.16f, size * 0.26f, size * 0.84f, size * 0.74f)
            strokeWidth1 = size * 0.04f
            strokeWidth2 = size * 0.02f
        }

        override fun getPaintTypes(): IntArray {
            return intArrayOf(2)
        }
    }

    companion object {
        /**
         * Appends the four corners of a width x height rectangle whose top-left is (tx, ty), going
         * top-left, top-right, bottom-right, bottom-left; passing tx = -width/2 and ty = -height/2
         * centers it on the origin, so 40 x 10 gives (-20,-5), (20,-5), (20,5), (-20,5).
         */
        fun addRectPoints(
            list: ArrayList<PointF>,
            width: Float,
            height: Float,
            tx: Float,
            ty: Float,
        ) {
            val left = 0f + tx
            val top = 0f + ty
            val right = left + width
            val bottom = top + height
            list.add(PointF(left, top))
            list.add(PointF(right, top))
            list.add(PointF(right, bottom))
            list.add(PointF(left, bottom))
        }
    }

    /**
     * Outer rectangle, rebuilt by updatePolygonPath and stroked first in drawOutline.
     */
    val polygon by lazy { Path() }
    /** The inner line is drawn thick and the outer thin, instead of the other way round. */
    var emphasizeInner = false

    /**
     * updatePath runs last so mainPath, polygon and clipPath all exist before drawOutline
     * dereferences mainPath.
     */
    init {
        setFillMode(0)
        paintConfig.color = Color.BLACK
        paintStyle.color = Color.WHITE
        paintStyle.alpha = 80
        super.setThickness(30)

        updatePath()
    }

    override fun getSizeRatio(): Float = 0.11f

    /**
     * The body is four times as wide as it is tall: frameSize 200 gives baseThickness 22, a body
     * of 88 x 22 and a handle of 22 x 22; the dash effect is built from the same thickness.
     */
    override fun updateSizes() {
        val baseThickness = frameSize * 0.11f
        bodySize.width = 4 * baseThickness
        bodySize.height = baseThickness
        handleSize.width = baseThickness
        handleSize.height = baseThickness
        val outline = PaintSettings.Outline(baseThickness)
        outline.applyAlpha(25)
        dashEffect = outline
    }

    // Space between the body and the outer outline
    val padding: Float
        get() {
            // Padding is three stroke widths plus twice the gap; a stroke of 4 and a gap of 2 give
            // 4 + 8 + 4 = 16.
            val gap = strokeInfo().gap
            val strokeWidth = paintConfig.stroke.width
            return strokeWidth + 2.0f * strokeWidth + gap * 2
        }

    /**
     * The margin adds the outer padding and the outer line's stroke width, which is double the
     * base width unless emphasizeInner is set. With stroke 4, gap 2 and handle 22, not emphasized,
     * strokeWidth is 8 + 16 = 24 and margin is 4.4 + 24 = 28.4, so an 88 x 22 body gets a 116.4 x
     * 50.4 clip rect centered on the origin.
     */
    fun computeMargin() {
        val outerPadding = padding
        val strokeWidth =
            paintConfig.stroke.width * (if (emphasizeInner) 1f else 2f) + outerPadding
        val margin = handleSize.width * 0.2f + strokeWidth
        val width = bodySize.width + margin
        val height = bodySize.height + margin

        val left = width * -0.5f
        val top = -0.5f * height
        val right = width + left
        val bottom = height + top

        clipPath = clipPath ?: Path()
        clipPath?.reset()
        clipPath?.moveTo(left, top)
        clipPath?.lineTo(right, top)
        clipPath?.lineTo(right, bottom)
        clipPath?.lineTo(left, bottom)
        clipPath?.close()
    }

    /**
     * This is the same rectangle as the clip path, scaled by renderScale and drawScale; callers
     * pass a point already mapped to local coordinates.
     */
    fun isTouchBoxInside(point: PointF): Boolean {
        val scaleRatio = renderScale * drawScale
        val outerPadding = padding
        var strokeWidth =
            paintConfig.stroke.width * (if (emphasizeInner) 1f else 2f) + outerPadding

        strokeWidth = handleSize.width * 0.2f + strokeWidth
        val halfWidth = (bodySize.width + strokeWidth) * scaleRatio * 0.5f
        val halfHeight = (bodySize.height + strokeWidth) * scaleRatio * 0.5f

        val touchRect = RectF(-halfWidth, -halfHeight, halfWidth, halfHeight)
        return touchRect.contains(point.x, point.y)
    }

    override fun isInsideBody(point: PointF, threshold: Float): Boolean {
        val local = mapPointToLocal(point)

        return when (resizeMode) {
            // Mode 0 ignores touches in the central 80% of the scaled body, then tests the body
            // edges and finally the outer rectangle, whose size bodySize + padding matches the one
            // updatePolygonPath builds, here scaled.
            0 -> {
                val scaleRatio = renderScale * drawScale
                val pointList = ArrayList<PointF>()
                val width = bodySize.width * scaleRatio
                val height = bodySize.height * scaleRatio
                val innerWidth = width * 0.8f
                val innerHeight = 0.8f * height
                val innerRect =
                    RectF(innerWidth * -0.5f, innerHeight * -0.5f, innerWidth * 0.5f, innerHeight * 0.5f)
                if (innerRect.contains(local.x, local.y)) {
                    false
                } else {
                    addRectPoints(pointList, width, height, width * -0.5f, height * -0.5f)
                    if (ShapeFactory.isPointOnPolyline(pointList, local, threshold, true)) {
                        true
                    } else {
                        // Try the outer outline as well
                        val outerPadding = padding
                        val outerWidth = (bodySize.width + outerPadding) * scaleRatio
                        val outerHeight = (bodySize.height + outerPadding) * scaleRatio
                        pointList.clear()
                        addRectPoints(
                            pointList,
                            outerWidth,
                            outerHeight,
                            outerWidth * -0.5f,
                            -0.5f * outerHeight,
                        )
                        ShapeFactory.isPointOnPolyline(pointList, local, threshold, true)
                    }
                }
            }

            // Mode 1 hits anywhere inside the padded touch box; mode 2 also accepts touches near
            // the outer rectangle's edges.
            1 -> isTouchBoxInside(local)

            2 -> {
                if (isTouchBoxInside(local)) {
                    true
                } else {
                    val scaleRatio = renderScale * drawScale
                    val outerPadding = padding
                    val outerWidth = (bodySize.width + outerPadding) * scaleRatio
                    val outerHeight = (bodySize.height + outerPadding) * scaleRatio
                    val pointList = ArrayList<PointF>()
                    addRectPoints(
                        pointList,
                        outerWidth,
                        outerHeight,
                        outerWidth * -0.5f,
                        -0.5f * outerHeight,
                    )
                    ShapeFactory.isPointOnPolyline(pointList, local, threshold, true)
                }
            }

            else -> false
        }
    }

    /**
     * The inner rectangle follows bodySize exactly; the outer rectangle and clip rect are derived
     * afterwards because both read bodySize and padding.
     */
    override fun updatePath() {
        val paramPointList = ArrayList<PointF>()
        addRectPoints(
            paramPointList,
            bodySize.width,
            bodySize.height,
            bodySize.width * -0.5f,
            -0.5f * bodySize.height,
        )

        // Reuses the existing mainPath after resetting it and allocates only when it is null.
        var localInnerPath = mainPath
        if (localInnerPath == null) {
            localInnerPath = Path()
            mainPath = localInnerPath
        } else {
            localInnerPath.reset()
        }

        for ((index, point) in paramPointList.withIndex()) {
            val x = point.x
            val y = point.y
            if (index == 0) {
                localInnerPath.moveTo(x, y)
            } else {
                localInnerPath.lineTo(x, y)
            }
        }
        localInnerPath.close()

        updatePolygonPath()
        computeMargin()
    }

    override fun isFillable(): Boolean {
        return true
    }

    override fun canResize(): Boolean {
        return false
    }

    fun isBacklit(): Boolean {
        return false
    }

    /**
     * Fill modes 1 to 5 are offered, then 0; unlike FrameShape, mode 4 is included.
     */
    override fun setDrawOrder() {
        fillModeOptions.clear()
        fillModeOptions.add(1)
        fillModeOptions.add(2)
        fillModeOptions.add(3)
        fillModeOptions.add(4)
        fillModeOptions.add(5)
        fillModeOptions.add(0)
    }

    override fun setSecondaryOrder() {
        resizeModeOptions.clear()
        resizeModeOptions.add(0)
        resizeModeOptions.add(2)
    }

    override fun setThickness(thickness: Int) {
        super.setThickness(thickness)
        updatePolygonPath()
        computeMargin()
    }

    /**
     * Half the padding is added on each side, so the outer rectangle is padding wider and taller
     * than the body: padding 16 and body 88 x 22 give 104 x 38, with corners from (-52,-19) to
     * (52,19).
     */
    fun updatePolygonPath() {
        val pointList = ArrayList<PointF>()
        val t = padding * 0.5f
        val width = t * 2 + bodySize.width
        val height = t * 2 + bodySize.height
        addRectPoints(
            pointList,
            width,
            height,
            width * -0.5f,
            -0.5f * height,
        )
        polygon.reset()
        for ((index, p) in pointList.withIndex()) {
            val x = p.x
            val y = p.y
            if (index == 0) {
                polygon.moveTo(x, y)
            } else {
                polygon.lineTo(x, y)
            }
        }
        polygon.close()
    }

    /**
     * Reruns computeMargin after the parent applies the new level.
     */
    override fun setShapeLevel(level: Int) {
        super.setShapeLevel(level)
        computeMargin()
    }

    /**
     * With copyPaint true, the shared paint is copied first so the color and stroke widths set
     * here do not change it. The outer line gets twice the base width and the inner line one base
     * width, swapped when emphasizeInner is set, so a stroke of 4 gives 8 and 4.
     */
    override fun drawOutline(canvas: Canvas, copyPaint: Boolean) {
        var activePaint = paint
        if (copyPaint) {
            activePaint = Paint(activePaint)
        }

        val config = paintConfig
        activePaint.color = config.color

        // Outer outline
        activePaint.strokeWidth = config.stroke.width * (if (emphasizeInner) 1f else 2f)
        canvas.drawPath(polygon, activePaint)

        // Inner rectangle
        activePaint.strokeWidth = config.stroke.width * (if (emphasizeInner) 2f else 1f)
        canvas.drawPath(mainPath!!, activePaint)
    }

    /**
     * The outer rectangle and the clip rect both depend on padding, which reads strokeInfo().gap,
     * so both are rebuilt after the style changes.
     */
    override fun setStrokeStyle(style: Int) {
        super.setStrokeStyle(style)
        updatePolygonPath()
        computeMargin()
    }
}
