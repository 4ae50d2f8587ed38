/*
 * Draws a top shape, three tilted drops and a canopy shape below them, in one of two styles picked
 * by colored. buildPaths builds every path, the drop positions and the widths from size;
 * drawContent only reads them. drawContent therefore needs a prior buildPaths, since otherwise
 * reading mRaindropPosArray throws. The colored style fills and strokes each part with changing
 * colours, while the plain style strokes the top outline, fills the rest, and carries the shadow
 * layers set at construction.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import app.dialog.ShapePaths
import app.math.CurveMath
import app.paint.PathCurves
import app.paint.PaintUtils

class RainIcon(private val colored: Boolean) : BaseIconDrawable() {
    private val mainPath = Path()
    private val dropPath = Path()
    private val canopyPath = Path()
    private var dropSize = 0f
    private var pivotX = 0f
    private var pivotY = 0f
    private var outerStrokeWidth = 0f
    private var innerStrokeWidth = 0f
    private var bottomStrokeWidth = 0f
    private lateinit var mRaindropPosArray: Array<PointF>

    init {
        // Shadow layers are added only for the plain style, once per instance, on both shared
        // paints.
        if (!colored) {
            PaintUtils.setShadowLayer(strokePaint!!, 1f, 1f, 1f, 4278190080L)
            PaintUtils.setShadowLayer(fillPaint!!, 1f, 1f, 1f, 4278190080L)
        }
    }

    override fun initPaints() = Unit

    override fun buildPaths() {
        mainPath.reset()
        if (colored) {
            ShapePaths.addCloud(mainPath, size)
        } else {
            // The plain outline is traced by hand: it starts at (0.3, 0.75) of size and runs left
            // along the base. It then curves up and over through the helper calls and ends at
            // (0.6, 0.75) without closing, leaving an opening in the base between 0.3 and 0.6 of
            // size.
            val s = size
            val baseY = s * 0.75f
            mainPath.moveTo(s * 0.3f, baseY)
            mainPath.lineTo(0.165f * s, baseY)
            val s60 = s * 0.6f
            mainPath.quadTo(0.065f * s, s * 0.7f, 0.075f * s, s60)
            val leftX = PathCurves.quadStep(s, 0.45f, mainPath, s * 0.085f, s * 0.5f, s * 0.215f, s, 0.275f)
            val s25 = s * 0.25f
            val rightX = PathCurves.quadStep(
                s, 0.55f, mainPath,
                PathCurves.quadStep(
                    s, 0.38f, mainPath,
                    CurveMath.quadStep(s, 0.435f, mainPath, leftX, s25, s25, s, 0.535f),
                    s25, s * 0.635f, s, 0.845f
                ),
                s * 0.32f, s * 0.855f, s, 0.935f
            )
            mainPath.quadTo(
                rightX,
                PathCurves.quadStep(s, 0.65f, mainPath, rightX, s * 0.58f, rightX, s, 0.72f),
                s * 0.835f,
                baseY
            )
            mainPath.lineTo(s60, baseY)
            // Only the plain style sets the stroke width here; the colored style sets it per layer
            // in drawContent.
            strokePaint!!.strokeWidth = size * 0.04f
        }
        // Both styles lift the top shape by 0.19 of size, 19 pixels at size 100.
        mainPath.offset(0f, -size * 0.19f)

        canopyPath.reset()
        ShapePaths.addCanopy(canopyPath, size * 0.7f)
        canopyPath.offset(0.07f * size, size * 0.3f)
        dropSize = size * 0.3f
        // The pivot is the centre of the drop's square, 0.15 of size, so each drop tilts 20° in
        // place after being moved to its position.
        pivotX = dropSize * 0.5f
        pivotY = pivotX
        dropPath.reset()
        ShapePaths.addRaindrop(dropPath, dropSize)

        // Exactly three positions, matching repeat(3) in drawContent; at size 100 they are (6,
        // 55), (47, 66) and (68, 55).
        mRaindropPosArray = arrayOf(
            PointF(0.06f * size, size * 0.55f),
            PointF(0.47f * size, size * 0.66f),
            PointF(0.68f * size, size * 0.55f)
        )
        outerStrokeWidth = 0.03f * size
        innerStrokeWidth = outerStrokeWidth
        bottomStrokeWidth = size * 0.02f
    }

    override fun drawContent(canvas: Canvas) {
        if (colored) {
            // Each layer sets its own colours and widths because all parts share fillPaint and
            // strokePaint. The drawing order puts the drops over the top shape and the canopy over
            // both.
            PaintUtils.setColor(fillPaint!!, 4281545523L)
            PaintUtils.setColor(strokePaint!!, 4289379276L)
            strokePaint!!.strokeWidth = outerStrokeWidth
            canvas.drawPath(mainPath, fillPaint!!)
            canvas.drawPath(mainPath, strokePaint!!)
            PaintUtils.setColor(fillPaint!!, 4294967295L)
            strokePaint!!.strokeWidth = innerStrokeWidth
            repeat(3) { i ->
                canvas.save()
                val point = mRaindropPosArray[i]
                canvas.translate(point.x, point.y)
                canvas.rotate(20f, pivotX, pivotY)
                canvas.drawPath(dropPath, fillPaint!!)
                canvas.drawPath(dropPath, strokePaint!!)
                canvas.restore()
            }
            PaintUtils.setColor(fillPaint!!, 4294100480L)
            PaintUtils.setColor(strokePaint!!, 4294967295L)
            strokePaint!!.strokeWidth = bottomStrokeWidth
            canvas.drawPath(canopyPath, fillPaint!!)
            canvas.drawPath(canopyPath, strokePaint!!)
        } else {
            // The plain style outlines only the top shape and fills the drops and canopy with no
            // stroke on them.
            canvas.drawPath(mainPath, strokePaint!!)
            repeat(3) { i ->
                canvas.save()
                val point = mRaindropPosArray[i]
                canvas.translate(point.x, point.y)
                canvas.rotate(20f, pivotX, pivotY)
                canvas.drawPath(dropPath, fillPaint!!)
                canvas.restore()
            }
            canvas.drawPath(canopyPath, fillPaint!!)
        }
    }

    override fun updateContentBounds() {
        val bounds = getContentBounds()
        bounds.set(0f, 0f, size, size)
    }
}
