/*
 * Defines a handle shape drawn as two opposite corner brackets, top right and bottom left, plus an
 * icon drawable of the same figure. rebuildPath gets six bracket points from PointBuilder,
 * centered on the origin, and draws them as two separate polylines. It then rebuilds the small
 * triangular handle markers and the rectangular frame. All three paths derive from shapeSize,
 * handleSize and paintConfig.stroke.width, so they must be rebuilt together whenever those change.
 * isInsideBody reuses PointBuilder at the current zoom to hit-test the bracket lines in style mode
 * 0 and the frame rectangle in mode 2.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class HexagonShape(size: IntSize, x: Float, y: Float, point: PointF) :
    HandleShape(size, x, y, point) {

    /**
     * Icon drawable of the same two brackets: an open outline plus a small closed triangle tucked
     * into each corner. updatePath must run before drawIcon, since both paths start out empty.
     */
    class Icon(iconType: Int): BaseIconDrawable(iconType) {

        private val strokePath by lazy { Path() }
        private val fillPath by lazy { Path() }

        override fun updatePath() {
            val halfStrokeOffsetXStart = 0.07f
            val halfStrokeOffsetYStart = 0.2f
            val halfStrokeOffsetXEnd = 0.93f
            val halfStrokeOffsetYEnd = 0.8f

            // Each arm runs from the corner to the icon's centre line, so its length is half the
            // span. With size 100, the X span 7..93 gives 43 and the Y span 20..80 gives 30, so
            // the top right bracket runs (50,20) to (93,20) to (93,50).
            val halfStrokeOffsetX = (halfStrokeOffsetXEnd * size - halfStrokeOffsetXStart * size) / 2f
            val halfStrokeOffsetY = (halfStrokeOffsetYEnd * size - halfStrokeOffsetYStart * size) / 2f

            fillPath.reset()
            fillPath.moveTo(halfStrokeOffsetXEnd * size - halfStrokeOffsetX, halfStrokeOffsetYStart * size)
            fillPath.lineTo(halfStrokeOffsetXEnd * size, halfStrokeOffsetYStart * size)
            fillPath.lineTo(halfStrokeOffsetXEnd * size, halfStrokeOffsetYStart * size + halfStrokeOffsetY)

            // The second moveTo starts the bottom left bracket as its own subpath. With size 100
            // it runs (50,80) to (7,80) to (7,50).
            fillPath.moveTo(halfStrokeOffsetXStart * size + halfStrokeOffsetX, halfStrokeOffsetYEnd * size)
            fillPath.lineTo(halfStrokeOffsetXStart * size, halfStrokeOffsetYEnd * size)
            fillPath.lineTo(halfStrokeOffsetXStart * size, halfStrokeOffsetYEnd * size - halfStrokeOffsetY)

            // The open bracket outline is drawn with strokePaint at this width, which is 3 for
            // size 100.
            val halfStrokeWidth = 0.03f * size
            strokePaint.strokeWidth = halfStrokeWidth

            val strokeOffsetStart = 0.1f
            // Keeps the filled corners inside the stroked brackets
            val inset = halfStrokeWidth / 2f + 0.04f * size
            // With size 100 the inset is 1.5 + 4 = 5.5, so the triangle corners sit at x 12.5 and
            // 87.5 and at y 25.5 and 74.5.
            val offsetHalfStrokeOffsetXStart =
                halfStrokeOffsetXStart * size + inset
            val offsetHalfStrokeOffsetXEnd =
                halfStrokeOffsetXEnd * size - inset
            val offsetHalfStrokeOffsetYStart =
                halfStrokeOffsetYStart * size + inset
            val offsetHalfStrokeOffsetYEnd =
                halfStrokeOffsetYEnd * size - inset

            // Each triangle has legs of 0.1 * size from its inset corner and is closed so it can
            // be filled. With size 100 the top one is (77.5,25.5), (87.5,25.5), (87.5,35.5).
            strokePath.reset()
            strokePath.moveTo(
                offsetHalfStrokeOffsetXEnd - strokeOffsetStart * size,
                offsetHalfStrokeOffsetYStart
            )
            strokePath.lineTo(offsetHalfStrokeOffsetXEnd, offsetHalfStrokeOffsetYStart)
            strokePath.lineTo(
                offsetHalfStrokeOffsetXEnd,
                offsetHalfStrokeOffsetYStart + strokeOffsetStart * size
            )
            strokePath.close()

            strokePath.moveTo(
                offsetHalfStrokeOffsetXStart + strokeOffsetStart * size,
                offsetHalfStrokeOffsetYEnd
            )
            strokePath.lineTo(offsetHalfStrokeOffsetXStart, offsetHalfStrokeOffsetYEnd)
            strokePath.lineTo(
                offsetHalfStrokeOffsetXStart,
                offsetHalfStrokeOffsetYEnd - strokeOffsetStart * size
            )
            strokePath.close()
        }

        override fun drawIcon(canvas: Canvas) {
            // The open brackets go through strokePaint and the closed triangles through fillPaint.
            // They are drawn in that order, so the triangles sit on top.
            canvas.drawPath(fillPath, strokePaint)
            canvas.drawPath(strokePath, fillPaint)
        }
    }

    /**
     * Created by rebuildHandles. drawOutline dereferences it, so rebuildPath must have run first,
     * which the constructor ensures.
     */
    private var handlePath: Path? = null

    init {
        setStyleMode(0)
        paintConfig.color = 0xFF000000.toInt()
        defaultStyle.color = 0xFFFFFFFF.toInt()
        defaultStyle.alpha = 0x50
        // Calls the base setLevel rather than this class's override; rebuildPath on the next line
        // already rebuilds the handles and the frame.
        super.setLevel(40)
        rebuildPath()
    }

    val shattering: Boolean
        get() = false

    override fun setHandleSizes() {
        // The shape is three handle sides wide and one tall. baseSize 1000 gives side 110, a 330
        // by 110 shape and 110 by 110 handles.
        val side = baseSize * 0.11f
        shapeSize.x = 3 * side
        shapeSize.y = side
        handleSize.x = side
        handleSize.y = side
    }

    override fun setDrawOrder() {
        // Fills order with 1 to 5 and then 0, so entry 0 comes last.
        order.clear()
        order += 1
        order += 2
        order += 3
        order += 4
        order += 5
        order += 0
    }

    override fun getSizeRatio(): Float = 0.11f

    override fun rebuildPath() {
        // The points are centered on the origin by translating by half the size. Starting a new
        // subpath at points 0 and 3 keeps the two brackets unjoined.
        val points = ArrayList<PointF>()
        PointBuilder.addHexagonPoints(
            points,
            shapeSize.x,
            shapeSize.y,
            -shapeSize.x / 2f,
            -shapeSize.y / 2f
        )
        val path = shapePath ?: Path()
        shapePath = path
        path.reset()
        points.forEachIndexed { i, point ->
            if(i == 0 || i == 3) shapePath!!.moveTo(point.x, point.y)
            else shapePath!!.lineTo(point.x, point.y)
        }
        // The handles and the frame also depend on shapeSize, so they are rebuilt here to stay in
        // step with the shape path.
        rebuildHandles()
        rebuildFrame()
    }

    override fun drawOutline(canvas: Canvas, simple: Boolean) {
        super.drawOutline(canvas, simple)
        // In simple mode the paints are copied, so the color change below does not alter the
        // shared handlePaint and shapePaint.
        val localHandlePaint = if (simple) Paint(handlePaint) else handlePaint
        val localShapePaint = if(simple) Paint(shapePaint) else shapePaint
        localHandlePaint.color = paintConfig.color
        localShapePaint.color = paintConfig.color
        canvas.drawPath(handlePath!!, localHandlePaint)
        canvas.drawPath(shapePath!!, localShapePaint)
    }

    override fun setSecondaryOrder() {
        defaultHandles.clear()
        defaultHandles.add(0)
        defaultHandles.add(2)
    }

    override fun isInsideBody(point: PointF, threshold: Float): Boolean {
        // The point is moved into shape-local coordinates and flipped on each mirrored axis, so
        // the tests below can use the unmirrored geometry.
        val pt = toLocal(point)
        pt.x *= if(mirrorX) -1 else 1
        pt.y *= if(mirrorY) -1 else 1

        when (getStyleMode()) {
            0 -> {
                // Mode 0 tests the bracket lines scaled by baseScale * zoom. The inner rect covers
                // the middle 80 percent of each axis; for example, w 330 gives x from -132 to 132.
                val scale = baseScale * zoom
                val w = shapeSize.x * scale
                val h = shapeSize.y * scale
                val innerRectRadius = 0.4f
                val innerRect = RectF(
                    -w * innerRectRadius,
                    -h * innerRectRadius,
                    w * innerRectRadius,
                    h * innerRectRadius
                )
                // The inner area is empty; only the corner lines count as a hit
                if(innerRect.contains(pt.x, pt.y)) return false
                val points = ArrayList<PointF>()
                PointBuilder.addHexagonPoints(points, w, h, -w / 2f, -h / 2f)
                // Walks segments 0-1, 1-2, 3-4 and 4-5. i == 2 is skipped because points 2 and 3
                // belong to different brackets.
                for (i in 0 until points.lastIndex) {
                    if (i != 2) {
                        val p1 = points[i]
                        val p2 = points[i + 1]
                        if (ShapeFactory.isPointNearSegment(
                                p1.x,
                                p1.y,
                                p2.x,
                                p2.y,
                                pt.x,
                                pt.y,
                                threshold
                            )
                        ) return true
                    }
                }
                return false
            }

            2 -> {
                // Mode 2 hit-tests the frame rectangle. It uses the same half extents as
                // rebuildFrame, (size + frameOffset) / 2, scaled by baseScale * zoom.
                val frameOffset = handleSize.x * 0.2f + paintConfig.stroke.width
                val scale = baseScale * zoom
                val w = (shapeSize.x + frameOffset) * scale / 2
                val h = (shapeSize.y + frameOffset) * scale / 2
                return RectF(-w, -h, w, h).contains(pt.x, pt.y)
            }

            else -> return false
        }
    }

    override fun setLevel(level: Int) {
        // The handles and the frame are rebuilt after the base update, since both are sized from
        // paintConfig.stroke.width and handleSize.
        super.setLevel(level)
        rebuildHandles()
        rebuildFrame()
    }

    val isSelectable: Boolean
        get() = false

    object PointBuilder {
        // Two corner brackets: points 0-2 form the top right one, points 3-5 the bottom left one
        fun addHexagonPoints(
            points: ArrayList<PointF>,
            width: Float,
            height: Float,
            translateX: Float,
            translateY: Float
        ) {
            // Each arm is 70 percent of its side. A 330 by 110 shape centered with translate -165,
            // -55 gives (-66,-55), (165,-55), (165,22), then (66,55), (-165,55), (-165,-22).
            val halfROffset = width * 0.7f
            val halfBOffset = height * 0.7f

            val right = translateX + width
            val bottom = translateY + height

            points.add(PointF(right - halfROffset, translateY))
            points.add(PointF(right, translateY))
            points.add(PointF(right, translateY + halfBOffset))
            points.add(PointF(halfROffset + translateX, bottom))
            points.add(PointF(translateX, bottom))
            points.add(PointF(translateX, bottom - halfBOffset))
        }
    }

    private fun rebuildFrame() {
        val path = framePath ?: Path()
        framePath = path
        path.reset()

        // The frame grows the shape by half of 0.2 * handleSize.x + stroke width on each side.
        // Handle 110 and stroke 4 give 13, so a 330 by 110 shape gets half extents of 178 by 68.
        val handleShapeDif = 0.2f * handleSize.x + paintConfig.stroke.width
        val halfOffset = handleShapeDif / 2f
        val w = halfOffset + shapeSize.x / 2f
        val h = halfOffset + shapeSize.y / 2f

        framePath!!.moveTo(-w, -h)
        framePath!!.lineTo(w, -h)
        framePath!!.lineTo(w, h)
        framePath!!.lineTo(-w, h)
        framePath!!.close()
    }

    private fun rebuildHandles() {
        // The handle markers are closed right triangles with legs of 0.2 * handleSize.x + stroke
        // width. They are set in from the shape corners by 5 percent of the handle plus half the
        // stroke.
        val handleOffsetPadding = 0.05f
        val handleOffSize = handleSize.x * handleOffsetPadding
        val strokeWidth = paintConfig.stroke.width
        val handleShapeDif = 0.2f * handleSize.x + strokeWidth
        val halfOffset = strokeWidth / 2f
        val w = shapeSize.x / 2f - handleOffSize - halfOffset
        val h = shapeSize.y / 2f - handleOffSize - halfOffset
        val translationX = 0f
        val translationY = 0f
        val radius = w
        val x1 = translationX + radius
        val y1 = translationY + h
        val path = handlePath ?: Path()
        handlePath = path
        path.reset()

        // With shape 330 by 110, handle 110 and stroke 4: w is 157.5, h is 47.5 and the legs are
        // 26. The top right triangle is (131.5,-47.5), (157.5,-47.5), (157.5,-21.5), and the
        // second mirrors it at the bottom left.
        handlePath!!.moveTo(x1 - handleShapeDif, -h)
        handlePath!!.lineTo(x1, -h)
        handlePath!!.lineTo(x1, -h + handleShapeDif)
        handlePath!!.close()

        handlePath!!.moveTo(-w + handleShapeDif, y1)
        handlePath!!.lineTo(-w, y1)
        handlePath!!.lineTo(-w, y1 - handleShapeDif)
        handlePath!!.close()
    }
}
