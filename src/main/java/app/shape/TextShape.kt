/*
 * Draws a text-box marker: two pairs of horizontal end segments, a thin pair above and a thick
 * pair below, placed so the clear gap between the strokes equals the shape's height. lineYs
 * derives both y positions from that height and the dash width. updatePath, drawOutline and
 * isInsideBody all use lineYs or the paths it shapes, so thickness and style changes rebuild the
 * paths. TextIcon draws the same layout around a letter.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import app.crop2.IntSize
import app.geometry2.ShapeFactory.isPointNearSegment
import app.icons2.BaseIconDrawable
import app.sticker.BaseShape

class TextShape(
    containerSize: IntSize,
    width: Float,
    height: Float,
    centerPt: PointF,
) : ResizableShape(
    containerSize,
    width,
    height,
    centerPt
) {
    /**
     * Declared before init because property initializers and init blocks run in source order;
     * updatePath reaches this field through thickLinePath, and a later declaration would still be
     * null at that point.
     */
    val pathLazy = lazy { Path() }

    init {
        updatePath()
    }

    /** Height of the text the two lines enclose: the shape's height. */
    class TextMetrics(val textHeight: Float)

    fun getTextMetrics() = TextMetrics(outerSize.height)

    override fun initSizes() {
        super.initSizes()
        /**
         * The dash width is 14% of baseWidth, for example 70 for a base width of 500.
         */
        val width = this.baseWidth * 0.14f
        dashEffect = BaseShape.DashEffect(width).apply { setLevel(5) }
    }

    /**
     * Update paths based on shared properties
     * Geometric paths are in object coordinate
     */
    override fun updatePath() {
        val (bt, b) = lineYs()
        val outerDim = 0.5f * outerSize.width
        val xl = -1 * outerDim
        val xr = 1 * outerDim

        mainPath = mainPath ?: Path()
        mainPath!!.apply {
            reset()
            moveTo(xl, bt)
            lineTo(xl + startSize, bt)
            moveTo(xr - endSize, bt)
            lineTo(xr, bt)
        }

        thickLinePath.apply {
            reset()
            moveTo(xl, b)
            lineTo(xl + startSize, b)
            moveTo(xr - endSize, b)
            lineTo(xr, b)
        }
    }

    /** The y of the thin line and of the thick line, in object coordinates. */
    private fun lineYs(): FloatArray {
        val tmetDim = getTextMetrics()
        val th = tmetDim.textHeight
        val sw = strokeConfig.dash.width
        val tw = th + sw + 1.5f * sw
        val ty = 0f

        // With height 100 and dash width 10, tw = 125. The thin line sits at -57.5, with its
        // 10-wide stroke spanning -62.5 to -52.5. The thick line sits at 55, with its 15-wide
        // stroke spanning 47.5 to 62.5. That leaves exactly 100 between the strokes.
        val bt = ty + 0.5f * sw - tw * 0.5f
        val b = ty + tw * 0.5f - 1.5f * sw * 0.5f
        return floatArrayOf(bt, b)
    }

    override fun drawOutline(canvas: Canvas, isClone: Boolean) {
        // A clone gets its own Paint copy, so the shared paint is untouched; otherwise the shared
        // paint is changed in place and keeps the thick width afterwards.
        val linePaint = if (isClone) {
            Paint(paint)
        } else {
            paint
        }

        linePaint.run {
            color = strokeConfig.color
            strokeCap = if (roundCap) {
                Paint.Cap.ROUND
            } else {
                Paint.Cap.BUTT
            }
            strokeWidth = strokeConfig.dash.width
        }
        canvas.drawPath(mainPath!!, linePaint)
        // The thick line uses 1.5 times the dash width, matching the 1.5 factors in lineYs.
        linePaint.strokeWidth = strokeConfig.dash.width * 1.5f
        canvas.drawPath(thickLinePath, linePaint)
    }

    override fun setThickness(style: Int) {
        super.setThickness(style)

        // Line positions depend on strokeConfig.dash.width, so the paths are rebuilt after the
        // thickness changes.
        updatePath()
    }

    override fun isInsideBody(point: PointF, touchRadius: Float): Boolean {
        val localPt = toLocal(point)
        val zoomScale: Float = getZoom() * getScale()

        val w = outerSize.width * 0.5f
        val ww = -w
        // Segment ends are scaled by zoomScale to match localPt, and the segments lie on the thin
        // and the thick line, as drawn in updatePath.
        for (line in lineYs()) {
            val y = line * zoomScale
            if (isPointNearSegment(ww * zoomScale, y, (ww + startSize) * zoomScale, y, localPt.x, localPt.y, touchRadius)) return true
            if (isPointNearSegment((w - endSize) * zoomScale, y, w * zoomScale, y, localPt.x, localPt.y, touchRadius)) return true
        }
        return false
    }

    override fun setStrokeStyle(style: Int) {
        super.setStrokeStyle(style)

        updatePath()
    }

    val thickLinePath: Path
        get() {
            return pathLazy.value
        }

    class TextIcon(type: Int) : BaseIconDrawable(type) {
        var baseline = 0f
        var thinHeight = 0f
        var thickHeight = 0f

        lateinit var mThinLinePts: FloatArray
        lateinit var mThickLinePts: FloatArray

        override fun drawIcon(canvas: Canvas) {
            canvas.drawText("A", this.centerX, baseline, fillPaint!!)

            // Both line sets share strokePaint, so its width is set before each draw call.
            strokePaint!!.strokeWidth = thinHeight
            canvas.drawLines(mThinLinePts, strokePaint!!)

            strokePaint!!.strokeWidth = thickHeight
            canvas.drawLines(mThickLinePts, strokePaint!!)
        }

        override fun updatePath() {
            val fontWidth = this.size * 0.6f
            fillPaint!!.textSize = fontWidth
            baseline = this.centerY + (fontWidth * 0.35f)

            val padding = this.size * 0.02f
            thinHeight = 0.02f * this.size
            thickHeight = 0.04f * this.size
            // Size 100 gives padding 2, thin 2 and thick 4, so ty = 47 and by = 54, which leaves
            // the inner stroke edges at 48 and 52.
            val ty = this.size * 0.5f - padding - thinHeight * 0.5f
            val by = this.size * 0.5f + padding + thickHeight * 0.5f
            // Each array holds two segments as x0, y0, x1, y1 for drawLines; both are lateinit, so
            // calling drawIcon before updatePath throws.
            mThinLinePts = floatArrayOf(
                0.05f * this.size, ty, 0.3f * this.size, ty,
                0.7f * this.size, ty, 0.95f * this.size, ty,
            )
            mThickLinePts = floatArrayOf(
                0.05f * this.size, by, 0.3f * this.size, by,
                0.7f * this.size, by, 0.95f * this.size, by,
            )
        }

        override fun onInit() {
            fillPaint!!.textAlign = Paint.Align.CENTER
            fillPaint!!.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD))
        }
    }
}
