/*
 * Draws a rectangle with a triangular tip on one of four edges, chosen by anchorMode, and
 * hit-tests touches against it. updateSizes derives the box, tipBox and handleOffset from
 * baseSize. handleOffset is set per anchorMode there, so it reflects the mode in force at the last
 * updateSizes call. buildPath and containsPoint both place the tip from handleOffset, strokeGap
 * and padding. buildPath works in unscaled local units and can round the corners and the tip,
 * while containsPoint rebuilds the sharp outline at scale times zoom and tests it per drawMode. A
 * nested drawable paints a fixed bottom-tipped icon.
 */
package app.shape2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.fragment.app.p0_2
import app.crop2.IntSize as ShapeHost
import app.geometry2.ShapeFactory as GeometryUtils
import app.icons2.BaseIconDrawable
import app.shapes3.AdjustableBoxShape

class CalloutShape(host: ShapeHost, viewWidth: Float, viewHeight: Float, center: PointF) :
    AdjustableBoxShape(host, viewWidth, viewHeight, center) {

    init {
        buildPath()
    }

    /**
     * The result depends on drawMode; any drawMode other than 0, 1 or 2 never hits.
     */
    override fun containsPoint(
        scenePoint: PointF,
        tolerance: Float
    ): Boolean {
        val localPoint = toLocal(scenePoint)
        // Negating an axis when the shape is flipped lets the test run against the unflipped
        // outline built below.
        localPoint.x *= if (flipX) -1f else 1f
        localPoint.y *= if (flipY) -1f else 1f
        // The test runs at displayed size: with scale 2 and zoom 1.5, a box 120 wide is tested as
        // 360 wide.
        val zooms = scale * zoom
        val width = shapeSize.width * zooms
        val height = shapeSize.height * zooms


        val overlayPath = ArrayList<PointF>()

        val left = -width * 0.5f
        val top = -height * 0.5f
        val right = width + left
        val bottom = height + top
        // Tip position along the anchored edge
        val tipCenter = (if (anchorMode == 0 || anchorMode == 1) left else top) + handleOffset * zooms
        // The tip base spans strokeGap on each side of tipCenter, and the apex lies padding beyond
        // the edge, all scaled like the box.
        val tipStart = tipCenter - strokeGap * zooms
        val tipEnd = strokeGap * zooms + tipCenter
        val tipLen = padding * zooms

        // Outline polygon including the tip
        when (anchorMode) {
            0 -> {
                overlayPath.add(PointF(left, top))
                overlayPath.add(PointF(tipStart, top))
                overlayPath.add(PointF(tipCenter, top - tipLen))
                overlayPath.add(PointF(tipEnd, top))
                overlayPath.add(PointF(right, top))
                overlayPath.add(PointF(right, bottom))
                overlayPath.add(PointF(left, bottom))
            }
            1 -> {
                overlayPath.add(PointF(left, top))
                overlayPath.add(PointF(right, top))
                overlayPath.add(PointF(right, bottom))
                overlayPath.add(PointF(tipEnd, bottom))
                overlayPath.add(PointF(tipCenter, tipLen + bottom))
                overlayPath.add(PointF(tipStart, bottom))
                overlayPath.add(PointF(left, bottom))
            }
            2 -> {
                overlayPath.add(PointF(left, top))
                overlayPath.add(PointF(right, top))
                overlayPath.add(PointF(right, bottom))
                overlayPath.add(PointF(left, bottom))
                overlayPath.add(PointF(left, tipEnd))
                overlayPath.add(PointF(left - tipLen, tipCenter))
                overlayPath.add(PointF(left, tipStart))
            }
            3 -> {
                overlayPath.add(PointF(left, top))
                overlayPath.add(PointF(right, top))
                overlayPath.add(PointF(right, tipStart))
                overlayPath.add(PointF(tipLen + right, tipCenter))
                overlayPath.add(PointF(right, tipEnd))
                overlayPath.add(PointF(right, bottom))
                overlayPath.add(PointF(left, bottom))
            }
        }

        // This is the box without the tip, centred on the origin at displayed size.
        val boundsRect = RectF(-width * 0.5f, -height * 0.5f, width * 0.5f, height * 0.5f)

        val pos = localPoint
        return when (drawMode) {
            0 -> {
                // Only the box counts here, so touches on the tip miss.
                boundsRect.contains(pos.x, pos.y)
            }
            1 -> {
                // The inner rectangle is inset 10% of the width and height on each side, so a 360
                // by 216 box leaves 288 by 172.8 inside.
                val innerRect = RectF(
                    boundsRect.left + width * 0.1f,
                    boundsRect.top + height * 0.1f,
                    boundsRect.right - width * 0.1f,
                    boundsRect.bottom - height * 0.1f
                )
                // Points deep inside are rejected, so only a band around the outline can hit in
                // this mode.
                if (innerRect.contains(pos.x, pos.y)) {
                    false
                } else {
                    // Outside the inner rectangle, a point hits only when it is within tolerance
                    // of the outline polyline, tip included.
                    GeometryUtils.isPointNearPolyline(
                        overlayPath,
                        pos,
                        tolerance,
                        true
                    )
                }
            }
            2 -> {
                // Inside the box always hits; outside it, the tip and a tolerance band around the
                // outline still count.
                if (boundsRect.contains(pos.x, pos.y)) {
                    true
                } else {
                    GeometryUtils.isPointNearPolyline(
                        overlayPath,
                        pos,
                        tolerance,
                        true
                    )
                }
            }
            else -> false
        }
    }

    override fun updateSizes() {
        // With baseSize 500, size is 60 and the box is 120 by 72.
        val size = baseSize * 0.12f
        shapeSize.width = size * 2f
        shapeSize.height = size * 1.2f
        // tipBox is 120 by 72 for side tips (modes 2 and 3) and 120 by 60 for top or bottom tips.
        val scaleJ = if (anchorMode == 2 || anchorMode == 3) {
            1.2f
        } else {
            1f
        }
        tipBox.width = size * 2f
        tipBox.height = size * scaleJ

        when (anchorMode) {
            // Top and bottom tips start centred horizontally, e.g. 60 for width 120. Side tips end
            // up tipWidth plus strokeGap above the bottom edge, because tipCenter adds this offset
            // to top.
            0, 1 -> handleOffset = shapeSize.width * 0.5f
            2, 3 -> handleOffset = shapeSize.height - (tipWidth + strokeGap)
        }
    }

    override fun resetOrder() {
        // The list always begins 1, 2 and ends 7, 0. The middle three entries depend on anchorMode
        // and leave out one of 3 to 6: 5 for mode 0, 6 for mode 1, 3 for mode 2 and 4 for mode 3.
        // Any other mode adds nothing in between.
        order.clear()
        order.add(1)
        order.add(2)
        when (anchorMode) {
            0 -> {
                order.add(3)
                order.add(4)
                order.add(6)
            }
            1 -> {
                order.add(3)
                order.add(4)
                order.add(5)
            }
            2 -> {
                order.add(4)
                order.add(5)
                order.add(6)
            }
            3 -> {
                order.add(3)
                order.add(5)
                order.add(6)
            }
        }
        order.add(7)
        order.add(0)
    }

    override fun buildPath() {
        // Unlike containsPoint, nothing here is multiplied by scale or zoom.
        val rounded = smooth
        val tipLen = padding
        val gap = strokeGap
        val width = shapeSize.width
        val height = shapeSize.height

        val left = -width * 0.5f
        val top = -height * 0.5f
        val right = width + left
        val bottom = height + top
        // Tip position along the anchored edge
        val tipCenter = (if (anchorMode == 0 || anchorMode == 1) left else top) + handleOffset
        // The tip base spans gap on each side of tipCenter, and the apex lies padding beyond the
        // anchored edge.
        val tipStart = tipCenter - gap
        val tipEnd = gap + tipCenter

        path.reset()
        // Rounded outlines start on the left edge tipSize below the top-left corner. Each corner
        // is a quadratic curve that uses the corner itself as control point and ends tipSize along
        // the next edge.
        if (rounded) {
            when (anchorMode) {
                0 -> {
                    // The tip's sides stop at 70% of the tip length, and the apex curve uses the
                    // full-length apex as control. Both ends share tipY, so the curve's midpoint
                    // reaches 0.25·0.7 + 0.5·1 + 0.25·0.7 = 0.85 of the tip length beyond the
                    // edge.
                    val tipY = top - tipLen * 0.7f
                    // Each shoulder's x comes from p0_2.d, given tipCenter, that side's base end
                    // and 0.7.
                    val tip = PointF(p0_2.d(tipCenter, tipEnd, 0.7f, tipEnd), tipY)
                    val tip2 = PointF(p0_2.d(tipCenter, tipStart, 0.7f, tipStart), tipY)
                    path.moveTo(left, top + tipSize)
                    path.quadTo(left, top, left + tipSize, top)
                    path.lineTo(tipStart, top)
                    // POINT
                    path.lineTo(tip2.x, tip2.y)
                    path.quadTo(tipCenter, top - tipLen, tip.x, tip.y)
                    path.lineTo(tipEnd, top)
                    path.lineTo(right - tipSize, top)
                    path.quadTo(right, top, right, top + tipSize)
                    path.lineTo(right, bottom - tipSize)
                    path.quadTo(
                        right,
                        bottom,
                        right - tipSize,
                        bottom
                    )
                    path.lineTo(
                        left + tipSize,
                        bottom
                    )
                    path.quadTo(
                        left,
                        bottom,
                        left,
                        bottom - tipSize
                    )
                    path.close()
                }
                1 -> {
                    // The bottom edge is walked right to left, so the tipEnd side comes first and
                    // the apex curve runs from tip to tip2.
                    val tipY = tipLen * 0.7f + bottom
                    val tip = PointF(p0_2.d(tipCenter, tipEnd, 0.7f, tipEnd), tipY)
                    val tip2 = PointF(p0_2.d(tipCenter, tipStart, 0.7f, tipStart), tipY)
                    path.moveTo(left, top + tipSize)
                    path.quadTo(left, top, left + tipSize, top)
                    path.lineTo(right - tipSize, top)
                    path.quadTo(right, top, right, top + tipSize)
                    path.lineTo(right, bottom - tipSize)
                    path.quadTo(
                        right,
                        bottom,
                        right - tipSize,
                        bottom
                    )
                    path.lineTo(tipEnd, bottom)
                    // POINT
                    path.lineTo(tip.x, tip.y)
                    path.quadTo(tipCenter, tipLen + bottom, tip2.x, tip2.y)
                    path.lineTo(tipStart, bottom)
                    path.lineTo(left + tipSize, bottom)
                    path.quadTo(
                        left,
                        bottom,
                        left,
                        bottom - tipSize
                    )
                    path.close()
                }
                2 -> {
                    // The left edge is walked bottom to top after the bottom-left corner, so the
                    // tip is the last feature before close returns to the start point.
                    val tipX = left - tipLen * 0.7f
                    val tip = PointF(tipX, p0_2.d(tipCenter, tipEnd, 0.7f, tipEnd))
                    val tip2 = PointF(tipX, p0_2.d(tipCenter, tipStart, 0.7f, tipStart))
                    path.moveTo(left, top + tipSize)
                    path.quadTo(left, top, left + tipSize, top)
                    path.lineTo(right - tipSize, top)
                    path.quadTo(right, top, right, top + tipSize)
                    path.lineTo(right, bottom - tipSize)
                    path.quadTo(
                        right,
                        bottom,
                        right - tipSize,
                        bottom
                    )
                    path.lineTo(
                        left + tipSize,
                        bottom
                    )
                    path.quadTo(
                        left,
                        bottom,
                        left,
                        bottom - tipSize
                    )
                    path.lineTo(left, tipEnd)
                    // POINT
                    path.lineTo(tip.x, tip.y)
                    path.quadTo(left - tipLen, tipCenter, tip2.x, tip2.y)
                    path.lineTo(left, tipStart)
                    path.close()
                }
                3 -> {
                    // The right edge is walked top to bottom, so the tipStart side comes first;
                    // the shoulders sit 70% of padding outside the right edge.
                    val tipX = tipLen * 0.7f + right
                    val tip = PointF(tipX, p0_2.d(tipCenter, tipEnd, 0.7f, tipEnd))
                    val tip2 = PointF(tipX, p0_2.d(tipCenter, tipStart, 0.7f, tipStart))
                    path.moveTo(left, top + tipSize)
                    path.quadTo(left, top, left + tipSize, top)
                    path.lineTo(right - tipSize, top)
                    path.quadTo(right, top, right, top + tipSize)
                    // right edge
                    path.lineTo(right, tipStart)
                    // POINT
                    path.lineTo(tip2.x, tip2.y)
                    path.quadTo(tipLen + right, tipCenter, tip.x, tip.y)
                    path.lineTo(right, tipEnd)
                    path.lineTo(right, bottom - tipSize)
                    path.quadTo(
                        right,
                        bottom,
                        right - tipSize,
                        bottom
                    )
                    path.lineTo(
                        left + tipSize,
                        bottom
                    )
                    path.quadTo(
                        left,
                        bottom,
                        left,
                        bottom - tipSize
                    )
                    path.close()
                }
            }
        } else {
            // Sharp outlines use the same vertex sequences that containsPoint tests, but at
            // unscaled size.
            when (anchorMode) {
                0 -> {
                    path.moveTo(left, top)
                    path.lineTo(tipStart, top)
                    path.lineTo(tipCenter, top - tipLen)
                    path.lineTo(tipEnd, top)
                    path.lineTo(right, top)
                    path.lineTo(right, bottom)
                    path.lineTo(left, bottom)
                    path.close()
                }
                1 -> {
                    path.moveTo(left, top)
                    path.lineTo(right, top)
                    path.lineTo(right, bottom)
                    path.lineTo(tipEnd, bottom)
                    path.lineTo(tipCenter, tipLen + bottom)
                    path.lineTo(tipStart, bottom)
                    path.lineTo(left, bottom)
                    path.close()
                }
                2 -> {
                    path.moveTo(left, top)
                    path.lineTo(right, top)
                    path.lineTo(right, bottom)
                    path.lineTo(left, bottom)
                    path.lineTo(left, tipEnd)
                    path.lineTo(left - tipLen, tipCenter)
                    path.lineTo(left, tipStart)
                    path.close()
                }
                3 -> {
                    path.moveTo(left, top)
                    path.lineTo(right, top)
                    path.lineTo(right, tipStart)
                    path.lineTo(tipLen + right, tipCenter)
                    path.lineTo(right, tipEnd)
                    path.lineTo(right, bottom)
                    path.lineTo(left, bottom)
                    path.close()
                }
            }
        }
    }

    fun getScale(): Float {
        return 0.12f
    }

    override fun canRotate(): Boolean {
        return false
    }

    fun keepsAspectRatio(): Boolean {
        return false
    }



    class CalloutPreview : BaseIconDrawable(-1) {
        /**
         * The Path is created on first access through the factory and then reused; updatePath
         * clears it before adding points.
         */
        val pathHolder = lazy(TagPathFactory)
        val path: Path get() = pathHolder.value
        override fun updatePath() {
            pathHolder.value.reset()
            val size = size.toFloat()
            // With size 100 the body runs from (10, 15) to (90, 70), the tip base runs from x 60
            // to 40 on the bottom edge, and the apex is at (50, 85).
            pathHolder.value.moveTo(size * 0.1f, size * 0.15f)
            pathHolder.value.lineTo(size * 0.9f, size * 0.15f)
            pathHolder.value.lineTo(size * 0.9f, size * 0.7f)
            pathHolder.value.lineTo(size * 0.6f, size * 0.7f)
            pathHolder.value.lineTo(size * 0.5f, size * 0.85f)
            pathHolder.value.lineTo(size * 0.4f, size * 0.7f)
            pathHolder.value.lineTo(size * 0.1f, size * 0.7f)
            pathHolder.value.close()
            // The stroke width is 2% of the icon size, e.g. 2 px at 100.
            strokePaint!!.strokeWidth = size * 0.02f
        }

        override fun drawIcon(c: Canvas) {
            // The fill is drawn at alpha 160 of 255 first, then the stroke over it.
            fillPaint!!.alpha = 160
            c.drawPath(pathHolder.value, fillPaint!!)
            c.drawPath(pathHolder.value, strokePaint!!)
        }
    }
}
