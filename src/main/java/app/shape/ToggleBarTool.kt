/*
 * Defines a handle shape drawn as two horizontal lines with a second pair just outside them,
 * stroked 1.6 times thicker, plus a matching icon. rebuildPath builds the inner lines in basePath.
 * rebuildCross then places the outer pair in crossPath using getHalfWidth and getHalfHeight, and
 * rebuildOutline encloses that pair in a padded rectangle. Since outer positions and padding read
 * the stroke width, setStrokeStyle and setThickness rebuild both. drawOutline strokes both paths,
 * and isInsideBody tests hits against either pair.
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

/**
 * ToggleBarTool — two parallel horizontal lines, with a second, thicker
 * pair of lines drawn just outside them.
 */
class ToggleBarTool(
    size: IntSize,
    offsetX: Float,
    offsetY: Float,
    point: PointF
) : HandleShape(size, offsetX, offsetY, point) {

    // Declared above the init block, which builds it through rebuildPath.
    val crossPath: Path by lazy { Path() }

    /**
     * Style mode 0 selects the line-only hit test in isInsideBody.
     */
    init {
        setStyleMode(0)
        paintConfig.color = Color.BLACK
        defaultStyle.color = Color.WHITE
        defaultStyle.alpha = 80
        rebuildPath()
    }

    override fun getSizeRatio(): Float = 0.115f

    override fun setDrawOrder() {
        items.clear()
        items.add(1)
        items.add(2)
        items.add(3)
        items.add(4)
        items.add(5)
        items.add(0)
    }

    override fun setSecondaryOrder() {
        types.clear()
        types.add(0)
        types.add(2)
    }

    override fun updateSizes() {
        // Example: baseSize 100 gives a row of 11.5, so the body is 23×11.5 and the knob is
        // 11.5×11.5.
        val rowHeight = baseSize * getSizeRatio()
        // Body is twice as wide as it is tall
        bodySize.width = rowHeight * 2f
        bodySize.height = rowHeight
        knobSize.width = rowHeight
        knobSize.height = rowHeight

        // A new DashEffect built from the row height replaces the previous one on every size
        // update.
        dashEffect = DashEffect(rowHeight).apply {
            setLevel(20)
        }
    }

    override fun rebuildPath() {
        val halfW = bodySize.width * 0.5f
        val halfH = bodySize.height * 0.5f

        basePath = basePath ?: Path()
        basePath!!.reset()

        // Top horizontal line
        basePath!!.moveTo(-halfW, -halfH)
        basePath!!.lineTo(halfW, -halfH)

        // Bottom horizontal line
        basePath!!.moveTo(-halfW, 0.0f + halfH)
        basePath!!.lineTo(halfW, 0.0f + halfH)

        // The outer lines and the outline both depend on the body size, so they are rebuilt after
        // the inner path.
        rebuildCross()
        rebuildOutline()
    }

    /**
     * This is the half width of the outer lines: the body half width plus a tenth of the row
     * height. With a row of 11.5, that is 11.5 + 1.15 = 12.65.
     */
    fun getHalfWidth(): Float =
        bodySize.width * 0.5f + baseSize * getSizeRatio() * 0.1f

    /**
     * The half height of the outer lines adds the vertical margin and 1.3 × stroke width, so
     * thicker strokes push the outer pair further from center.
     */
    fun getHalfHeight(): Float =
        bodySize.height * 0.5f + margin().vertical + paintConfig.style.strokeWidth * 1.3f

    fun rebuildCross() {
        val lx = -getHalfWidth()
        val ly = -getHalfHeight()
        val rx = getHalfWidth() + 0
        val ry = getHalfHeight() + 0f
        crossPath.reset()
        crossPath.moveTo(lx, ly)
        crossPath.lineTo(rx, ly)
        crossPath.moveTo(lx, ry)
        crossPath.lineTo(rx, ry)
    }

    fun rebuildOutline() {
        // The padding uses 1.6 × stroke width, the same width drawOutline gives the outer lines,
        // plus a fifth of the knob width. The rectangle surrounds the outer pair rather than the
        // body.
        val lineExtra = paintConfig.style.strokeWidth * 1.6f
        val handleExtra = knobSize.width * 0.2f
        val pad = (lineExtra + handleExtra) * 0.5f

        val hw = getHalfWidth() + pad
        val hh = getHalfHeight() + pad

        outlinePath = outlinePath ?: Path()
        outlinePath!!.reset()
        outlinePath!!.moveTo(-hw, -hh)
        outlinePath!!.lineTo(hw, -hh)
        outlinePath!!.lineTo(hw, hh)
        outlinePath!!.lineTo(-hw, hh)
        outlinePath!!.close()
    }

    override fun setStrokeStyle(what: Int) {
        super.setStrokeStyle(what)
        // The outer line positions and the padding both read the stroke width, so they are
        // recomputed after the base call; setThickness does the same.
        rebuildCross()
        rebuildOutline()
    }

    override fun setThickness(what: Int) {
        super.setThickness(what)
        rebuildCross()
        rebuildOutline()
    }

    override fun drawOutline(canvas: Canvas, isOverlay: Boolean) {
        // In overlay mode a copy is drawn with, so the changes below leave the shared paint
        // untouched; otherwise the shared paint keeps the last width set here.
        val p = if (isOverlay) Paint(paint) else paint

        p.color = paintConfig.color
        p.strokeCap = if (roundCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        p.strokeWidth = paintConfig.style.strokeWidth
        canvas.drawPath(basePath!!, p)

        // The outer pair is stroked 1.6 times as thick; for example, stroke 5 draws it 8 wide.
        val extra = paintConfig.style.strokeWidth * 1.6f
        p.strokeWidth = extra
        canvas.drawPath(crossPath, p)
    }

    override fun isInsideBody(point: PointF, threshold: Float): Boolean {
        val local = this.toLocal(point)
        // No flip correction is applied here, and the body bounds are scaled by the product scaleX
        // × scaleY.
        val sx = scaleX * scaleY
        val left = -bodySize.width * 0.5f * sx
        val right = bodySize.width * 0.5f * sx
        val top = -bodySize.height * 0.5f * sx
        val bottom = bodySize.height * 0.5f * sx

        when (getStyleMode()) {
            0 -> {
                // The band between the two lines is not a hit
                val inset = (bottom - top) * 0.1f
                val inner = RectF(left, top + inset, right, bottom - inset)
                if (inner.contains(local.x, local.y)) {
                    return false
                }
                // Points near the inner lines are checked first. Failing that, the outer pair,
                // which lies beyond the excluded band, is tried at its scaled half extents.
                if (ShapeFactory.isPointNearSegment(left, top, right, top, local.x, local.y, threshold) ||
                    ShapeFactory.isPointNearSegment(left, bottom, right, bottom, local.x, local.y, threshold)
                ) {
                    return true
                }
                val hw = getHalfWidth() * sx
                val hh = getHalfHeight() * sx
                return ShapeFactory.isPointNearSegment(
                        -hw, -hh, hw, -hh, local.x, local.y, threshold
                    ) ||
                    ShapeFactory.isPointNearSegment(
                        -hw, hh, hw, hh, local.x, local.y, threshold
                    )
            }
            2 -> {
                val hw = getHalfWidth() * sx
                val hh = getHalfHeight() * sx
                // Mode 2 accepts the whole rectangle around the outer pair, grown by the same
                // padding as rebuildOutline and scaled like the bounds.
                val strokePad = (paintConfig.style.strokeWidth * 1.6f + knobSize.width * 0.2f) * 0.5f * sx
                val exL = -hw - strokePad
                val exT = -hh - strokePad
                val exR = hw + strokePad
                val exB = hh + strokePad

                val handleRect = RectF(exL, exT, exR, exB)
                return handleRect.contains(local.x, local.y) ||
                    ShapeFactory.isPointNearSegment(
                        -hw, -hh, hw, -hh, local.x, local.y, threshold
                    ) ||
                    ShapeFactory.isPointNearSegment(
                        -hw, hh, hw, hh, local.x, local.y, threshold
                    )
            }
        }

        return false
    }

    val isScalable: Boolean get() = false
    val isRotatable: Boolean get() = false
    val isTwoSided: Boolean get() = true

    // ── Icon ──────────────────────────────────────────────────────────────────

    class ToggleIcon(size: Int) : BaseIconDrawable(size) {

        override fun getPaintTypes(): IntArray = intArrayOf(2)

        val barPath by lazy { Path() }
        val frame by lazy { Path() }
        var fine = 0f
        var bold = 0f

        override fun updatePath() {
            barPath.reset()
            barPath.moveTo(size * 0.12f, size * 0.25f)
            barPath.lineTo(size * 0.88f, size * 0.25f)
            barPath.moveTo(size * 0.12f, size * 0.75f)
            barPath.lineTo(size * 0.88f, size * 0.75f)

            // Example: size 50 gives a fine width of 1.1 and a bold width of 1.76, the same 1.6
            // ratio as the shape's outer lines.
            fine = size * 0.022f
            frame.reset()
            frame.moveTo(size * 0.08f, size * 0.18f)
            frame.lineTo(size * 0.92f, size * 0.18f)
            frame.moveTo(size * 0.08f, size * 0.82f)
            frame.lineTo(size * 0.92f, size * 0.82f)
            bold = fine * 1.6f
        }

        override fun drawIcon(canvas: Canvas) {
            // Both paths share strokePaint, so its width is set before each draw. Until updatePath
            // runs, both widths stay 0.
            strokePaint!!.strokeWidth = fine
            canvas.drawPath(barPath, strokePaint!!)
            strokePaint!!.strokeWidth = bold
            canvas.drawPath(frame, strokePaint!!)
        }
    }
}
