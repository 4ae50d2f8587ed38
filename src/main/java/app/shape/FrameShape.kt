/*
 * Draws a handle shape as two vertical bars, the left and right sides of a box, and provides a
 * small icon with the same two bars. The init block sets colors and thickness and then builds the
 * path. updatePath draws the bars from bodySize and then calls computeMargin, which rebuilds
 * clipPath as a rectangle enlarged by a margin taken from handle size and stroke width. Hit
 * testing maps the touch into local coordinates and, depending on resizeMode, checks the two side
 * lines, the box center or an outset rectangle. setThickness rebuilds the clip margin so it
 * follows the stroke width.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.crop2.ToolHandler
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

class FrameShape(
    size: IntSize,
    density: Float,
    keylineScale: Float,
    translation: PointF,
) : HandleShape(size, density, keylineScale, translation) {

    /**
     * Both strokes sit at 10% and 90% of the icon width and span the middle half of its height,
     * with stroke width 4% of size; a 100 px icon gets 4 px lines from (10,25) to (10,75) and from
     * (90,25) to (90,75).
     */
    class FrameIcon(size: Int) : BaseIconDrawable(size) {
        val path by lazy { Path() }

        override fun updatePath() {
            path.reset()
            path.moveTo(size * 0.1f, size * 0.25f)
            path.lineTo(size * 0.1f, size * 0.75f)
            path.moveTo(size * 0.9f, size * 0.25f)
            path.lineTo(size * 0.9f, size * 0.75f)
            strokePaint!!.strokeWidth = size * 0.04f
        }

        override fun drawIcon(canvas: Canvas) {
            canvas.drawPath(path, strokePaint!!)
        }

        override fun getPaintTypes(): IntArray {
            return intArrayOf(2)
        }
    }

    /**
     * super.setThickness skips this class's override, so computeMargin does not run here; it runs
     * once, inside updatePath at the end, after the stroke settings above are applied.
     */
    init {
        setFillMode(0)
        paintConfig.color = Color.BLACK
        paintStyle.color = Color.WHITE
        paintStyle.alpha = 80
        super.setThickness(40)

        updatePath()
    }

    /**
     * The body is twice as wide as it is tall: with frameSize 200, baseThickness is 20, so
     * bodySize is 40 x 20 and handleSize is 20 x 20.
     */
    override fun updateSizes() {
        val baseThickness = frameSize * 0.1f
        bodySize.width = 2 * baseThickness
        bodySize.height = baseThickness
        handleSize.width = baseThickness
        handleSize.height = baseThickness
    }

    override fun getSizeRatio(): Float = 0.1f

    val hasStroke: Boolean get() = false

    override fun updatePath() {
        val halfWidth = bodySize.width * 0.5f
        val halfHeight = bodySize.height * 0.5f
        // The path is centered on the origin; for a 40 x 20 body the bars run from (-20,-10) to
        // (-20,10) and from (20,-10) to (20,10).
        val left = -halfWidth * 1f + 0f
        val top = -halfHeight * 1f + 0f
        val right = halfWidth + 0f
        val bottom = halfHeight + 0f

        // Two vertical bars: the left and the right side of the frame
        mainPath = mainPath ?: Path()
        mainPath?.reset()
        mainPath?.moveTo(left, top)
        mainPath?.lineTo(left, bottom)
        mainPath?.moveTo(right, top)
        mainPath?.lineTo(right, bottom)

        // The clip rectangle reads bodySize, handleSize and stroke width, so it is rebuilt after
        // every path rebuild.
        computeMargin()
    }

    /**
     * Fill modes are offered in this order; mode 4 is not among them for this shape.
     */
    override fun setDrawOrder() {
        fillModeOptions.clear()
        fillModeOptions.add(1)
        fillModeOptions.add(2)
        fillModeOptions.add(3)
        fillModeOptions.add(5)
        fillModeOptions.add(0)
    }

    override fun setSecondaryOrder() {
        resizeModeOptions.clear()
        resizeModeOptions.add(0)
        resizeModeOptions.add(2)
    }

    /**
     * The margin is 20% of the handle width plus the stroke width, split evenly between both
     * sides; with handle 20 and stroke 4 the margin is 8, so a 40 x 20 body gets a clip rect from
     * (-24,-14) to (24,14).
     */
    fun computeMargin() {
        val margin = handleSize.width * 0.2f + paintConfig.stroke.width
        val halfWidth = (bodySize.width + margin) * 0.5f
        val halfHeight = (bodySize.height + margin) * 0.5f

        val left = -halfWidth * 1f
        val top = -halfHeight * 1f
        val right = halfWidth * 1f
        val bottom = halfHeight * 1f

        clipPath = clipPath ?: Path()
        clipPath?.reset()
        clipPath?.moveTo(left, top)
        clipPath?.lineTo(right, top)
        clipPath?.lineTo(right, bottom)
        clipPath?.lineTo(left, bottom)
        clipPath?.close()
    }

    override fun isInsideBody(point: PointF, threshold: Float): Boolean {
        val local = mapPointToLocal(point)
        val box = getBounds()

        // Only resizeMode 0 and 2 are handled; any other mode never counts as a body hit.
        return when (resizeMode) {
            0 -> {
                // Touches in the central area of the box do not hit the frame
                val innerWidth = box.width() * 0.1f
                val innerHeight = box.height() * 0.1f
                // The inner rect is the box shrunk by 10% on every side, so for a 100 x 50 box it
                // spans x 10..90 and y 5..45; only touches outside it are tested against the side
                // lines.
                if (RectF(
                        box.left + innerWidth,
                        box.top + innerHeight,
                        box.right - innerWidth,
                        box.bottom - innerHeight,
                    )
                        .contains(local.x, local.y)
                ) {
                    false
                } else {
                    val boxLeft = box.left
                    val boxRight = box.right
                    ShapeFactory.isPointOnLine(
                        boxLeft,
                        box.top,
                        boxLeft,
                        box.bottom,
                        local.x,
                        local.y,
                        threshold,
                    ) ||
                        ShapeFactory.isPointOnLine(
                            boxRight,
                            box.top,
                            boxRight,
                            box.bottom,
                            local.x,
                            local.y,
                            threshold,
                        )
                }
            }

            2 -> {
                val margin = handleSize.width * 0.2f + paintConfig.stroke.width
                // Half the clip margin is multiplied by renderScale and drawScale and then pads
                // the bounds on every side; a touch anywhere in that enlarged box, or on either
                // side line, is a hit.
                val outset = renderScale * drawScale * margin * 0.5f
                RectF(
                    box.left - outset,
                    box.top - outset,
                    box.right + outset,
                    box.bottom + outset,
                )
                    .contains(local.x, local.y) ||
                    ShapeFactory.isPointOnLine(
                        box.left,
                        box.top,
                        box.left,
                        box.bottom,
                        local.x,
                        local.y,
                        threshold,
                    ) ||
                    ShapeFactory.isPointOnLine(
                        box.right,
                        box.top,
                        box.right,
                        box.bottom,
                        local.x,
                        local.y,
                        threshold,
                    )
            }

            else -> false
        }
    }

    /**
     * In resizeMode 0 a touch hits when it lies on either side line or close to the box center;
     * every other mode falls back to isInsideBody.
     */
    override fun isTouchHit(point: PointF, threshold: Float): Boolean {
        if (resizeMode == 0) {
            val local = mapPointToLocal(point)
            val box = getBounds()
            val boxLeft = box.left
            val boxRight = box.right
            if (ShapeFactory.isPointOnLine(
                    boxLeft,
                    box.top,
                    boxLeft,
                    box.bottom,
                    local.x,
                    local.y,
                    threshold,
                ) ||
                ShapeFactory.isPointOnLine(
                    boxRight,
                    box.top,
                    boxRight,
                    box.bottom,
                    local.x,
                    local.y,
                    threshold,
                )
            ) {
                return true
            }
            // Squared distance from the box center
            val dx = local.x - box.centerX()
            val dy = local.y - box.centerY()
            // threshold is already a squared distance (isPointOnLine above takes it so too), so the
            // centre hit radius is the touch radius it was made from.
            return dy * dy + dx * dx < threshold
        }
        return isInsideBody(point, threshold)
    }

    /**
     * Marks the box center, the same point that isTouchHit accepts as a hit in resizeMode 0.
     */
    override fun drawExtra(canvas: Canvas, box: RectF, toolHandler: ToolHandler) {
        val centerX = box.centerX()
        val centerY = box.centerY()
        toolHandler.drawPointMarker(canvas, centerX, centerY)
    }

    /**
     * computeMargin reads the stroke width, so the clip rect is rebuilt after the parent applies
     * the new thickness.
     */
    override fun setThickness(thickness: Int) {
        super.setThickness(thickness)
        computeMargin()
    }

    override fun canResize(): Boolean {
        return false
    }
}
