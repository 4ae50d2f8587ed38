/*
 * Draws one multi-contour badge shape twice, using fillPaint for both passes: first in shadowColor
 * after a one-unit shift, then in iconColor. buildPaths fills badgePath at the current size and
 * must run before drawContent. Several coordinates come back from helper calls that also receive
 * badgePath, and some of them, such as x238 and x676, are reused by later contours. The two colour
 * fields are read on every draw, so assigning them takes effect on the next draw without
 * rebuilding the path.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import app.curves.CurveBuilder
import app.geometry.CurveMath
import app.paint.PathCurves
import com.google.android.gms.internal.ads.uc

class ShadowedBadgeIcon : BaseIconDrawable() {
    val badgePath = Path()
    var shadowColor = Color.BLACK
    var iconColor = Color.WHITE

    /**
     * Overrides the base style list with a single entry of 1.
     */
    override fun getPaintStyles(): IntArray =
        intArrayOf(1)

    override fun buildPaths() {
        val side = size
        // Cleared first so a rebuild at a new size replaces the contours rather than appending to
        // them.
        badgePath.reset()
        badgePath.moveTo(side * 0.285f, side * 0.195f)
        val x18 = PathCurves.cubicStep(side, 0.18f, badgePath, side * 0.33f, side * 0.252f, side * 0.59f, side, 0.617f)
        badgePath.cubicTo(x18, side * 0.17f, side * 0.643f, side * 0.157f, side * 0.671f, side * 0.175f)
        val x238 = PathCurves.cubicStep(side, 0.238f, badgePath, side * 0.721f, side * 0.21f, side * 0.712f, side, 0.53f)
        badgePath.cubicTo(x238, side * 0.195f, side * 0.42f, side * 0.282f, side * 0.34f, side * 0.266f)
        badgePath.quadTo(side * 0.28f, side * 0.239f, side * 0.283f, side * 0.198f)
        badgePath.close()
        val x321 = CurveBuilder.lineStep(side, 0.321f, badgePath, side * 0.334f, side, 0.427f)
        // x321 is computed first, then the inner PathCurves.cubicStep, then CurveMath.cubicStep.
        // Anything each of them appends to badgePath comes before the cubicTo that uses x676.
        val x676 = CurveMath.cubicStep(
            side, 0.676f, badgePath,
            PathCurves.cubicStep(side, 0.287f, badgePath, x321, side * 0.344f, side * 0.581f, side, 0.649f),
            side * 0.283f, side * 0.34f, side, 0.539f
        )
        badgePath.cubicTo(x676, side * 0.324f, side * 0.374f, side * 0.405f, side * 0.337f, side * 0.325f)
        badgePath.close()
        val x386 = PathCurves.cubicStep(
            side, 0.386f, badgePath,
            CurveBuilder.lineStep(side, 0.408f, badgePath, side * 0.179f, side, 0.281f),
            side * 0.476f, side * 0.652f, side, 0.751f
        )
        badgePath.quadTo(x386, side * 0.353f, side * 0.833f, side * 0.453f)
        badgePath.cubicTo(side * 0.563f, side * 0.384f, side * 0.213f, side * 0.607f, side * 0.175f, side * 0.414f)
        badgePath.close()
        badgePath.moveTo(side * 0.426f, side * 0.117f)
        badgePath.lineTo(side * 0.421f, side * 0.116f)
        val y534 = CurveMath.cubicStep(side, 0.534f, badgePath, side * 0.503f, side * 0.058f, side * 0.116f, side, 0.219f)
        // x676 from an earlier contour is reused here as the first control x, so changing the call
        // that produces it moves points in three separate contours.
        badgePath.cubicTo(x676, y534, side * 0.434f, side * 0.436f, side * 0.275f, side * 0.653f)
        val x698 = PathCurves.cubicStep(side, 0.698f, badgePath, side * 0.224f, side * 0.727f, side * 0.084f, side, 0.376f)
        badgePath.cubicTo(x698, side * 0.56f, side * 0.495f, side * 0.196f, side * 0.426f, side * 0.117f)
        badgePath.close()
        // This contour starts at (x238, 0.45 side) and the quadTo below ends at the same point, so
        // it meets its start without a close call; the moveTo after it begins the next contour.
        badgePath.moveTo(x238, side * 0.45f)
        badgePath.cubicTo(side * 0.424f, side * 0.35f, side * 0.535f, side * 0.389f, side * 0.578f, side * 0.431f)
        badgePath.cubicTo(side * 0.78f, side * 0.678f, side * 0.818f, side * 0.567f, side * 0.959f, side * 0.712f)
        badgePath.quadTo(uc.a(side, 0.723f, badgePath, side * 0.819f, side, 0.717f), side * 0.694f, x238, side * 0.45f)
        badgePath.moveTo(side * 0.33f, side * 0.566f)
        // y576 is taken before the cubicTo that uses it, so anything uc.a appends follows the
        // moveTo just above.
        val y576 = uc.a(side, 0.576f, badgePath, side * 0.352f, side, 0.62f)
        badgePath.cubicTo(side * 0.42f, y576, side * 0.355f, side * 0.779f, side * 0.398f, side * 0.834f)
        badgePath.cubicTo(
            PathCurves.cubicStep(side, 0.82f, badgePath, side * 0.485f, side * 0.816f, side * 0.585f, side, 0.67f),
            side * 0.908f, side * 0.522f, side * 0.838f, side * 0.398f, side * 0.873f
        )
        badgePath.cubicTo(
            side * 0.337f,
            PathCurves.cubicStep(side, 0.828f, badgePath, side * 0.364f, side * 0.911f, side * 0.337f, side, 0.703f),
            side * 0.342f, side * 0.637f, side * 0.315f, side * 0.566f
        )
        badgePath.close()
        badgePath.moveTo(side * 0.324f, side * 0.584f)
        badgePath.cubicTo(side * 0.385f, side * 0.594f, side * 0.56f, side * 0.52f, side * 0.61f, side * 0.551f)
        val x613 = PathCurves.cubicStep(side, 0.613f, badgePath, side * 0.642f, side * 0.568f, side * 0.653f, side, 0.66f)
        badgePath.cubicTo(x613, side * 0.693f, side * 0.622f, side * 0.861f, side * 0.603f, side * 0.892f)
        badgePath.cubicTo(
            side * 0.594f,
            CurveMath.cubicStep(
                side, 0.541f, badgePath,
                PathCurves.cubicStep(side, 0.898f, badgePath, side * 0.587f, side * 0.925f, side * 0.565f, side, 0.543f),
                side * 0.869f, side * 0.833f, side, 0.822f
            ),
            side * 0.603f, side * 0.638f, side * 0.568f, side * 0.606f
        )
        badgePath.cubicTo(side * 0.507f, side * 0.571f, side * 0.43f, side * 0.616f, side * 0.344f, side * 0.605f)
        badgePath.close()
        val x700 = CurveBuilder.lineStep(side, 0.7f, badgePath, side * 0.37f, side, 0.433f)
        badgePath.cubicTo(
            side * 0.453f,
            PathCurves.cubicStep(
                side, 0.734f, badgePath, side * 0.59f,
                PathCurves.cubicStep(
                    side, 0.711f, badgePath, x676,
                    PathCurves.cubicStep(side, 0.687f, badgePath, x700, side * 0.72f, side * 0.508f, side, 0.679f),
                    side * 0.566f, side, 0.744f
                ),
                side * 0.523f, side, 0.743f
            ),
            side * 0.394f, side * 0.752f, side * 0.37f, side * 0.71f
        )
        badgePath.close()
    }

    override fun computeBounds() {
        val side = size
        scratchRect.set(side * 0.05f, side * 0.05f, side * 0.95f, side * 0.95f)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // Shifts the canvas by a fixed one unit right and down, so the shadow offset stays one
        // unit at any icon size.
        canvas.translate(1f, 1f)
        // fillPaint is shared by both passes, so its colour is set to shadowColor here and
        // switched to iconColor before the second drawPath.
        fillPaint!!.color = shadowColor
        PathCurves.drawShadowedPath(fillPaint, canvas, badgePath, fillPaint)
        fillPaint!!.color = iconColor
        canvas.drawPath(badgePath, fillPaint!!)
    }

    /**
     * Empty because drawContent sets fillPaint's colour on each draw.
     */
    override fun initPaints() {}
}
