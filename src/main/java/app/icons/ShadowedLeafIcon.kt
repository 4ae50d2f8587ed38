/*
 * Draws a cluster of contours held in one path, painted first in shadowColor through
 * PathCurves.drawShadowedPath after a one-unit shift, then in iconColor. buildPaths must run
 * before drawContent and rebuilds leafPath from scratch at the current size; a size of 100 puts
 * the first point at (25, 11). Several contours end on their own starting point rather than
 * relying on close alone. Some coordinates come back from helper calls that receive leafPath, so
 * those calls, and any segments they add, run before the call that uses their result.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import androidx.fragment.app.o0_2
import app.geometry.CurveMath
import app.paint.PathCurves
import com.google.android.gms.internal.ads.uc

class ShadowedLeafIcon : BaseIconDrawable() {
    val leafPath = Path()
    var shadowColor = Color.BLACK
    var iconColor = Color.WHITE

    /**
     * Replaces the base style list with the single entry 1, as the badge icon does.
     */
    override fun getPaintStyles(): IntArray =
        intArrayOf(1)

    override fun buildPaths() {
        val side = size
        leafPath.reset()
        leafPath.moveTo(side * 0.25f, side * 0.11f)
        leafPath.cubicTo(side * 0.409f, side * 0.083f, side * 0.463f, side * 0.241f, side * 0.339f, side * 0.217f)
        // The quadTo returns to the moveTo point (0.25, 0.11 of side), so the contour is already
        // shut when close runs.
        leafPath.quadTo(uc.a(side, 0.243f, leafPath, side * 0.26f, side, 0.356f), side * 0.162f, side * 0.25f, side * 0.11f)
        leafPath.close()
        leafPath.moveTo(side * 0.08f, side * 0.445f)
        val x371 = PathCurves.cubicStep(
            side, 0.371f, leafPath,
            PathCurves.cubicStep(side, 0.37f, leafPath, side * 0.126f, side * 0.477f, side * 0.236f, side, 0.295f),
            side * 0.306f, side * 0.351f, side, 0.405f
        )
        leafPath.quadTo(x371, side * 0.419f, side * 0.339f, side * 0.525f)
        leafPath.cubicTo(side * 0.255f, side * 0.814f, side * 0.34f, side * 0.765f, side * 0.314f, side * 0.869f)
        leafPath.cubicTo(side * 0.303f, side * 0.949f, side * 0.224f, side * 0.861f, side * 0.246f, side * 0.757f)
        leafPath.cubicTo(side * 0.261f, side * 0.66f, side * 0.32f, side * 0.396f, side * 0.273f, side * 0.429f)
        leafPath.cubicTo(side * 0.195f, side * 0.486f, side * 0.197f, side * 0.559f, side * 0.118f, side * 0.531f)
        // Ends exactly at the (0.08, 0.445) start of this contour.
        leafPath.quadTo(side * 0.075f, side * 0.517f, side * 0.08f, side * 0.445f)
        leafPath.close()
        leafPath.moveTo(side * 0.095f, side * 0.69f)
        leafPath.cubicTo(
            PathCurves.cubicStep(side, 0.372f, leafPath, side * 0.204f, side * 0.632f, side * 0.423f, side, 0.347f),
            side * 0.498f, side * 0.196f, side * 0.778f, side * 0.132f, side * 0.761f
        )
        leafPath.quadTo(side * 0.072f, side * 0.762f, side * 0.095f, side * 0.69f)
        leafPath.close()
        leafPath.moveTo(side * 0.485f, side * 0.135f)
        leafPath.cubicTo(side * 0.554f, side * 0.179f, side * 0.707f, side * 0.14f, side * 0.731f, side * 0.095f)
        leafPath.cubicTo(side * 0.797f, side * 0.098f, side * 0.852f, side * 0.181f, side * 0.757f, side * 0.178f)
        leafPath.cubicTo(side * 0.589f, side * 0.201f, side * 0.566f, side * 0.279f, side * 0.485f, side * 0.135f)
        leafPath.close()
        // moveTo and lineTo hit the same point, giving a zero-length first segment before the
        // curves.
        leafPath.moveTo(side * 0.47f, side * 0.28f)
        leafPath.lineTo(side * 0.47f, side * 0.28f)
        val x381 = PathCurves.cubicStep(side, 0.381f, leafPath, side * 0.587f, side * 0.297f, side * 0.579f, side, 0.56f)
        leafPath.cubicTo(x381, side * 0.46f, side * 0.615f, side * 0.531f, side * 0.561f, side * 0.5f)
        // y343 is computed while the contour begun at (0.47, 0.28) is still open, so anything
        // these calls append lands there. Its value is used only later, as a control y in the
        // contour that starts at (0.585, 0.305).
        val y343 = o0_2.c(
            side, 0.343f, leafPath,
            CurveMath.cubicStep(side, 0.533f, leafPath, side * 0.525f, side * 0.48f, side * 0.409f, side, 0.528f),
            side * 0.47f, side * 0.28f
        )
        leafPath.moveTo(side * 0.585f, side * 0.305f)
        leafPath.cubicTo(side * 0.696f, side * 0.293f, side * 0.734f, side * 0.159f, side * 0.821f, side * 0.269f)
        leafPath.cubicTo(side * 0.806f, side * 0.402f, side * 0.701f, side * 0.46f, side * 0.622f, side * 0.47f)
        leafPath.cubicTo(side * 0.744f, side * 0.442f, side * 0.743f, side * 0.376f, side * 0.828f, side * 0.486f)
        leafPath.quadTo(side * 0.757f, side * 0.477f, side * 0.587f, side * 0.497f)
        leafPath.cubicTo(
            PathCurves.cubicStep(side, 0.45f, leafPath, side * 0.54f, side * 0.462f, side * 0.609f, side, 0.697f),
            side * 0.437f, side * 0.787f, side * 0.266f, side * 0.735f, side * 0.3f
        )
        // Ends back on the (0.585, 0.305) start of this contour, using y343 from above as the
        // control y.
        leafPath.quadTo(side * 0.616f, y343, side * 0.585f, side * 0.305f)
        leafPath.close()
        leafPath.moveTo(side * 0.42f, side * 0.565f)
        leafPath.lineTo(side * 0.42f, side * 0.565f)
        leafPath.cubicTo(side * 0.499f, side * 0.6f, side * 0.473f, side * 0.698f, side * 0.497f, side * 0.801f)
        leafPath.cubicTo(side * 0.51f, side * 0.914f, side * 0.408f, side * 0.855f, side * 0.434f, side * 0.724f)
        leafPath.quadTo(side * 0.449f, side * 0.634f, side * 0.42f, side * 0.565f)
        leafPath.close()
        leafPath.moveTo(side * 0.494f, side * 0.615f)
        leafPath.cubicTo(side * 0.592f, side * 0.551f, side * 0.863f, side * 0.473f, side * 0.911f, side * 0.62f)
        leafPath.cubicTo(
            PathCurves.cubicStep(
                side, 0.841f, leafPath,
                PathCurves.cubicStep(side, 0.918f, leafPath, side * 0.912f, side * 0.844f, side * 0.806f, side, 0.728f),
                side * 0.906f, side * 0.732f, side, 0.812f
            ),
            side * 0.91f, side * 0.88f, side * 0.628f, side * 0.798f, side * 0.602f
        )
        leafPath.cubicTo(side * 0.715f, side * 0.564f, side * 0.576f, side * 0.596f, side * 0.509f, side * 0.625f)
        leafPath.close()
        // This contour is a single cubic that returns to its start (0.525, 0.7); its first control
        // x comes from two nested cubicStep calls, evaluated innermost first.
        leafPath.moveTo(side * 0.525f, side * 0.7f)
        leafPath.cubicTo(
            PathCurves.cubicStep(
                side, 0.711f, leafPath, side * 0.744f,
                PathCurves.cubicStep(side, 0.654f, leafPath, side * 0.599f, side * 0.702f, side * 0.693f, side, 0.668f),
                side * 0.776f, side, 0.662f
            ),
            side * 0.688f, side * 0.588f, side * 0.757f, side * 0.525f, side * 0.7f
        )
        leafPath.close()
        // A short horizontal segment 0.005 of side long, which is 0.5 units at size 100.
        leafPath.moveTo(side * 0.63f, side * 0.595f)
        leafPath.lineTo(side * 0.635f, side * 0.595f)
        // The start y for the final contour comes from o0_2.d, whose arguments include two
        // cubicStep calls on leafPath. Those calls run before this moveTo, so anything they append
        // belongs to the contour opened just above.
        leafPath.moveTo(
            side * 0.445f,
            o0_2.d(
                leafPath,
                PathCurves.cubicStep(
                    side, 0.753f, leafPath,
                    PathCurves.cubicStep(side, 0.736f, leafPath, side * 0.689f, side * 0.636f, side * 0.672f, side, 0.655f),
                    side * 0.854f, side * 0.598f, side, 0.637f
                ),
                side * 0.689f, side * 0.63f, side * 0.595f, side, 0.795f
            )
        )
        leafPath.cubicTo(
            PathCurves.cubicStep(
                side, 0.878f, leafPath,
                PathCurves.cubicStep(side, 0.791f, leafPath, side * 0.52f, side * 0.844f, side * 0.673f, side, 0.764f),
                side * 0.819f, side * 0.763f, side, 0.583f
            ),
            side * 0.803f, side * 0.509f, side * 0.969f, side * 0.445f, side * 0.832f
        )
        leafPath.close()
    }

    override fun computeBounds() {
        val side = size
        scratchRect.set(side * 0.05f, side * 0.05f, side * 0.95f, side * 0.95f)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // Shifts by a fixed one unit, whatever the icon size.
        canvas.translate(1f, 1f)
        // fillPaint serves both passes, so its colour is set to shadowColor before the shadowed
        // draw and to iconColor before the plain one; swapping these lines swaps the two colours.
        fillPaint!!.color = shadowColor
        PathCurves.drawShadowedPath(fillPaint, canvas, leafPath, fillPaint)
        fillPaint!!.color = iconColor
        canvas.drawPath(leafPath, fillPaint!!)
    }

    /**
     * Empty because colours are assigned in drawContent.
     */
    override fun initPaints() {}
}
