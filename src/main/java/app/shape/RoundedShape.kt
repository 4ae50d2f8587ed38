/*
 * Defines a handle shape drawn as two opposite corner brackets, top right and bottom left, plus a
 * stroked icon of the same figure. rebuildPath takes six points from RoundedPointBuilder, centered
 * on the origin. It draws them as straight polylines, or, when roundCap is set, replaces each
 * outer corner with a quadratic curve. It then rebuilds the rectangular frame. Stroke style and
 * level changes trigger the matching rebuild. isInsideBody recomputes the points at the current
 * zoom to hit-test the bracket lines in style mode 0 and the frame rectangle in mode 2.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class RoundedShape(size: IntSize, x: Float, y: Float, point: PointF) :
    HandleShape(size, x, y, point) {

    /**
     * Icon drawable with one path holding both open brackets as separate subpaths, stroked at 0.04
     * * size. updatePath must run before drawIcon. With size 100 the brackets run (50,20) to
     * (93,20) to (93,50) and (50,80) to (7,80) to (7,50).
     */
    class SimpleIcon(iconType: Int): BaseIconDrawable(iconType) {

        private val path by lazy { Path() }

        override fun updatePath() {
            val halfStrokeOffsetXStart = 0.07f
            val halfStrokeOffsetYStart = 0.2f
            val halfStrokeOffsetXEnd = 0.93f
            val halfStrokeOffsetYEnd = 0.8f

            val halfStrokeOffsetX = (halfStrokeOffsetXEnd * size - halfStrokeOffsetXStart * size) / 2f
            val halfStrokeOffsetY = (halfStrokeOffsetYEnd * size - halfStrokeOffsetYStart * size) / 2f

            path.reset()
            path.moveTo(halfStrokeOffsetXEnd * size - halfStrokeOffsetX, halfStrokeOffsetYStart * size)
            path.lineTo(halfStrokeOffsetXEnd * size, halfStrokeOffsetYStart * size)
            path.lineTo(halfStrokeOffsetXEnd * size, halfStrokeOffsetYStart * size + halfStrokeOffsetY)

            path.moveTo(halfStrokeOffsetXStart * size + halfStrokeOffsetX, halfStrokeOffsetYEnd * size)
            path.lineTo(halfStrokeOffsetXStart * size, halfStrokeOffsetYEnd * size)
            path.lineTo(halfStrokeOffsetXStart * size, halfStrokeOffsetYEnd * size - halfStrokeOffsetY)

            strokePaint.strokeWidth = 0.04f * size
        }

        override fun getPaintTypes(): IntArray = intArrayOf(2)

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(path, strokePaint)
        }
    }

    init {
        setStyleMode(0)
        paintConfig.color = 0xFF000000.toInt()
        defaultStyle.color = 0xFFFFFFFF.toInt()
        defaultStyle.alpha = 0x50
        // Calls the base setLevel directly; rebuildPath right after it also rebuilds the frame.
        super.setLevel(45)
        rebuildPath()
    }

    override fun setHandleSizes() {
        // The shape is three handle sides wide and one tall; for example, baseSize 1000 gives a
        // 330 by 110 shape.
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

    override fun setStrokeStyle(style: Int) {
        // rebuildPath picks its branch from roundCap, so the path is rebuilt after the base style
        // change.
        super.setStrokeStyle(style)
        rebuildPath()
    }


    override fun rebuildPath() {
        if (roundCap) {
            val points = ArrayList<PointF>()
            RoundedPointBuilder.addRoundedPoints(
                points,
                shapeSize.x,
                shapeSize.y,
                -shapeSize.x / 2f,
                -shapeSize.y / 2f
            )
            // The corner radius is 10 percent of the handle width. With shape 330 by 110 and
            // handle 110, r is 11. The top bracket runs (-66,-55) to (154,-55), curves with
            // control (165,-55) to (165,-44), then goes down to (165,22).
            val radius = handleSize.x * 0.1f
            val path = shapePath ?: Path()
            shapePath = path
            path.reset()

            val startA = points[0]
            val endA = points[1]
            val midA = points[2]
            shapePath!!.moveTo(startA.x, startA.y)
            shapePath!!.lineTo(endA.x - radius, startA.y)
            shapePath!!.quadTo(endA.x, endA.y, endA.x, endA.y + radius)
            shapePath!!.lineTo(midA.x, midA.y)

            val startB = points[3]
            val endB = points[4]
            val midB = points[5]
            // The bottom left bracket mirrors the top one: the curve's control is its corner
            // point, and the radius offsets flip sign.
            shapePath!!.moveTo(startB.x, startB.y)
            shapePath!!.lineTo(endB.x + radius, startB.y)
            shapePath!!.quadTo(endB.x, endB.y, endB.x, endB.y - radius)
            shapePath!!.lineTo(midB.x, midB.y)
        } else {
            val points = ArrayList<PointF>()
            RoundedPointBuilder.addRoundedPoints(
                points,
                shapeSize.x,
                shapeSize.y,
                -shapeSize.x / 2f,
                -shapeSize.y / 2f
            )
            val path = shapePath ?: Path()
            shapePath = path
            path.reset()
            // Without round caps, points 0 and 3 start new subpaths so the two brackets stay
            // unjoined.
            points.forEachIndexed { i, point ->
                if (i == 0 || i == 3) shapePath!!.moveTo(point.x, point.y)
                else shapePath!!.lineTo(point.x, point.y)
            }
        }
        // The frame is rebuilt in both branches, since it depends on shapeSize.
        rebuildFrame()
    }

    override fun setSecondaryOrder() {
        defaultHandles.clear()
        defaultHandles.add(0)
        defaultHandles.add(2)
    }

    override fun isInsideBody(point: PointF, threshold: Float): Boolean {
        // The point is moved into shape-local coordinates and flipped on mirrored axes, so the
        // tests use the unmirrored geometry.
        val pt = toLocal(point)
        pt.x *= if(mirrorX) -1 else 1
        pt.y *= if(mirrorY) -1 else 1

        when (getStyleMode()) {
            0 -> {
                // Mode 0 tests straight segments even when roundCap is set. The middle 80 percent
                // of each axis is excluded.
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
                RoundedPointBuilder.addRoundedPoints(points, w, h, -w / 2f, -h / 2f)
                // Segments 0-1, 1-2, 3-4 and 4-5 are tested; i == 2 is skipped because it would
                // join the two brackets.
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
                // Mode 2 uses the frame rectangle's half extents, matching rebuildFrame, scaled by
                // baseScale * zoom.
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
        // Only the frame is rebuilt here, as it is sized from paintConfig.stroke.width and
        // handleSize.
        super.setLevel(level)
        rebuildFrame()
    }

    val isSelectable: Boolean
        get() = false

    object RoundedPointBuilder {
        // Two corner brackets: points 0-2 form the top right one, points 3-5 the bottom left one
        fun addRoundedPoints(
            points: ArrayList<PointF>,
            width: Float,
            height: Float,
            translateX: Float,
            translateY: Float
        ) {
            // The arms cover 70 percent of each side. The top arm spans x from -0.2 to 0.5 of the
            // width and the bottom arm from -0.5 to 0.2, so they overlap across the middle.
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

        // The frame extends the shape by half of 0.2 * handleSize.x + stroke width on every side.
        // Handle 110 and stroke 4 add 13, giving half extents of 178 by 68 for a 330 by 110 shape.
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
}
