/*
 * Defines a handle shape whose outline is a rectangle with a small two-bar mark at each corner,
 * plus a plain center rectangle and a matching icon. rebuildPath builds both paths around the
 * origin from the body, gap and stroke sizes. isInsideBody rebuilds the same outline at sizeScale
 * times zoom to test touches. The style mode chooses whether a touch must land on the outline, the
 * center rectangle or either one. setWidth rebuilds the paths after each width change.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class CrossShape(
    size: IntSize,
    x: Float, y: Float,
    pos: PointF
) : HandleShape(size, x, y, pos) {

    /**
     * Colors and alpha are set before setWidth, because setWidth rebuilds the paths through
     * buildPaths.
     */
    init {
        setStyleMode(0)
        config.color = 0xFF000000.toInt()
        style.color = 0xFFFFFFFF.toInt()
        style.alpha = 80
        setWidth(30)
    }

    override fun isFillable(): Boolean = false
    fun isTwoTone(): Boolean = false
    fun isMirrored(): Boolean = false
    override fun getHandleRatio(): Float = 0.12f

    /**
     * Every size comes from one unit of 12% of baseSize. For baseSize 100 the unit is 12, which
     * gives a 48 by 12 body and a 12 by 12 gap.
     */
    override fun setHandleSizes() {
        val unit = baseSize * 0.12f
        bodySize.width = unit * 4f
        bodySize.height = unit
        gapSize.width = unit
        gapSize.height = unit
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

    // Traces the closed outline polygon of the shape with its top-left corner at (cx, cy).
    fun buildOutline(outline: ArrayList<PointF>, w: Float, h: Float, gap: Float, borderWidth: Float, cx: Float, cy: Float) {
        val left = cx
        val top = cy
        val right = w + left
        val bottom = h + top
        // g1 is the thickness of each corner mark and g2 is its length. With gap 10 and
        // borderWidth 2, g1 = 1 + 2 = 3 and g2 = 0.6 + 3 + 2 = 5.6, so the marks grow with the
        // stroke.
        val g1 = 0.1f * gap + borderWidth
        val g2 = gap * 0.06f + g1 + borderWidth
        // The 28 points run clockwise on screen, seven per corner, tracing a vertical and a
        // horizontal bar. Each corner joins the next along the top, right and bottom edges;
        // closing the path supplies the left edge.
        outline.add(PointF(left, top + g2))
        outline.add(PointF(left + g1, top + g2))
        outline.add(PointF(left + g1, top))
        outline.add(PointF(left, top))
        outline.add(PointF(left, top + g1))
        outline.add(PointF(left + g2, top + g1))
        outline.add(PointF(left + g2, top))
        outline.add(PointF(right - g2, top))
        outline.add(PointF(right - g2, top + g1))
        outline.add(PointF(right, top + g1))
        outline.add(PointF(right, top))
        outline.add(PointF(right - g1, top))
        outline.add(PointF(right - g1, top + g2))
        outline.add(PointF(right, top + g2))
        outline.add(PointF(right, bottom - g2))
        outline.add(PointF(right - g1, bottom - g2))
        outline.add(PointF(right - g1, bottom))
        outline.add(PointF(right, bottom))
        outline.add(PointF(right, bottom - g1))
        outline.add(PointF(right - g2, bottom - g1))
        outline.add(PointF(right - g2, bottom))
        outline.add(PointF(left + g2, bottom))
        outline.add(PointF(left + g2, bottom - g1))
        outline.add(PointF(left, bottom - g1))
        outline.add(PointF(left, bottom))
        outline.add(PointF(left + g1, bottom))
        outline.add(PointF(left + g1, bottom - g2))
        outline.add(PointF(left, bottom - g2))
    }

    override fun rebuildPath() {
        // Passing minus half the body size as the corner centers the outline on the origin, the
        // same placement that isInsideBody rebuilds.
        val points = ArrayList<PointF>()
        buildOutline(
            points,
            bodySize.width,
            bodySize.height,
            gapSize.width,
            config.stroke.width,
            -0.5f * bodySize.width,
            -0.5f * bodySize.height
        )
        // An existing Path is reset and reused, so a rebuild does not allocate a new one.
        mainPath = (mainPath ?: Path()).apply {
            reset()
            points.forEachIndexed { idx, pt ->
                if (idx == 0) moveTo(pt.x, pt.y) else lineTo(pt.x, pt.y)
            }
            close()
        }

        // The center rectangle is the body grown in total by the stroke width plus a fifth of the
        // gap, half on each side. hitInnerArea tests this same rectangle, scaled.
        val inset = config.stroke.width + 0.2f * gapSize.width
        val w = inset + bodySize.width
        val h = inset + bodySize.height
        val x0 = w * -0.5f
        val y0 = h * -0.5f
        centerPath = (centerPath ?: Path()).apply {
            reset()
            moveTo(x0, y0)
            lineTo(w * 0.5f, y0)
            lineTo(w * 0.5f, h * 0.5f)
            lineTo(x0, h * 0.5f)
            close()
        }
    }

    override fun setWidth(width: Int) {
        super.setWidth(width)
        buildPaths()
    }

    override fun isInsideBody(point: PointF, threshold: Float): Boolean {
        val local = toLocal(point)
        val w = bodySize.width
        val h = bodySize.height

        // Mode 0 hits only the outline, mode 1 only the center rectangle and mode 2 either one;
        // any other mode never hits.
        when (getStyleMode()) {
            0 -> {
                // The outline is rebuilt at sizeScale times zoom, because bodySize, gapSize and
                // the stroke width are kept unscaled.
                val scale = sizeScale * zoom
                val width = w * scale
                val height = h * scale
                val innerW = width * 0.8f
                val innerH = 0.8f * height
                // Points well inside the frame do not hit the outline.
                if (RectF(innerW * -0.5f, innerH * -0.5f, innerW * 0.5f, innerH * 0.5f).contains(local.x, local.y)) {
                    return false
                }
                val outline = ArrayList<PointF>()
                buildOutline(
                    outline,
                    width,
                    height,
                    gapSize.width * scale,
                    config.stroke.width * scale,
                    -0.5f * width,
                    -0.5f * height
                )
                return ShapeFactory.isPointNearPolyline(outline, local, threshold, true)
            }

            2 -> {
                return if (hitInnerArea(local)) {
                    true
                } else {
                    val scale = sizeScale * zoom
                    val width = w * scale
                    val height = h * scale
                    val outline = ArrayList<PointF>()
                    buildOutline(
                        outline,
                        width,
                        height,
                        gapSize.width * scale,
                        config.stroke.width * scale,
                        -0.5f * width,
                        -0.5f * height
                    )
                    ShapeFactory.isPointNearPolyline(outline, local, threshold, true)
                }
            }

            1 -> {
                return hitInnerArea(local)
            }
        }

        return false
    }

    /**
     * For a 48 by 12 body, stroke 3 and gap 12, the inset is 3 + 2.4 = 5.4. At scale 1 that gives
     * half sizes of 26.7 and 8.7.
     */
    fun hitInnerArea(local: PointF): Boolean {
        val scale = sizeScale * zoom
        val inset = config.stroke.width + 0.2f * gapSize.width
        val halfW = 0.5f * scale * (inset + bodySize.width)
        val halfH = 0.5f * scale * (inset + bodySize.height)
        val rect = RectF(-halfW, -halfH, halfW, halfH)
        return rect.contains(local.x, local.y)
    }

    class CrossIcon(size: Int) : BaseIconDrawable(size) {
        val pathCache = lazy { Path() }

        val path: Path
            get() = pathCache.value

        /**
         * For size 100 the stroke is 4 and the open path runs through (15,85), (15,55), (39,55),
         * (39,15), (15,15), (15,39), (55,39), (55,15) and (85,15). This draws the left and top
         * edges joined by a top-left corner mark.
         */
        override fun updatePath() {
            val stroke = size * 0.04f
            path.reset()
            val x = size * 0.15f
            val y = 0.15f * size
            val innerEdge = 0.2f * size + stroke
            val innerHalf = size * 0.12f + innerEdge + stroke

            path.moveTo(x, size * 0.85f)
            path.lineTo(x, y + innerHalf)
            path.lineTo(x + innerEdge, y + innerHalf)
            path.lineTo(x + innerEdge, y)
            path.lineTo(x, y)
            path.lineTo(x, innerEdge + y)
            path.lineTo(x + innerHalf, innerEdge + y)
            path.lineTo(x + innerHalf, y)
            path.lineTo(size * 0.85f, y)
            // strokePaint must already exist, since the non-null assertion throws otherwise;
            // drawIcon strokes with the width set here.
            strokePaint!!.strokeWidth = stroke
        }

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(path, strokePaint!!)
        }
    }
}
