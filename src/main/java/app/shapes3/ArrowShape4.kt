/*
 * Models an arrow-shaped box shape: a six-point outline with a notched tail and a pointed head,
 * centred on the shape's origin. The companion's addArrowPoints produces the corner list.
 * rebuildPath turns that list into either a rounded or a straight-edged path, and containsPoint
 * rebuilds it at scaled size for hit testing. hitMode chooses between an interior test, an
 * outline-only test and their union. The nested ArrowIcon draws the same outline at icon scale.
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

class ArrowShape4(
    bounds: IntSize, sizeWidth: Float, sizeHeight: Float, origin: PointF
) : BoxShape(bounds, sizeWidth, sizeHeight, origin) {

    init {
        // Builds the path at construction from the current size and curved flag.
        rebuildPath()
    }

    override fun updateDimensions() {
        // The height is 12% of unit and the width is 3.5 times that; e.g. unit 1000 gives a 420 by
        // 120 arrow with a 240 by 120 inner size.
        val baseSize = unit * 0.12f
        size.width = baseSize * 3.5f
        size.height = baseSize
        innerSize.width = baseSize * 2f
        innerSize.height = baseSize
    }

    override fun initOrder() {
        // Lists the draw order indices with 0 placed after 1 through 4.
        drawOrder.clear()
        drawOrder.add(1)
        drawOrder.add(2)
        drawOrder.add(3)
        drawOrder.add(4)
        drawOrder.add(0)
    }

    /**
     * Matches the 0.12 factor used in updateDimensions.
     */
    fun getSizeFactor(): Float { return 0.12f }

    override fun rebuildPath() {
        // Both branches build the same six corners centred on the origin. They differ only in
        // whether the corners go to g0_2.i with a radius or are traced with straight segments.
        if (curved) {
            val corners = ArrayList<PointF>()
            ArrowPoints.addArrowPoints(corners, size.width, size.height, -size.width * 0.5f, -size.height * 0.5f)
            path.reset()
            // The radius is 10% of the height, e.g. 12 for a height of 120.
            val borderRadius = size.height * 0.1f
            g0_2.i(path, corners, borderRadius, true)
        } else {
            val corners = ArrayList<PointF>()
            ArrowPoints.addArrowPoints(corners, size.width, size.height, -size.width * 0.5f, -size.height * 0.5f)
            path.reset()
            val n = corners.size
            // The first corner starts the contour and each later one adds a straight edge; close
            // then joins the notch back to the first corner.
            for (i in 0 until n) {
                val p = corners[i]
                if (i == 0) {
                    path.moveTo(p.x, p.y)
                } else {
                    path.lineTo(p.x, p.y)
                }
            }
            path.close()
        }
    }

    override fun containsPoint(point: PointF, margin: Float): Boolean {
        // Mirroring the local coordinates for flipX and flipY lets the unflipped corners serve for
        // flipped shapes.
        val pt = toLocalPoint(point)
        pt.x *= if (flipX) -1f else 1f
        pt.y *= if (flipY) -1f else 1f
        // Width and height are scaled by the product of scaleX and scaleY before the corners are
        // rebuilt.
        val scaleFactor = scaleX * scaleY
        val w = size.width * scaleFactor
        val h = size.height * scaleFactor
        val corners = ArrayList<PointF>()
        ArrowPoints.addArrowPoints(corners, w, h, -0.5f * w, -0.5f * h)

        // Mode 0 tests the filled interior, mode 1 only a band around the outline, and mode 2
        // either; any other mode returns false.
        when(hitMode) {

            0 -> {
                return hitTestPolygon(corners, pt)
            }

            1 -> {
                val ll = corners[0]
                val tl = corners[1]
                val tr = corners[2]
                val lr = corners[3]
                val ur = corners[4]
                val vr = corners[5]
                // outerRect is the corner box shrunk by 10% of the notch-to-tip length on each
                // side and by 10% of the height top and bottom. E.g. for the 420 by 120 arrow the
                // notch is at x -168 and the tip at 210, giving insets 37.8 and 12 and outerRect
                // (-172.2, -48, 172.2, 48).
                val outerBox = (tr.x - vr.x) * 0.1f
                val outerUpDown = (ur.y - ll.y) * 0.1f
                val outerRect = RectF(ll.x + outerBox, ll.y + outerUpDown, tr.x - outerBox, lr.y - outerUpDown)
                // Points well inside the arrow are no hit; only the outline counts
                val ribbonLeft = PointF(vr.x + outerBox, vr.y)
                val ribbonRight = PointF(tr.x - outerBox, vr.y)
                // Each inner boundary is a line through ribbonLeft or ribbonRight. The upper left
                // line parallels the upper tail edge, the upper right the head's upper edge, and
                // the lower left the lower tail edge, while the lower right runs through corner 3.
                val ribbonLeftUpperGrad = (vr.y - ll.y) / (vr.x - ll.x)
                val ribbonLeftUpperYIntercept = ribbonLeft.y - ribbonLeftUpperGrad * ribbonLeft.x
                val ribbonRightUpperGrad = (tl.y - tr.y) / (tl.x - tr.x)
                val ribbonRightUpperYIntercept = ribbonRight.y - ribbonRightUpperGrad * ribbonRight.x
                val ribbonLeftLowerGrad = (vr.y - ur.y) / (vr.x - ur.x)
                val ribbonLeftLowerYIntercept = ribbonLeft.y - ribbonLeftLowerGrad * ribbonLeft.x
                val ribbonRightLowerGrad = (ribbonRight.y - lr.y) / (ribbonRight.x - lr.x)
                val ribbonRightLowerYIntercept = ribbonRight.y - ribbonRightLowerGrad * ribbonRight.x

                val inOuterRect = outerRect.contains(pt.x, pt.y)
                val hit = if (inOuterRect) {
                    val ribonInside: Boolean
                    // Above the notch the upper pair of lines bounds the interior and below it the
                    // lower pair, each solved for x at pt.y. E.g. pt (0, -20) gives limits -144.2
                    // and 152.2, so it is interior and no hit.
                    if (pt.y <= vr.y) {
                        val lowerLimit = (pt.y - ribbonLeftUpperYIntercept) / ribbonLeftUpperGrad
                        val higherLimit = (pt.y - ribbonRightUpperYIntercept) / ribbonRightUpperGrad
                        ribonInside = (lowerLimit <= pt.x && pt.x <= higherLimit)
                    } else {
                        val lowerLimit = (pt.y - ribbonLeftLowerYIntercept) / ribbonLeftLowerGrad
                        val higherLimit = (pt.y - ribbonRightLowerYIntercept) / ribbonRightLowerGrad
                        ribonInside = (lowerLimit <= pt.x && pt.x <= higherLimit)
                    }
                    // Interior points are rejected. Otherwise, as for points outside outerRect,
                    // the point counts only if within margin of the closed polyline through the
                    // corners.
                    if (ribonInside) {
                        false
                    } else {
                        ShapeFactory.isPointNearPolyline(corners, pt, margin, true)
                    }
                } else { // outside outerRect
                    ShapeFactory.isPointNearPolyline(corners, pt, margin, true)
                }
                return hit
            }

            2 -> {
                // Hits the interior first, then falls back to the margin band around the outline.
                if (hitTestPolygon(corners, pt)) {
                    return true
                }
                return ShapeFactory.isPointNearPolyline(corners, pt, margin, true)
            }
        }

        return false
    }

    /**
     * Tests whether pt is inside the arrow. It first checks the box from corner 0 to corners 2 and
     * 3, then checks that pt lies between two edge lines solved for x at pt.y: the tail and head
     * edges above the notch, and their mirror below. E.g. for the 420 by 120 arrow, pt (180, 10)
     * is below the notch, the limits are -175 and 200, so it is a hit.
     */
    fun hitTestPolygon(corners: ArrayList<PointF>, pt: PointF): Boolean {
        // RectF.contains excludes the right and bottom edges, so the tip itself and the bottom
        // edge count as misses.
        if (!RectF(corners[0].x, corners[0].y, corners[2].x, corners[3].y).contains(pt.x, pt.y)) {
            return false
        }
        val ll = corners[0]
        val tl = corners[1]
        val tr = corners[2]
        val lr = corners[3]
        val ur = corners[4]
        val vr = corners[5]

        val hit: Boolean
        if (pt.y <= vr.y) {
            val lowerLeftGrad = (vr.y - ll.y) / (vr.x - ll.x)
            val lowerRightGrad = (tl.y - tr.y) / (tl.x - tr.x)
            val lowerLeftYIntercept = ll.y - lowerLeftGrad * ll.x
            val lowerRightYIntercept = tl.y - lowerRightGrad * tl.x
            val lowerLimit = (pt.y - lowerLeftYIntercept) / lowerLeftGrad
            val higherLimit = (pt.y - lowerRightYIntercept) / lowerRightGrad
            hit = (lowerLimit <= pt.x && pt.x <= higherLimit)
        } else {
            val upperLeftGrad = (vr.y - ur.y) / (vr.x - ur.x)
            val upperRightGrad = (lr.y - tr.y) / (lr.x - tr.x)
            val upperLeftYIntercept = vr.y - upperLeftGrad * vr.x
            val upperRightYIntercept = tr.y - upperRightGrad * tr.x
            val lowerLimit = (pt.y - upperLeftYIntercept) / upperLeftGrad
            val higherLimit = (pt.y - upperRightYIntercept) / upperRightGrad
            hit = (lowerLimit <= pt.x && pt.x <= higherLimit)
        }
        return hit
    }

    companion object ArrowPoints {
        /**
         * Emits six corners clockwise on screen starting at the top-left: the head's upper
         * shoulder, the tip, the lower shoulder, bottom-left, then the tail notch. The head is
         * half the height deep and the notch 0.35 of it. E.g. width 420, height 120 and offsets
         * -210, -60 give (-210,-60), (150,-60), (210,0), (150,60), (-210,60), (-168,0). Callers
         * read these by index.
         */
        fun addArrowPoints(corners: ArrayList<PointF>, width: Float, height: Float, dx: Float, dy: Float) {
            val vertexIndent = height * 0.5f
            val left = 0f + dx
            val right = left + width
            val top = 0f + dy
            val bottom = top + height
            val midHeight = 0.5f * (top + bottom)

            corners.add(PointF(left, top)) // upperLeft
            corners.add(PointF(right - vertexIndent, top))
            corners.add(PointF(right, midHeight))
            corners.add(PointF(right - vertexIndent, bottom))
            corners.add(PointF(left, bottom))
            corners.add(PointF(left + vertexIndent * 0.7f, midHeight))
        }
    }

    override fun canDrawFill() = false

    class ArrowIcon : BaseIconDrawable(Color.WHITE) {

        /**
         * The path is created lazily on first access through path.
         */
        val pathHolder = lazy { Path() }

        override fun drawIcon(canvas: Canvas) {
            // Alpha 160 of 255 makes the fill translucent; the stroke is drawn over it.
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }

        override fun updatePath() {
            // Uses the same proportions as addArrowPoints: the head depth equals half the arrow
            // height and the notch is 0.7 of that. E.g. size 100 spans x 10 to 90 with a height of
            // 44 around centerY, the shoulders at x 68 and the notch at x 25.4.
            val baseSize = size
            val halfHeight = baseSize * 0.22f
            val left = baseSize * 0.1f
            val right = baseSize * 0.9f
            val top = centerY - halfHeight
            val bottom = centerY + halfHeight
            val vertexIndent = halfHeight
            path.reset()
            path.moveTo(left, top) // upperLeft
            path.lineTo(right - vertexIndent, top)
            path.lineTo(right, centerY)
            path.lineTo(right - vertexIndent, bottom)
            path.lineTo(left, bottom)
            path.lineTo(left + vertexIndent * 0.7f, centerY)
            path.close()
            // Stroke width scales with the icon, e.g. 3 for size 100.
            strokePaint!!.strokeWidth = size * 0.03f
        }

        val path: Path
            get() {
                return pathHolder.value
            }

    }
}
