/*
 * Draws one of two icons, chosen by the constructor flag, which also fixes the paint setup in
 * init. The stacked form is three filled and outlined copies of outlines from
 * ShapePaths.makeBubbleOutlinePath. The single form is a freehand outline stroked with a one-unit
 * black shadow. buildPaths fills the paths and offsets for the chosen form and drawContent replays
 * them; the flag is a val, so both always see the same variant.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.curves.CurveBuilder
import app.dialog.ShapePaths
import app.math.CurveMath
import app.paint.PathCurves
import app.paint.PaintUtils

/**
 * Stackable glyph icon — either a single stroked path with a shadow, or a
 * stack of three overlapping filled and outlined shapes.
 *
 * @param stacked true for the stacked variant, false for the single path.
 */
internal class StackableGlyph(private val stacked: Boolean) : BaseIconDrawable() {

    private val primaryPath = Path()
    /**
     * Used only by the stacked variant and stays empty otherwise.
     */
    private val secondaryPath = Path()

    /**
     * Translation offsets for the stacked copies, computed from size in buildPaths. At size 100,
     * the back copies sit at (5, 0) and (20, 5) and the front at (0, 15); all offsets stay zero in
     * the single variant.
     */
    private var bottomOffsetY = 0f
    private var rightOffsetX = 0f
    private var rightOffsetY = 0f
    private var leftOffsetX = 0f

    init {
        // Colour and shadow are set once here rather than in initPaints, which is empty, so they
        // depend only on the flag given at construction.
        if (stacked) {
            PaintUtils.setColor(strokePaint!!, 0xFFAABBCC)
        } else {
            strokePaint!!.setShadowLayer(1f, 1f, 1f, 0xFF000000.toInt())
            fillPaint!!.setShadowLayer(1f, 1f, 1f, 0xFF000000.toInt())
        }
    }

    override fun initPaints() {}

    override fun buildPaths() {
        val s = size

        if (stacked) {
            primaryPath.reset()
            // The front shape is 90% of size and the back copies 80%, for example 90 and 80 at
            // size 100.
            ShapePaths.makeBubbleOutlinePath(primaryPath, s * 0.9f)

            secondaryPath.reset()
            ShapePaths.makeBubbleOutlinePath(secondaryPath, s * 0.8f)

            leftOffsetX = s * 0.05f
            rightOffsetX = s * 0.2f
            rightOffsetY = s * 0.05f
            bottomOffsetY = s * 0.15f
        } else {
            primaryPath.reset()
            primaryPath.moveTo(s * 0.182f, s * 0.82f)
            primaryPath.quadTo(s * 0.102f, s * 0.78f, s * 0.11f, s * 0.7f)
            // ctrlX feeds the innermost call of the next chain, so the helpers append in the order
            // ctrlX, then from inner to outer for ridgeX.
            val ctrlX = PathCurves.appendAndScale(s, 0.58f, primaryPath, s * 0.118f, s * 0.62f, s * 0.222f, s, 0.27f)
            val ridgeX = PathCurves.appendAndScale(
                s, 0.66f, primaryPath,
                PathCurves.appendAndScale(
                    s, 0.524f, primaryPath,
                    CurveMath.appendAndScale(s, 0.398f, primaryPath, ctrlX, s * 0.42f, s * 0.42f, s, 0.478f),
                    s * 0.42f, s * 0.558f, s, 0.726f
                ),
                s * 0.476f, s * 0.734f, s, 0.798f
            )
            primaryPath.quadTo(
                ridgeX,
                PathCurves.appendAndScale(s, 0.74f, primaryPath, ridgeX, s * 0.684f, ridgeX, s, 0.796f),
                s * 0.718f, s * 0.82f
            )
            primaryPath.close()
            // The helper calls run innermost first and append their segments before topX is
            // returned and used in the next quadTo.
            val topX = PathCurves.appendAndScale(
                s, 0.505f, primaryPath,
                PathCurves.appendAndScale(
                    s, 0.57f, primaryPath,
                    CurveBuilder.appendPointAndScale(s, 0.665f, primaryPath, s * 0.83f, s, 0.95f),
                    s * 0.635f, s * 0.93f, s, 0.915f
                ),
                s * 0.52f, s * 0.865f, s, 0.885f
            )
            primaryPath.quadTo(topX, s * 0.33f, s * 0.7f, s * 0.375f)
            val hookX = PathCurves.appendAndScale(
                s, 0.34f, primaryPath,
                CurveBuilder.appendPointAndScale(
                    s, 0.56f, primaryPath,
                    PathCurves.appendAndScale(s, 0.355f, primaryPath, s * 0.54f, s * 0.17f, s * 0.41f, s, 0.125f),
                    s, 0.05f
                ),
                s * 0.41f, s * 0.205f, s, 0.255f
            )
            primaryPath.quadTo(hookX, s * 0.16f, s * 0.375f, s * 0.16f)
            primaryPath.quadTo(s * 0.45f, s * 0.16f, s * 0.502f, s * 0.23f)
        }

        // Set for both variants, for example 4 at size 100.
        strokePaint!!.strokeWidth = s * 0.04f
    }

    override fun computeBounds() {
        val s = size
        scratchRect.set(0f, s * 0.1f, s, s * 0.9f)
    }

    override fun drawContent(canvas: Canvas) {
        // Each copy is drawn between save and restore so its translation does not carry into the
        // next copy. The front shape is drawn last so it covers the back copies.
        if (stacked) {
            // Back copy
            canvas.save()
            canvas.translate(leftOffsetX, 0f)
            canvas.drawPath(secondaryPath, fillPaint!!)
            canvas.drawPath(secondaryPath, strokePaint!!)
            canvas.restore()

            // Back copy, shifted right and down
            canvas.save()
            canvas.translate(rightOffsetX, rightOffsetY)
            canvas.drawPath(secondaryPath, fillPaint!!)
            canvas.drawPath(secondaryPath, strokePaint!!)
            canvas.restore()

            // Front shape, shifted down
            canvas.save()
            canvas.translate(0f, bottomOffsetY)
            canvas.drawPath(primaryPath, fillPaint!!)
            PathCurves.drawPathAndRestore(strokePaint, canvas, primaryPath, strokePaint)
        } else {
            // Only the stroke paint is used here, and it carries the shadow set in init.
            canvas.drawPath(primaryPath, strokePaint!!)
        }
    }
}
