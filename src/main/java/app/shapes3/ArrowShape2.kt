/*
 * Builds a three-point open polyline shape on BoxShape, plus a small stroked icon. ArrowPoints
 * turns a size and flipX into points centered on the origin. rebuildPath makes linePath from those
 * points, and setCenterMark puts a circle at the first point. containsPoint rebuilds the same
 * points at screen scale for hit tests, while draw applies position, rotation, zoom and the Y flip
 * through the canvas.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.crop2.SizeF
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class ArrowShape2(
    size: IntSize,
    width: Float,
    height: Float,
    center: PointF
) : BoxShape(size, width, height, center) {

    /**
     * rebuildPath runs with the default stroke, and setStrokeSize runs last so the center circle
     * is rebuilt at the final stroke width.
     */
    init {
        rebuildPath()
        fillStyle.color = 0xFF000000.toInt()
        strokeStyle.color = fillStyle.color
        setStrokeSize(35)
    }

    /**
     * This is a 2:1 box whose height is unit × 0.08, e.g. 160 × 80 for unit 1000; getScale returns
     * the same 0.08 factor.
     */
    override fun updateSizes() {
        val size = unit * 0.08f
        this.size.width = size * 2
        this.size.height = size
        altSize.width = size * 2
        altSize.height = size
    }

    override fun resetPointIds() {
        pointIds.clear()
        pointIds.add(1)
        pointIds.add(2)
        pointIds.add(3)
        pointIds.add(4)
        pointIds.add(0)
    }

    fun getScale(): Float {
        return 0.08f
    }

    /**
     * linePath is reused and reset in both branches, so the new points replace the old path
     * instead of adding to it.
     */
    override fun rebuildPath() {

        val isRounded = rounded
        val p = paint
        val s = size

        if (isRounded) {
            // The value named radius that is given to g0_2.i is 10% of the height, e.g. 8 for a
            // height of 80.
            p.strokeCap = Paint.Cap.ROUND

            val pts = ArrowPoints.buildPoints(s, flipX)
            val radius = s.height * 0.1f

            linePath = (linePath ?: Path())
            linePath!!.reset()
            g0_2.i(linePath!!, pts, radius, false)

            setCenterMark(pts[0])

        } else {

            p.strokeCap = Paint.Cap.BUTT
            p.strokeJoin = Paint.Join.ROUND

            val pts = ArrowPoints.buildPoints(s, flipX)

            linePath = (linePath ?: Path())
            linePath!!.reset()

            for (i in pts.indices) {
                val p = pts[i]
                if (i == 0) linePath!!.moveTo(p.x, p.y)
                else linePath!!.lineTo(p.x, p.y)
            }

            // Circle at first point
            val s0 = pts[0]
            setCenterMark(s0)
        }
    }

    override fun draw(
        canvas: Canvas,
        isDrawInPlace: Boolean
    ) {

        // One factor scales both axes and Y is negated for flipY; horizontal mirroring is already
        // in the points through flipX.
        val s = scaleFactor * zoom

        // translate, rotate and scale, in this order, map the origin-centered path coordinates
        // onto center; restore undoes them for any later drawing on the canvas.
        canvas.save()
        val c = center
        canvas.translate(c.x, c.y)
        canvas.rotate(rotation.toFloat())
        canvas.scale(s, (if (flipY) -1 else 1) * s)

        drawFill(
            canvas,
            isDrawInPlace
        )
        drawStroke(
            canvas,
            isDrawInPlace
        )
        canvas.restore()
    }

    override fun initDrawModes() {
        drawModes.clear()
        drawModes.add(2)
    }

    /**
     * Only the line segments are tested, not the center circle. The points are scaled instead of
     * the touch point, so hitTolerance applies at screen scale.
     */
    override fun containsPoint(
        screen: PointF,
        hitTolerance: Float
    ): Boolean {

        // Negating Y reverses the flip that draw applies.
        val local = toLocal(screen).apply {
            y *= if (flipY) -1 else 1
        }

        val s = scaleFactor * zoom
        val scaledSize = with(size) {
            SizeF(
                width * s,
                height * s
            )
        }

        val pts = ArrowPoints.buildPoints(
            scaledSize,
            flipX
        )

        // Three points give two segments, head to base and base to end.
        for (i in 0 until pts.size - 1) {
            val a = pts[i]
            val b = pts[i + 1]

            if (ShapeFactory.isPointNearSegment(
                    a.x,
                    a.y,
                    b.x,
                    b.y,
                    local.x,
                    local.y,
                    hitTolerance
                )
            ) return true
        }

        return false
    }

    /**
     * The circle radius is 1.5 × the stroke width, e.g. 30 for a width of 20, so the circle is
     * rebuilt after the width changes.
     */
    override fun setStrokeSize(strokeSize: Int) {
        super.setStrokeSize(strokeSize)

        val head = ArrowPoints.buildPoints(
            size,
            flipX
        )[0]
        setCenterMark(head)
    }

    fun setCenterMark(center: PointF) {
        centerPath = (centerPath ?: Path())
        centerPath!!.reset()
        centerPath!!.addCircle(
            center.x,
            center.y,
            strokeStyle.stroke.width * 1.5f,
            Path.Direction.CW
        )
    }

    override fun onResize() {
        super.onResize()
        rebuildPath()
    }

    /**
     * w and h are half the width and height, and l is 80% of the height. For 160 × 80 with flipX
     * false the points are (-80,-40), (-16,40), (80,40); flipX true mirrors x to (80,-40),
     * (16,40), (-80,40). Index 0 is always the head.
     */
    companion object ArrowPoints {
        fun buildPoints(
            size: SizeF,
            flipX: Boolean
        ): ArrayList<PointF> {
            val w = size.width * 0.5f
            val h = size.height * 0.5f

            val l = size.height * 0.8f

            val left = -w
            val right = w
            val top = -h
            val bottom = h

            val out = ArrayList<PointF>()

            val head: PointF
            val base: PointF
            if (flipX) {
                head = PointF(
                    right,
                    top
                )
                base = PointF(
                    right - l,
                    bottom
                )
                out.add(head)
                out.add(base)

                out.add(
                    PointF(
                        left,
                        bottom
                    )
                )
            } else {
                head = PointF(
                    left,
                    top
                )
                base = PointF(
                    left + l,
                    bottom
                )
                out.add(head)
                out.add(base)

                out.add(
                    PointF(
                        right,
                        bottom
                    )
                )
            }

            return out
        }
    }

    class CheckmarkIcon : BaseIconDrawable(Color.WHITE) {
        val checkPath by lazy(PathSupplier3)

        override fun getPaintTypes(): IntArray {
            return intArrayOf(2)
        }

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(
                checkPath,
                strokePaint!!
            )
        }

        /**
         * For size 100 the path runs (10,35), (40,65), (90,65) and is stroked 3 wide.
         */
        override fun updatePath() {
            checkPath.reset()
            checkPath.moveTo(
                size * 0.1f,
                size * 0.35f
            )
            checkPath.lineTo(
                size * 0.4f,
                size * 0.65f
            )
            checkPath.lineTo(
                size * 0.9f,
                size * 0.65f
            )
            strokePaint!!.strokeWidth = size * 0.03f
        }
    }

}
