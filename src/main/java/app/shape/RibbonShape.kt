/*
 * Defines a handle shape drawn as four open L-shaped strokes around a body rectangle, plus two
 * filled corner triangles, a center rectangle and a matching icon. Thin strokes sit left and
 * right, thick ones above and below. rebuildPath turns the body, gap, stroke and inner-radius
 * sizes into these paths, all centered on the origin, and drawOutline paints them with the shape
 * color. isInsideBody undoes flipping, then tests either the rebuilt strokes at sizeScale times
 * zoom or the scaled center rectangle, as the style mode decides. setWidth and setShapeLevel both
 * rebuild the paths after the inherited change.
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
import app.sticker.BaseShape

class RibbonShape(
    size: IntSize,
    x: Float, y: Float,
    pos: PointF
) : HandleShape(size, x, y, pos) {

    /**
     * Holds the two filled corner triangles that drawOutline paints. Both caches create their Path
     * on first access.
     */
    val hitPathCache = lazy { Path() }
    val hitPath: Path get() = hitPathCache.value

    /**
     * Receives the thick list from buildOutlinePoints; drawOutline strokes it at 1.6 times the
     * stroke width.
     */
    val outerPathCache = lazy { Path() }

    init {
        setStyleMode(0)
        config.color = 0xFF000000.toInt()
        style.color = 0xFFFFFFFF.toInt()
        style.alpha = 80
        setWidth(40)
    }

    fun isStroked(): Boolean = true
    override fun isFillable(): Boolean = false
    fun isMirrored(): Boolean = false
    override fun getHandleRatio(): Float = 0.1f

    override fun setHandleSizes() {
        // The unit is 10% of baseSize, so baseSize 100 gives a 40 by 10 body and a 10 by 10 gap.
        // The dash effect is built from the same unit at level 30.
        val unit = baseSize * 0.1f
        bodySize.width = unit * 4f
        bodySize.height = unit
        gapSize.width = unit
        gapSize.height = unit
        val effect = BaseShape.DashEffect(unit)
        effect.setLevel(30)
        dashEffect = effect
    }

    override fun setSecondaryOrder() {
        flags.clear()
        flags.add(0)
        flags.add(2)
    }

    override fun setDrawOrder() {
        sequence.clear()
        sequence.add(1)
        sequence.add(2)
        sequence.add(3)
        sequence.add(4)
        sequence.add(5)
        sequence.add(0)
    }

    /**
     * Grows with the stroke width and the handle width. Half of it is the distance the strokes
     * stand outside the body; for stroke 4 and handle width 10 it is 10.4 + 20 = 30.4.
     */
    fun getInnerRadius(): Float = 2.6f * config.stroke.width + 2 * getHandleInfo().width

    override fun rebuildPath() {
        // blade plus gap is the clamp margin for the thin arms. With unit 10 and stroke 4, blade =
        // 2.4 + 4 = 6.4 and gap = 3.2 + 1.2 = 4.4, so the margin is 10.8.
        val unit = gapSize.height
        val blade = 0.24f * unit + config.stroke.width
        val gap = 1.6f * config.stroke.width * 0.5f + 0.06f * unit * 2

        val outer = ArrayList<PointF>()
        val inner = ArrayList<PointF>()
        RibbonPoints.buildOutlinePoints(
            outer, inner,
            bodySize.width, bodySize.height,
            0.5f * getInnerRadius(),
            blade + gap,
            -0.5f * bodySize.width,
            -0.5f * bodySize.height
        )

        // Starting a new subpath at indices 0 and 3 keeps the two three-point strokes apart. No
        // close is called, so nothing joins them.
        mainPath = (mainPath ?: Path()).apply {
            reset()
            outer.forEachIndexed { idx, pt ->
                if (idx == 0 || idx == 3) moveTo(pt.x, pt.y)
                else lineTo(pt.x, pt.y)
            }
        }

        // This path takes the thick list, while mainPath takes the thin one.
        outerPathCache.value.apply {
            reset()
            inner.forEachIndexed { idx, pt ->
                if (idx == 0 || idx == 3) moveTo(pt.x, pt.y)
                else lineTo(pt.x, pt.y)
            }
        }

        // With unit 10, stroke 4 and width 40, hw1 = 20 - 0.6 - 3.2 = 16.2 and each triangle leg
        // is 6.4. The half-height uses the full inner radius, which puts the triangles just inside
        // the thick strokes.
        val inset = 0.06f * unit
        val notch = 0.24f * unit + config.stroke.width
        val small = 1.6f * config.stroke.width * 0.5f

        val hw1 = 0.5f * bodySize.width - inset - small
        val hw2 = 0.5f * (getInnerRadius() + bodySize.height) - inset - small
        val left = -hw1
        val top = -hw2

        // hw3 and hw4 equal hw1 and hw2, so the two triangles are point-symmetric about the
        // origin.
        val hw3 = hw1 + 0f
        val hw4 = hw2 + 0f

        // Filled corner triangles at the bottom-right and top-left.
        hitPath.reset()
        hitPath.moveTo(hw3, hw4 - notch)
        hitPath.lineTo(hw3, hw4)
        hitPath.lineTo(hw3 - notch, hw4)
        hitPath.close()
        hitPath.moveTo(left, top + notch)
        hitPath.lineTo(left, top)
        hitPath.lineTo(left + notch, top)
        hitPath.close()

        // The body grows in total by the inner radius, the stroke width and a fifth of the gap.
        // Style mode 2 of isInsideBody tests this same rectangle, scaled.
        val centerInset = 0.2f * gapSize.width + (getInnerRadius() + config.stroke.width)
        val w = 0.5f * centerInset + bodySize.width * 0.5f
        val h = 0.5f * centerInset + bodySize.height * 0.5f
        centerPath = (centerPath ?: Path()).apply {
            reset()
            moveTo(-w, -h)
            lineTo(w, -h)
            lineTo(w, h)
            lineTo(-w, h)
            close()
        }
    }

    override fun setWidth(width: Int) {
        super.setWidth(width)
        buildPaths()
    }

    /**
     * As in setWidth, the paths are rebuilt right after the inherited change so they match it.
     */
    override fun setShapeLevel(height: Int) {
        super.setShapeLevel(height)
        buildPaths()
    }

    override fun isInsideBody(point: PointF, threshold: Float): Boolean {
        val local = toLocal(point)
        // Undo mirroring so the test runs in unflipped shape space.
        local.x *= if (flipX) -1 else 1
        local.y *= if (flipY) -1 else 1

        val w = bodySize.width
        val h = bodySize.height

        // Mode 0 hits the strokes, mode 2 the center rectangle, and mode 1 or any other mode never
        // hits.
        when (getStyleMode()) {
            0 -> {
                val scale = sizeScale * zoom
                val width = w * scale
                val height = h * scale
                // Points within the middle 80% of the scaled body are rejected before any segment
                // test.
                val rect = RectF(-0.4f * width, -0.4f * height, 0.4f * width, 0.4f * height)
                if (rect.contains(local.x, local.y)) return false

                // These terms add up to the margin rebuildPath uses, here scaled, so the tested
                // strokes match the drawn ones.
                val blade = 0.24f * gapSize.height + config.stroke.width
                val gap = 0.06f * gapSize.height * 2

                val outer = ArrayList<PointF>()
                val inner = ArrayList<PointF>()
                RibbonPoints.buildOutlinePoints(
                    outer, inner,
                    width, height,
                    0.5f * getInnerRadius() * scale,
                    (gap + 1.6f * config.stroke.width * 0.5f + blade) * scale,
                    -0.5f * width,
                    -0.5f * height
                )

                // Segments 0-1 and 1-2 form the first stroke, 3-4 and 4-5 the second. i == 2 is
                // skipped because 2-3 would join the two separate subpaths. Each index tests both
                // the thin and the thick segment.
                for (i in 0 until outer.size - 1) {
                    if (i == 2) continue
                    var s0 = outer[i]
                    var s1 = outer[i + 1]
                    if (ShapeFactory.isPointNearSegment(s0.x, s0.y, s1.x, s1.y, local.x, local.y, threshold)) return true
                    s0 = inner[i]
                    s1 = inner[i + 1]
                    if (ShapeFactory.isPointNearSegment(s0.x, s0.y, s1.x, s1.y, local.x, local.y, threshold)) return true
                }
                return false
            }

            2 -> {
                val scale = sizeScale * zoom
                val radius = getInnerRadius()
                val halfW = 0.5f * scale * (radius + config.stroke.width + 0.2f * gapSize.width + w)
                val halfH = 0.5f * scale * (radius + config.stroke.width + 0.2f * gapSize.width + h)
                val rect = RectF(-halfW, -halfH, halfW, halfH)
                return rect.contains(local.x, local.y)
            }

            1 -> return false
        }
        return false
    }

    override fun drawOutline(canvas: Canvas, screen: Boolean) {
        // On screen, copies keep the shared paints unchanged. Otherwise fillPaint and strokePaint
        // keep the shape color and the thick width afterward.
        val fill = if (screen) Paint(fillPaint) else fillPaint
        val stroke = if (screen) Paint(strokePaint) else strokePaint

        fill.color = config.color
        stroke.color = config.color

        canvas.drawPath(hitPath, fill)
        stroke.strokeWidth = config.stroke.width
        // mainPath must be built before drawing, since the non-null assertion throws otherwise.
        canvas.drawPath(mainPath!!, stroke)
        stroke.strokeWidth = 1.6f * config.stroke.width
        canvas.drawPath(outerPathCache.value, stroke)
    }

    companion object RibbonPoints {
        // Fills the thin and thick open polylines; each holds two three-point strokes (indices 0-2 and 3-5).
        fun buildOutlinePoints(
            thinPts: ArrayList<PointF>,
            thickPts: ArrayList<PointF>,
            w: Float,
            h: Float,
            innerRadius: Float,
            blade: Float,
            cx: Float,
            cy: Float
        ) {
            val x0 = cx
            val y0 = cy
            val x1 = x0 + w
            val y1 = y0 + h
            // innerRadius is how far the strokes stand outside the body: thin ones sideways, thick
            // ones above and below.
            val leftInner = x0 - innerRadius
            val rightInner = x1 + innerRadius
            val topInner = y0 - innerRadius
            val bottomInner = y1 + innerRadius
            val d2 = w * 0.7f
            val d3 = h * 0.7f

            // Each thin horizontal arm reaches 70% of the width inward but is clamped to stop
            // blade short of the far edge. With w 10, innerRadius 1, blade 8 and cx -5, rightInner
            // - d2 = 6 - 7 = -1, which is below x0 + blade = 3, so the arm starts at 3.
            thinPts.add(PointF(if (rightInner - d2 < x0 + blade) x0 + blade else rightInner - d2, y0))
            thinPts.add(PointF(rightInner, y0))
            thinPts.add(PointF(rightInner, y1))
            thinPts.add(PointF(if (leftInner + d2 > x1 - blade) x1 - blade else leftInner + d2, y1))
            thinPts.add(PointF(x0 - innerRadius, y1))
            thinPts.add(PointF(x0 - innerRadius, y0))

            // The thick strokes rise 70% of the height, without a clamp, then span the full body
            // width.
            thickPts.add(PointF(x0, topInner + d3))
            thickPts.add(PointF(x0, topInner))
            thickPts.add(PointF(x1, topInner))
            thickPts.add(PointF(x1, bottomInner - d3))
            thickPts.add(PointF(x1, bottomInner))
            thickPts.add(PointF(x0, bottomInner))
        }
    }

    /**
     * Draws a fixed-proportion version of the shape: thick top and bottom strokes, thin left and
     * right strokes and two filled corner triangles.
     */
    class RibbonIcon(size: Int) : BaseIconDrawable(size) {
        var strokeWidth: Float = 0f
        var thickStrokeWidth: Float = 0f

        val arcPath = Path()
        val lowerPath = Path()
        val dotPath = Path()

        override fun updatePath() {
            // For size 100 the values are low 14, high 86, n5 20, n7 80, midLow 27, midHigh 73,
            // inner 7 and n6 93. That gives w = 72, h = 46, dw = 50.4 and dh = 32.2.
            val low = 0.14f * size.toFloat()
            val midLow = 0.27f * size.toFloat()
            val high = 0.86f * size.toFloat()
            val midHigh = 0.73f * size.toFloat()
            val inner = 0.07f * size.toFloat()
            val n5 = 0.2f * size.toFloat()
            val n6 = 0.93f * size.toFloat()
            val n7 = 0.8f * size.toFloat()

            val w = high - low
            val h = midHigh - midLow
            val dw = w * 0.7f
            val dh = h * 0.7f

            // The thick top and bottom strokes are two open subpaths, laid out like the thick list
            // of buildOutlinePoints.
            lowerPath.apply {
                reset()
                moveTo(high, n7 - dh)
                lineTo(high, n7)
                lineTo(low, n7)
                moveTo(low, n5 + dh)
                lineTo(low, n5)
                lineTo(high, n5)
            }

            // The thin left and right strokes reach 70% of the width inward, with no clamp.
            arcPath.apply {
                reset()
                moveTo(n6 - dw, midLow)
                lineTo(n6, midLow)
                lineTo(n6, midHigh)
                moveTo(inner + dw, midHigh)
                lineTo(inner, midHigh)
                lineTo(inner, midLow)
            }

            // The local Float shadows the inherited size. Both stroke widths stay 0 until this
            // method has run.
            val size = size.toFloat()
            strokeWidth = 0.025f * size
            thickStrokeWidth = 1.6f * strokeWidth

            // For size 100 the stroke is 2.5, the thick stroke 4, dot 2 + 4 = 6 and len 10. The
            // triangles therefore have their corners at (80,74) and (20,26).
            val dot = 1.6f * strokeWidth * 0.5f + 0.04f * size
            val len = 0.1f * size

            val left = low + dot
            val top = n5 + dot
            val right = high - dot
            val bottom = n7 - dot

            dotPath.apply {
                reset()
                moveTo(right, bottom - len)
                lineTo(right, bottom)
                lineTo(right - len, bottom)
                close()
                moveTo(left, top + len)
                lineTo(left, top)
                lineTo(left + len, top)
                close()
            }
        }

        /**
         * The triangles are filled first, then strokePaint gets each width before its path; the
         * thin width remains set afterward.
         */
        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(dotPath, fillPaint!!)
            strokePaint!!.strokeWidth = thickStrokeWidth
            canvas.drawPath(lowerPath, strokePaint!!)
            strokePaint!!.strokeWidth = strokeWidth
            canvas.drawPath(arcPath, strokePaint!!)
        }
    }
}
