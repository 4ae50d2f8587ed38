/*
 * Draws an arrow-style handle shape made of several parts around a body rectangle: two open corner
 * polylines (a thin one and a thick one), two filled triangular heads at opposite corners, and an
 * enclosing box path. updateSizes derives bodySize and markSize from baseSize, and rebuildPath
 * turns those sizes, the stroke width and the shape level into every path. setShapeLevel and
 * setThickness call rebuildPath after changing their settings. drawOutline paints the heads filled
 * and the two polylines at different stroke widths, and isInsideBody hit-tests against the same
 * geometry by recomputing it in scaled local space. The companion's computePoints supplies the
 * corner points to both methods, and the nested ChevronShape draws the same corner layout at fixed
 * fractions of an icon size.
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
import app.sticker.BaseShape.DashEffect

class ArrowShape(size: IntSize, x: Float, y: Float, anchor: PointF) :
    HandleShape(size, x, y, anchor) {

    /**
     * Holds the two filled head triangles; rebuildPath resets and refills it on every call.
     */
    val headPath: Path by lazy { Path() }

    private val shaftPath: Path by lazy { Path() }
    /**
     * thinPath and boxPath delegate to the inherited mainPath and innerPath, so assigning them
     * replaces those base properties; rebuildPath creates each one the first time it runs.
     */
    private var thinPath: Path? by this::mainPath
    private var boxPath: Path? by this::innerPath
    /**
     * Aliases of the inherited handles and secondaryOrder lists, filled by the two order methods
     * below.
     */
    private val vectorStepValues get() = handles
    private val alphaIndices get() = secondaryOrder

    init {
        // setShapeLevel rebuilds the paths, so they exist before any drawing; setThickness then
        // rebuilds them again with the final stroke width.
        setShapeLevel(0)
        paintConfig.color = Color.BLACK
        fillConfig.color = Color.WHITE
        fillConfig.alpha = 80
        setThickness(40)
    }

    public override fun updateSizes() {
        // Example: baseSize 200 gives value 20, a body of 80×20 and marks of 20×20.
        val value = baseSize * 0.1f
        bodySize.width = value * 4
        bodySize.height = value
        markSize.width = value
        markSize.height = value
        dashEffect = DashEffect(value).apply {
            setLevel(30)
        }
    }

    public override fun setDrawOrder() {
        // The list is cleared first so repeated calls don't append duplicates; index 0 is placed
        // last after 1 through 5.
        vectorStepValues.clear()
        vectorStepValues.add(1)
        vectorStepValues.add(2)
        vectorStepValues.add(3)
        vectorStepValues.add(4)
        vectorStepValues.add(5)
        vectorStepValues.add(0)
    }

    public override fun setSecondaryOrder() {
        alphaIndices.clear()
        alphaIndices.add(0)
        alphaIndices.add(2)
    }

    public override fun getSizeRatio(): Float {
        return 0.1f
    }

    val arrowOffset: Float
        get() {
            // Example: level 0 and strokeWidth 10 give 0 + 26 = 26.
            val strokeWidth = paintConfig.style.strokeWidth * 2.6f
            return shapeConfig.level * 2 + strokeWidth
        }

    public override fun rebuildPath() {
        val value = markSize.height
        val sw = paintConfig.style.strokeWidth
        val thin = ArrayList<PointF>()
        val thick = ArrayList<PointF>()
        val arrowShape = this
        val left = bodySize.width * -0.5f
        val top = bodySize.height * -0.5f
        // computePoints pushes the outer corner lines out from the body by this amount.
        val tip = arrowShape.arrowOffset * 0.5f
        val length = value * 0.24f + sw
        val thinDepth = sw * 1.6f * 0.5f
        val thickDepth = value * 0.06f * 2
        // The indent is the sum of the three depths. Example with value 20 and sw 10: length 4.8 +
        // 10 = 14.8, thinDepth 8, thickDepth 2.4, so indent 25.2.
        ArrowGeometry.computePoints(
            thin,
            thick,
            bodySize.width,
            bodySize.height,
            tip,
            thickDepth + thinDepth + length,
            left,
            top
        )
        val path = (thinPath ?: Path().also {
            thinPath = it
        })
        path.reset()
        val thinSize = thin.size
        for (i in 0 until thinSize) {
            val pointF = thin[i]
            // Points 0–2 and 3–5 are separate three-point corners; starting a new subpath at 3
            // stops a line from joining the two corners.
            if (i == 0 || i == 3) {
                path.moveTo(pointF.x, pointF.y)
            } else {
                path.lineTo(pointF.x, pointF.y)
            }
        }
        val shaft = shaftPath
        shaft.reset()
        val thickSize = thick.size
        for (i2 in 0 until thickSize) {
            val pointF2 = thick[i2]
            if (i2 == 0 || i2 == 3) {
                shaft.moveTo(pointF2.x, pointF2.y)
            } else {
                shaft.lineTo(pointF2.x, pointF2.y)
            }
        }
        // Each head is inset from its corner by arrowDepth + arrowWidth. Only the vertical
        // position also adds arrowOffset.
        val arrowDepth = value * 0.06f
        val arrowLength = (value * 0.24f + paintConfig.style.strokeWidth)
        val arrowWidth = paintConfig.style.strokeWidth * 1.6f * 0.5f
        val x = bodySize.width * 0.5f - arrowDepth - arrowWidth
        val y = (arrowOffset + bodySize.height) * 0.5f - arrowDepth - arrowWidth
        val cx = -x
        val cy = -y
        val endX = x + 0f
        val topY = 0f + y
        val headPath = headPath
        headPath.reset()
        // This right triangle has its corner at (endX, topY) and two legs of arrowLength going up
        // and left; the second triangle mirrors it through the origin using cx and cy.
        headPath.moveTo(endX, topY - arrowLength)
        headPath.lineTo(endX, topY)
        headPath.lineTo(endX - arrowLength, topY)
        headPath.close()
        headPath.moveTo(cx, cy + arrowLength)
        headPath.lineTo(cx, cy)
        headPath.lineTo(cx + arrowLength, cy)
        headPath.close()
        val path2 = (boxPath ?: Path().also {
            boxPath = it
        })
        path2.reset()
        // The box is the body grown by boxOffset on every side. At scale 1 it matches the
        // rectangle that isInsideBody tests in mode 2.
        val boxOffset =
            (markSize.width * 0.2f + (arrowOffset + paintConfig.style.strokeWidth)) * 0.5f
        val boxLeft = -bodySize.width * 0.5f - boxOffset
        val boxTop = -bodySize.height * 0.5f - boxOffset
        val right = bodySize.width * 0.5f + boxOffset
        val bottom = bodySize.height * 0.5f + boxOffset
        path2.moveTo(boxLeft, boxTop)
        path2.lineTo(right, boxTop)
        path2.lineTo(right, bottom)
        path2.lineTo(boxLeft, bottom)
        path2.close()
    }

    public override fun drawOutline(canvas: Canvas, copyPaints: Boolean) {
        // With copyPaints the color and width changes below go to copies; without it the shared
        // paints are left holding the last width, 1.6 × strokeWidth.
        val fillPaint = fillPaint.let { paint ->
            if (copyPaints) Paint(paint) else paint
        }
        val strokePaint = strokePaint.let { paint ->
            if (copyPaints) Paint(paint) else paint
        }
        fillPaint.color = paintConfig.color
        strokePaint.color = paintConfig.color
        canvas.drawPath(headPath, fillPaint)
        strokePaint.strokeWidth = paintConfig.style.strokeWidth
        // The non-null assertion depends on rebuildPath having run, which the init block
        // guarantees.
        canvas.drawPath(thinPath!!, strokePaint)
        // The shaft is drawn 1.6× wider, the same factor that rebuildPath uses for thinDepth when
        // it sizes the corners.
        strokePaint.strokeWidth = paintConfig.style.strokeWidth * 1.6f
        canvas.drawPath(shaftPath, strokePaint)
    }

    public override fun isFillable(): Boolean =
        true

    public val isOutlineOnly: Boolean
        get() = false

    public val isClosedPath: Boolean
        get() = false

    public override fun setShapeLevel(level: Int) {
        super.setShapeLevel(level)
        rebuildPath()
    }

    public override fun setThickness(level: Int) {
        super.setThickness(level)
        rebuildPath()
    }

    public override fun isInsideBody(point: PointF, tolerance: Float): Boolean {
        // The point is taken into shape-local space and un-mirrored, so the tests below can assume
        // an unflipped, centered body.
        val local = toLocalPoint(point)
        local.x *= if (flipX) -1 else 1
        local.y *= if (flipY) -1 else 1
        val mode = getStyleMode()
        // Mode 0 tests against the corner polylines and mode 2 against the enclosing box; every
        // other mode never counts as a hit.
        if (mode != 0) {
            if (mode != 2) {
                return false
            } else {
                // The product of both scale factors is applied to both axes alike.
                val scale = scaleX * scaleY
                val thickness = (arrowOffset + paintConfig.style.strokeWidth)
                val arrowDepth = markSize.width * 0.2f + thickness
                val halfWidth = (bodySize.width + arrowDepth) * scale * 0.5f
                val halfHeight = (bodySize.height + arrowDepth) * scale * 0.5f
                val box =
                    RectF(-halfWidth, -halfHeight, halfWidth, halfHeight)
                return box.contains(local.x, local.y)
            }
        } else {
            val scale = scaleX * scaleY
            val width = bodySize.width * scale
            val height = bodySize.height * scale
            // Points inside the central 80% of the body are rejected, so only the region near the
            // corner strokes registers a hit.
            val inner =
                RectF(-width * 0.4f, -height * 0.4f, width * 0.4f, height * 0.4f)
            if (inner.contains(local.x, local.y)) {
                return false
            } else {
                val arrowLength = markSize.height
                val outset = paintConfig.style.strokeWidth
                val thin = ArrayList<PointF>()
                val thick = ArrayList<PointF>()
                val arrowShape = this
                val left = width * -0.5f
                val top = height * -0.5f
                // This repeats rebuildPath's geometry in scaled units: tip and indent are
                // multiplied by scale, and width and height are already scaled.
                val tip = arrowShape.arrowOffset * 0.5f * scale
                val length = arrowLength * 0.24f + outset
                val thickDepth = arrowLength * 0.06f * 2
                ArrowGeometry.computePoints(
                    thin,
                    thick,
                    width,
                    height,
                    tip,
                    (thickDepth + outset * 1.6f * 0.5f + length) * scale,
                    left,
                    top
                )
                // With six points there are five segments. Segment 2, which joins point 2 to point
                // 3, is skipped because it only bridges the two separate corners.
                val segmentCount = thin.size - 1
                for (i in 0 until segmentCount) {
                    val toSkip = 2
                    if (i != toSkip) {
                        val p = thin[i]
                        val next = thin[i + 1]
                        if (ShapeFactory.isPointNearSegment(
                                p.x,
                                p.y,
                                next.x,
                                next.y,
                                local.x,
                                local.y,
                                tolerance
                            )
                        ) {
                            return true
                        }
                        // The thick list is tested at the same index. The first segment within
                        // tolerance returns true.
                        val q = thick[i]
                        val nextThick = thick[i + 1]
                        if (ShapeFactory.isPointNearSegment(
                                q.x,
                                q.y,
                                nextThick.x,
                                nextThick.y,
                                local.x,
                                local.y,
                                tolerance
                            )
                        ) {
                            return true
                        }
                    }
                }
                return false
            }
        }
    }

    companion object ArrowGeometry {

        // Fills the corner polylines of the thin and the thick stroke around the body rectangle.
        fun computePoints(
            thin: ArrayList<PointF>,
            thick: ArrayList<PointF>,
            width: Float,
            height: Float,
            tip: Float,
            indent: Float,
            originX: Float,
            originY: Float
        ) {
            // The outer edges sit tip beyond the body rectangle on each side.
            val left = originX + 0f
            val right = left + width
            val top = 0f + originY
            val bottom = top + height
            val outerLeft = left - tip
            val outerRight = right + tip
            val outerTop = top - tip
            val outerBottom = tip + bottom
            // Each corner leg spans 70% of the body's width or height.
            val inset = width * 0.7f
            val insetY = height * 0.7f
            val startX = outerRight - inset
            // The start of the thin top leg is clamped so it never comes closer than indent to the
            // left edge. Example: left -40, width 80, tip 13, indent 25.2 give startX 53 − 56 = −3
            // and a minimum of −14.8, so −3 is kept.
            val minStartX = left + indent
            // The thin points trace two corners: top-right running down the right side, and
            // bottom-left running up the left side.
            thin.add(PointF(if (startX < minStartX) minStartX else startX, top))
            thin.add(PointF(outerRight, top))
            thin.add(PointF(outerRight, outerBottom))
            val endX = inset + outerLeft
            val maxEndX = right - indent
            thin.add(PointF(if (endX > maxEndX) maxEndX else endX, bottom))
            thin.add(PointF(outerLeft, bottom))
            thin.add(PointF(outerLeft, outerTop))
            // The thick points trace the other two corners, top-left and bottom-right. Their legs
            // aren't clamped.
            thick.add(PointF(left, outerTop + insetY))
            thick.add(PointF(left, outerTop))
            thick.add(PointF(outerRight, outerTop))
            thick.add(PointF(right, outerBottom - insetY))
            thick.add(PointF(right, outerBottom))
            thick.add(PointF(outerLeft, outerBottom))
        }
    }

    /**
     * Draws the same corner-and-head layout as a fixed icon. updatePath has to fill the paths
     * before drawIcon, otherwise it draws empty paths.
     */
    class ChevronShape(id: Int) : BaseIconDrawable(id) {

        val topPath by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Path() }
        val bottomPath by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Path() }
        val bodyPath by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Path() }
        var outlineWidth = 0f
        var thickOutlineWidth = 0f

        override fun drawIcon(canvas: Canvas) {
            // The paints are asserted non-null and come from the base drawable. The stroke width
            // is set before each path is drawn because both paths share one paint.
            canvas.drawPath(bodyPath, fillPaint!!)
            strokePaint!!.strokeWidth = thickOutlineWidth
            canvas.drawPath(topPath, strokePaint!!)
            strokePaint!!.strokeWidth = outlineWidth
            canvas.drawPath(bottomPath, strokePaint!!)
        }

        override fun updatePath() {
            val left = size * 0.14f
            val top = size * 0.27f
            val right = size * 0.86f
            val bottom = size * 0.73f
            val outerLeft = size * 0.07f
            val outerTop = size * 0.2f
            val outerRight = size * 0.93f
            val outerBottom = size * 0.8f
            // The legs are 70% of the inner extents, matching the inset factor in computePoints.
            val tapX = (right - left) * 0.7f
            val tapY = (bottom - top) * 0.7f
            val topPath = topPath
            topPath.reset()
            // topPath uses the thick-corner layout and is drawn with the thicker width.
            topPath.moveTo(right, outerBottom - tapY)
            topPath.lineTo(right, outerBottom)
            topPath.lineTo(outerLeft, outerBottom)
            topPath.moveTo(left, outerTop + tapY)
            topPath.lineTo(left, outerTop)
            topPath.lineTo(outerRight, outerTop)
            val bottomPath = bottomPath
            bottomPath.reset()
            // bottomPath uses the thin-corner layout and is drawn with the thinner width.
            bottomPath.moveTo(outerRight - tapX, top)
            bottomPath.lineTo(outerRight, top)
            bottomPath.lineTo(outerRight, outerBottom)
            bottomPath.moveTo(outerLeft + tapX, bottom)
            bottomPath.lineTo(outerLeft, bottom)
            bottomPath.lineTo(outerLeft, outerTop)
            // The thick outline is 1.6× the thin one, the same ratio that ArrowShape uses.
            outlineWidth = size * 0.025f
            thickOutlineWidth = outlineWidth * 1.6f
            // Example: size 100 gives outline 2.5, thick outline 4, and an inset of 2 + 4 = 6.
            val inset = thickOutlineWidth * 0.5f + size * 0.04f
            val insetLeft = left + inset
            val insetTop = outerTop + inset
            val insetRight = right - inset
            val insetBottom = outerBottom - inset
            val leg = size * 0.1f
            val bodyPath = bodyPath
            bodyPath.reset()
            // These are the filled head triangles, each with legs of 10% of size, set inside the
            // bottom-right and top-left corners.
            bodyPath.moveTo(insetRight, insetBottom - leg)
            bodyPath.lineTo(insetRight, insetBottom)
            bodyPath.lineTo(insetRight - leg, insetBottom)
            bodyPath.close()
            bodyPath.moveTo(insetLeft, insetTop + leg)
            bodyPath.lineTo(insetLeft, insetTop)
            bodyPath.lineTo(insetLeft + leg, insetTop)
            bodyPath.close()
        }
    }
}
