/*
 * Draws one of two shapes, chosen by selected, which is fixed at construction. When selected, a
 * rotated gear is painted under a bubble outline; otherwise a two-contour shape is filled with a
 * shadowed paint. buildPaths builds only the paths the current mode draws, and drawContent reads
 * the widths and offsets it stores.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.recyclerview.widget.o_2
import app.paint.PaintUtils
import geometry.CurveMath
import app.paint.PathCurves
import app.dialog.ShapePaths
import util.MathUtils

class ToggleIcon(val selected: Boolean): BaseIconDrawable() {
    var outlineWidth = 0f
    var innerStrokeWidth = 0f
    var offsetX2 = 0f
    var offsetY2 = 0f

    val outerPath = Path()
    val innerPath = Path()

    /**
     * Only the unselected mode gets a black shadow on its fill paint; initPaints is empty, so this
     * file sets no other styling on that fill.
     */
    init {
        if (!selected) {
            releasePaints()
            PaintUtils.setShadowLayer(fillPaint!!,
                    1f, 1f, 1f, 0xFF000000L)
        }
    }

    override fun drawContent(canvas: Canvas) {
        // Both paths share the two paints, so colours and stroke widths are reset before each
        // path. After drawing, the paints keep the bubble outline's settings.
        if (selected) {
            PaintUtils.setColor(fillPaint!!, 0xFFF2C600L)
            PaintUtils.setColor(strokePaint!!, 0xFFFFFFFFL)
            strokePaint!!.strokeWidth = innerStrokeWidth
            canvas.save()
            canvas.translate(offsetX2, offsetY2)
            canvas.rotate(-10f, centerX, centerY)
            canvas.drawPath(innerPath, fillPaint!!)
            PathCurves
                    .drawPathAndRestore(strokePaint, canvas, innerPath, strokePaint)

            PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
            PaintUtils.setColor(strokePaint!!, 0xFFAABBCCL)
            strokePaint!!.strokeWidth = outlineWidth
            // The bubble is drawn after the gear, so it covers any part of the gear that overlaps
            // it.
            canvas.drawPath(outerPath, fillPaint!!)
            canvas.drawPath(outerPath, strokePaint!!)

        } else {
            canvas.drawPath(outerPath, fillPaint!!)
        }
    }

    override fun buildPaths() {
        if (selected) {
            // At size 100 the bubble is built 85 wide, moved down 25, and given an outline width
            // of 3.4. The gear is built 70 wide at (15, 15) with a 1.4 stroke, then drawn shifted
            // by (15, -13) and turned -10 degrees about the centre.
            val iconSize = size * 0.85f
            outerPath.reset()
            ShapePaths.makeBubbleOutlinePath(outerPath, iconSize)
            outerPath.offset(0f, size * 0.25f)
            outlineWidth = iconSize * 0.04f

            val w = MathUtils.roundToInt(size * 0.7f)
            innerPath.reset()
            innerPath.run {
                ShapePaths.makeGearPath(this, w.toFloat())
                offset(size * 0.15f, size * 0.15f)
            }
            innerStrokeWidth = w * 0.02f
            offsetX2 = size * 0.15f
            offsetY2 = size * -0.13f

        } else {
            // The unselected shape has two contours: the first starts at the bottom left, rises to
            // cornerY and is closed; the second starts at (topX, topY).
            outerPath.reset()
            val bottomY = size * 0.9f
            outerPath.moveTo(size * 0.14f, bottomY)
            val cornerY = size * 0.77f
            outerPath.quadTo(size * 0.055f, size * 0.855f,
                    size * 0.064f, cornerY)

            val bandAnchor = PathCurves.curveAnchor(size, 0.645f, outerPath,
                    size * 0.07f, size * 0.685f, size * 0.185f, size, 0.235f)

            val cuttingCurveY1 = size * 0.475f

            val cuttingAnchorLeft = CurveMath.cubicPoint(size, 0.37f, outerPath,
                    bandAnchor, cuttingCurveY1, cuttingCurveY1, size, 0.455f)

            val cuttingAnchor2 = PathCurves.curveAnchor(size, 0.585f, outerPath,
                    cuttingAnchorLeft, cuttingCurveY1, size * 0.54f, size, 0.72f)

            val notchAnchor = PathCurves.curveAnchor(size, 0.73f, outerPath,
                    cuttingAnchor2, size * 0.53f, size * 0.725f, size, 0.795f)

            outerPath.quadTo(notchAnchor,
                    PathCurves.curveAnchor(size, 0.815f, outerPath,
                            notchAnchor, size * 0.755f, notchAnchor, size, 0.87f),
                    size * 0.71f, bottomY)
            outerPath.close()

            val topX = size * 0.6f
            val topY = size * 0.1f
            outerPath.moveTo(topX, topY)

            val lowerAnchorBottom = PathCurves.curveAnchor(size, 0.45f, outerPath,
                    size * 0.4f, size * 0.205f, size * 0.415f, size, 0.48f)

            val cuttingX = size * 0.55f

            // cuttingAnchorLeft from the first contour is reused here, and cornerY and
            // cuttingCurveY1 feed the final call, so changing those values moves both contours.
            val cuttingAnchor3 = PathCurves.curveAnchor(size, 0.545f, outerPath,
                    lowerAnchorBottom, cuttingAnchorLeft, cuttingX, size, 0.7f)

            val notchAnchor2 = PathCurves.curveAnchor(size, 0.665f, outerPath,
                    cuttingAnchor3, size * 0.515f, size * 0.75f, size, 0.88f)

            o_2.d(size, 0.305f, outerPath,
                    CurveMath.cubicPoint(size, 0.625f, outerPath,
                            cornerY,
                            CurveMath.cubicPoint(size, 0.955f, outerPath,
                                    notchAnchor2, size * 0.655f,
                                    cuttingX, size, 0.61f),
                            cuttingCurveY1, size, 0.47f),
                    topX, topY)
        }
    }

    /**
     * Both modes use the same bounds: full width, with a 5% inset at top and bottom.
     */
    override fun computeBounds() {
        val dst = scratchRect
        dst.set(0f, size * 0.05f, size, size * 0.95f)
    }

    override fun initPaints() {
    }
}
