/*
 * Defines a handle shape drawn as two horizontal lines along the top and bottom of a body twice as
 * wide as it is tall, plus its toolbar icon. updateSizes sets the dimensions, and rebuildPath
 * turns them into the line path and then a padded rectangular outline. isInsideBody hit-tests in
 * local coordinates corrected for flips, with the rule chosen by the style mode.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

/**
 * BarTool — two parallel horizontal lines along the top and bottom
 * edges of the body.
 */
class BarTool(
    size: IntSize,
    offsetX: Float,
    offsetY: Float,
    point: PointF
) : HandleShape(size, offsetX, offsetY, point) {

    /**
     * Style mode 0 selects the thin-edge hit test in isInsideBody, and building the path last
     * means basePath and outlinePath both exist once construction ends.
     */
    init {
        setStyleMode(0)
        paintConfig.color = Color.BLACK
        defaultStyle.color = Color.WHITE
        defaultStyle.alpha = 80
        rebuildPath()
    }

    override fun getSizeRatio(): Float = 0.14f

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
        // Example: baseSize 100 gives a row of 14, so the body is 28×14 and the knob is 14×14.
        val rowHeight = baseSize * getSizeRatio()
        bodySize.width = rowHeight * 2f
        bodySize.height = rowHeight

        knobSize.width = rowHeight
        knobSize.height = rowHeight
    }

    /**
     * Builds two straight lines at ±halfHeight from the vertical center,
     * spanning ±halfWidth horizontally.
     */
    override fun rebuildPath() {
        val halfW = bodySize.width * 0.5f
        val halfH = bodySize.height * 0.5f

        val ly = -halfH
        val lx = -halfW

        val ry = 0.0f + halfH
        val rx = halfW

        // The existing Path is reused and reset, so repeated rebuilds replace the lines instead of
        // appending to them.
        basePath = basePath ?: Path()
        basePath!!.reset()

        // Two parallel horizontal lines
        basePath!!.moveTo(lx, ly)
        basePath!!.lineTo(rx, ly)

        basePath!!.moveTo(lx, ry)
        basePath!!.lineTo(rx, ry)

        // The outline is derived from the body size, so it is refreshed every time the lines are.
        rebuildOutline()
    }

    fun rebuildOutline() {
        val lineExtra = paintConfig.style.strokeWidth
        val handleExtra = knobSize.width * 0.2f
        // The pad is half of the stroke width plus a fifth of the knob width. For example, stroke
        // 4 and knob 14 give (4 + 2.8) / 2 = 3.4, so a 28×14 body yields a rectangle from (-17.4,
        // -10.4) to (17.4, 10.4).
        val pad = (lineExtra + handleExtra) * 0.5f

        val hw = bodySize.width * 0.5f + pad
        val hh = bodySize.height * 0.5f + pad

        outlinePath = outlinePath ?: Path()
        outlinePath!!.reset()
        outlinePath!!.moveTo(-hw, -hh)
        outlinePath!!.lineTo(hw, -hh)
        outlinePath!!.lineTo(hw, hh)
        outlinePath!!.lineTo(-hw, hh)
        outlinePath!!.close()
    }

    override fun setThickness(what: Int) {
        super.setThickness(what)
        // The outline padding reads the stroke width, so it is rebuilt after the base call.
        rebuildOutline()
    }

    override fun isInsideBody(point: PointF, threshold: Float): Boolean {
        val local = this.toLocal(point)
        // Negating a flipped axis maps mirrored states back, so one hit rule serves all of them.
        local.x *= if (flipX) -1 else 1
        local.y *= if (flipY) -1 else 1

        val r = getBounds()

        when (getStyleMode()) {
            0 -> {
                // Mode 0 first rejects a central band inset 10% of the height from each edge. With
                // height 14, the band runs from top + 1.4 to bottom - 1.4.
                val inset = r.height() * 0.1f
                val inner = RectF(r.left, r.top + inset, r.right, r.bottom - inset)
                return !inner.contains(local.x, local.y) &&
                    (ShapeFactory.isPointNearSegment(r.left, r.top, r.right, r.top, local.x, local.y, threshold) ||
                     ShapeFactory.isPointNearSegment(r.left, r.bottom, r.right, r.bottom, local.x, local.y, threshold))
            }
            2 -> {
                val strokeExtra = paintConfig.style.strokeWidth
                val handleExtra = knobSize.width * 0.2f
                // Mode 2 accepts any point inside the bounds grown by the outline padding times
                // scaleX × scaleY, or any point near either edge.
                val pad = (scaleX * scaleY) * (strokeExtra + handleExtra) * 0.5f
                val expanded = RectF(r.left - pad, r.top - pad, r.right + pad, r.bottom + pad)
                return expanded.contains(local.x, local.y) ||
                    ShapeFactory.isPointNearSegment(r.left, r.top, r.right, r.top, local.x, local.y, threshold) ||
                    ShapeFactory.isPointNearSegment(r.left, r.bottom, r.right, r.bottom, local.x, local.y, threshold)
            }
        }

        return false
    }

    val isScalable: Boolean get() = false
    val isRotatable: Boolean get() = false

    // ── Icon ──────────────────────────────────────────────────────────────────

    /**
     * Icon: two parallel horizontal lines.
     */
    class BarIcon(size: Int) : BaseIconDrawable(size) {

        override fun getPaintTypes(): IntArray = intArrayOf(2)

        val linePath by lazy { Path() }

        override fun updatePath() {
            linePath.reset()
            linePath.moveTo(size * 0.1f, size * 0.25f)
            linePath.lineTo(size * 0.9f, size * 0.25f)

            linePath.moveTo(size * 0.1f, size * 0.75f)
            linePath.lineTo(size * 0.9f, size * 0.75f)

            // Example: size 48 puts the lines at y 12 and 36, running from x 4.8 to 43.2 with a
            // stroke 1.92 wide.
            strokePaint!!.strokeWidth = size * 0.04f
        }

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(linePath, strokePaint!!)
        }
    }
}
