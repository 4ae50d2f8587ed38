/*
 * Defines a six-point polygon centered on the local origin: a box with two opposite sloped
 * corners. It also does hit testing and draws a preview icon of the same outline. resize sets box
 * and inner sizes from baseSize, and rebuildPath turns them into points through the companion
 * builder and writes them into path. containsPoint rebuilds the same points at hit scale to test
 * taps. The hit test reads points 0, 2, 3 and 5 as fixed corners, so it depends on the order in
 * which the builder emits them.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class ArrowShape7(
    canvasSize: IntSize, x: Float, y: Float, origin: PointF
) : BoxShape(canvasSize, x, y, origin) {
    ////////////////////////////////////////////////////
    // Init
    ////////////////////////////////////////////////////

    init {
        // rebuildPath reads boxSize and innerSize, so they must already hold values when this
        // block runs; the path is built before strokeSize is set.
        rebuildPath()
        this.strokeSize = 30
    }

    override fun resize() {
        // Every dimension scales from one unit of 11% of baseSize; with baseSize 100 the unit is
        // 11, giving a 40.7 by 11 box with an inner height of 11.
        val size = this.baseSize * 0.11f

        this.boxSize.width = 3.7f * size
        this.boxSize.height = size

        this.innerSize.width = 2.7f * size
        this.innerSize.height = size

        this.tipSize.height = 1.5f * size
    }

    override fun initOrder() {
        this.order.clear()
        this.order.add(1)
        this.order.add(2)
        this.order.add(3)
        this.order.add(4)
        this.order.add(5)
        this.order.add(0)
    }

    fun getSizeRatio(): Float {
        return 0.11f
    }

    override fun rebuildPath() {
        if (this.clockwise) {
            val buttPts = ArrayList<PointF>()
            ArrowPolygonBuilder.addArrowPoints(
                buttPts,
                this.boxSize.width,
                this.boxSize.height,
                this.innerSize.height,
                -this.boxSize.width * 0.5f,
                -this.boxSize.height * 0.5f
            )

            this.path.reset()

            // Per-point values; only points 1 and 4 get a non-zero one
            val maxDist = this.innerSize.height * 0.1f
            // With innerSize.height 11, maxDist is 1.1 and the list becomes [0, 1.1, 0, 0, 1.1,
            // 0], one entry per point in the same order as buttPts.
            val weights = ArrayList<Float>()
            for (i in buttPts.indices) {
                if (i == 1 || i == 4) weights.add(maxDist) else weights.add(0f)
            }
            androidx.lifecycle.g0_2.j(this.path, buttPts, weights)
        } else {
            // Lines only
            val buttPts = ArrayList<PointF>()
            ArrowPolygonBuilder.addArrowPoints(
                buttPts,
                this.boxSize.width,
                this.boxSize.height,
                this.innerSize.height,
                -this.boxSize.width * 0.5f,
                -this.boxSize.height * 0.5f
            )
            this.path.reset()
            for (i in buttPts.indices) {
                val pt = buttPts[i]
                if (i == 0) this.path.moveTo(pt.x, pt.y)
                else this.path.lineTo(pt.x, pt.y)
            }
            this.path.close()
        }
    }

    ////////////////////////////////////////////////////
    // Hit Test
    ////////////////////////////////////////////////////

    override fun containsPoint(point: PointF, tolerance: Float): Boolean {
        val local = toLocal(point)
        // Mirroring the tap instead of the polygon lets one unflipped point list serve every flip
        // state.
        if (this.flipX) local.x *= -1f
        if (this.flipY) local.y *= -1f
        // Hit geometry is the drawn size times hitScale and hitZoom; the tip width is scaled by
        // the same factor so the corner ratios stay fixed.
        val s = this.hitScale * this.hitZoom
        val w = this.boxSize.width * s
        val h = this.boxSize.height * s
        val buttPts = ArrayList<PointF>()
        ArrowPolygonBuilder.addArrowPoints(
            buttPts,
            w,
            h,
            this.innerSize.height * s,
            -w * 0.5f,
            -h * 0.5f
        )
        when (this.hitMode) {
            // Full
            0 -> {
                val hit = containsPoint(buttPts, local)
                return hit
            }
            // Edge
            1 -> {
                // The rectangle spans the straight section between the sloped corners and is inset
                // by 10% of its size on each side, so taps in its central 80% are rejected. With w
                // 40.7, h 11 and tip width 11 it runs from (-18.15, -5.5) to (18.15, 5.5), and
                // after the inset from (-14.52, -4.4) to (14.52, 4.4).
                val rectL = buttPts[5].x
                val rectT = buttPts[0].y
                val rectR = buttPts[2].x
                val rectB = buttPts[3].y
                val rectBuff = RectF(rectL, rectT, rectR, rectB)
                rectBuff.inset((rectR - rectL) * 0.1f, (rectB - rectT) * 0.1f)
                if (rectBuff.contains(local.x, local.y)) return false
                val hit1 = ShapeFactory.isPointNearPolyline(buttPts, local, tolerance, true)
                return hit1
            }
            // Full or edge
            2 -> {
                val hit0 = containsPoint(buttPts, local)
                if (hit0) return true
                val hit1 = ShapeFactory.isPointNearPolyline(buttPts, local, tolerance, true)
                return hit1
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Assumes the order from addArrowPoints: 0 is top-left, 3 is bottom-right, and 5 and 2 are the
     * inner corners. The polygon is split into a full-height middle band and two sloped end
     * wedges, and each part is tested separately.
     */
    fun containsPoint(pts: ArrayList<PointF>, tap: PointF): Boolean {
        val minX = pts[0].x
        val minY = pts[0].y
        val maxX = pts[3].x
        val maxY = pts[3].y
        val bounds = RectF(minX, minY, maxX, maxY)
        if (!bounds.contains(tap.x, tap.y)) {
            return false
        }
        val tip0X = pts[5].x
        val tip1X = pts[2].x

        // Straight middle section
        if (tip0X <= tap.x && tap.x <= tip1X) {
            return true
        }

        // Top slope
        val tip0Y = pts[0].y
        val tip1Y = pts[5].y
        // Line through points 0 and 5 with slope b/a, which is 0.9 with the builder's ratios; left
        // of point 5 the shape covers only the strip from the top edge down to this line.
        val n0 = (tip0Y - tip1Y) / (pts[0].x - pts[5].x)
        val n1 = tip1Y - tip0X * n0
        val yLine = n0 * tap.x + n1
        val hit0 = tap.x < tip0X && tip0Y <= tap.y && tap.y <= yLine
        if (hit0) {
            return hit0
        }

        // Bottom slope
        val tip0Y0 = pts[3].y
        val tip1Y0 = pts[2].y
        // Mirror case: line through points 2 and 3 with the same slope; right of point 2 the shape
        // covers only the strip from this line down to the bottom edge.
        val m0 = (tip0Y0 - tip1Y0) / (pts[3].x - pts[2].x)
        val m1 = tip1Y0 - tip1X * m0
        val yLine0 = m0 * tap.x + m1
        val hit1 = tap.x > tip1X && yLine0 <= tap.y && tap.y <= tip0Y0
        return hit1
    }

    override fun canRotate(): Boolean {
        return false
    }

    ////////////////////////////////////////////////////
    // Polygon Drawing
    ////////////////////////////////////////////////////

    companion object ArrowPolygonBuilder {
        // Build arrow path points
        fun addArrowPoints(
            pts: ArrayList<PointF>,
            width: Float,
            height: Float,
            tipWidth: Float,
            ox: Float,
            oy: Float
        ) {
            // Appends six points without clearing pts, so callers pass a fresh list. With width
            // 40.7, height 11, tipWidth 11 and origin (-20.35, -5.5), a is 2.2 and b is 1.98. The
            // points are (-20.35,-5.5), (18.15,-5.5), (18.15,3.52), (20.35,5.5), (-18.15,5.5),
            // (-18.15,-3.52).
            val txl = ox // top left
            val tyl = oy // top left
            // Bottom end
            val tx1 = ox + width
            val ty1 = oy + height
            // Fixed ratios
            val a = tipWidth * 0.2f
            val b = tipWidth * 0.18f
            pts.add(PointF(txl, tyl))
            pts.add(PointF(tx1 - a, tyl))
            pts.add(PointF(tx1 - a, ty1 - b))
            pts.add(PointF(tx1, ty1))
            pts.add(PointF(txl + a, ty1))
            pts.add(PointF(txl + a, tyl + b))
        }
    }

    ////////////////////////////////////////////////////
    // Icon Drawable
    ////////////////////////////////////////////////////

    class ArrowPreview : BaseIconDrawable(Color.WHITE) {
        /**
         * The Path is created on first access through PathFactoryFive, and the same instance is
         * reused by both updatePath and drawIcon.
         */
        private val arrowPath = lazy(PathFactoryFive::invoke)
        private val path: Path get() = arrowPath.value

        override fun drawIcon(canvas: Canvas) {
            fillPaint!!.alpha = 160
            canvas.drawPath(path, fillPaint!!)
            canvas.drawPath(path, strokePaint!!)
        }

        override fun updatePath() {
            val size = this.size
            // Same six-point outline as addArrowPoints, laid out in icon pixels with h as the tip
            // width. For size 100, a is 8.8 and beta is 7.92. The points are (8, cy-22), (83.2,
            // cy-22), (83.2, cy+14.08), (92, cy+22), (16.8, cy+22) and (16.8, cy-14.08).
            val tip = size * 0.22f
            val h = tip * 2f
            val l = size * 0.08f
            val cy = centerY
            val t = cy - tip
            val r = size * 0.92f
            val b = cy + tip
            val a = h * 0.2f
            val beta = h * 0.18f
            path.reset()
            path.moveTo(l, t)
            path.lineTo(r - a, t)
            path.lineTo(r - a, b - beta)
            path.lineTo(r, b)
            path.lineTo(l + a, b)
            path.lineTo(l + a, t + beta)
            path.close()
            strokePaint!!.strokeWidth = size * 0.03f
        }
    }
}
