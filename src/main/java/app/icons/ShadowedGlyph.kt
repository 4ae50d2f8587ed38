/*
 * Builds one path from several closed subpaths made of cubic and quadratic segments, then fills it
 * twice to give a drop shadow. Helper calls append segments and return coordinates that later
 * segments reuse. drawContent fills the path in backgroundColor inside a saved canvas state
 * shifted one unit right and down, then fills it again in foregroundColor. foregroundColor is
 * public and read on every draw, so changing it affects the next draw without rebuilding the path.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.recyclerview.widget.o_2
import app.curves.CurveBuilder
import app.math.CurveMath
import app.paint.PathCurves
import com.google.android.gms.internal.ads.uc

/**
 * Drop-shadowed glyph icon.
 * Draws the path in black, offset by one pixel, and then in white on top.
 */
internal class ShadowedGlyph : BaseIconDrawable() {

    /**
     * Holds every subpath; buildPaths resets it so a size change does not stack old outlines.
     */
    private val path = Path()

    var foregroundColor: Int = 0xFFFFFFFF.toInt()
    private var backgroundColor: Int = 0xFF000000.toInt()

    override fun initPaints() {}

    override fun getPaintStyles(): IntArray {
        return intArrayOf(1)
    }

    override fun buildPaths() {
        val s = size
        path.reset()

        path.moveTo(s * 0.159f, s * 0.137f)
        val firstCtrlX = uc.a(s, 0.144f, path, s * 0.176f, s, 0.273f)
        path.cubicTo(firstCtrlX, s * 0.209f, s * 0.233f, s * 0.223f, s * 0.23f, s * 0.551f)
        path.cubicTo(s * 0.23f, s * 0.591f, s * 0.245f, s * 0.615f, s * 0.245f, s * 0.657f)
        // innerX comes from two nested helper calls, and the inner one appends first. The value is
        // reused as a coordinate in later subpaths, so changing these arguments moves those points
        // too.
        val innerX = PathCurves.appendAndScale(
            s, 0.561f, path,
            PathCurves.appendAndScale(s, 0.661f, path, s * 0.235f, s * 0.706f, s * 0.201f, s, 0.16f),
            s * 0.623f, s * 0.175f, s, 0.204f
        )
        path.quadTo(innerX, s * 0.308f, s * 0.159f, s * 0.137f)
        path.close()

        path.moveTo(s * 0.194f, s * 0.195f)
        path.cubicTo(s * 0.288f, s * 0.193f, s * 0.385f, s * 0.085f, s * 0.45f, s * 0.165f)
        path.cubicTo(s * 0.48f, s * 0.195f, s * 0.445f, s * 0.215f, s * 0.44f, s * 0.255f)
        path.cubicTo(s * 0.435f, s * 0.31f, s * 0.415f, s * 0.519f, s * 0.442f, s * 0.571f)
        path.cubicTo(s * 0.46f, s * 0.618f, s * 0.371f, s * 0.743f, s * 0.369f, s * 0.678f)
        // The helper call inside the argument list runs, and appends its segments, before this
        // quadTo is added.
        path.quadTo(
            s * 0.37f,
            PathCurves.appendAndScale(s, 0.594f, path, s * 0.37f, s * 0.64f, s * 0.374f, s, 0.452f),
            s * 0.385f, s * 0.23f
        )
        path.quadTo(
            PathCurves.appendAndScale(s, 0.217f, path, s * 0.379f, s * 0.19f, s * 0.301f, s, 0.236f),
            s * 0.238f, innerX, s * 0.226f
        )
        path.close()

        path.moveTo(s * 0.213f, s * 0.346f)
        // markCoord is reused as a control point of the side subpath further down.
        val markCoord = CurveMath.appendAndScale(
            s, 0.327f, path,
            PathCurves.appendAndScale(s, 0.321f, path, s * 0.272f, s * 0.356f, s * 0.335f, s, 0.456f),
            s * 0.36f, s * 0.374f, s, 0.262f
        )
        path.quadTo(markCoord, s * 0.388f, s * 0.206f, s * 0.38f)
        path.close()

        path.moveTo(s * 0.224f, s * 0.485f)
        val notchCtrlX = PathCurves.appendAndScale(s, 0.47f, path, s * 0.249f, s * 0.501f, s * 0.328f, s, 0.482f)
        path.cubicTo(notchCtrlX, s * 0.511f, s * 0.284f, s * 0.529f, innerX, s * 0.524f)
        path.close()

        // tailX is passed to the next helper call and is also the start point of the following
        // subpath.
        val tailX = CurveBuilder.appendPointAndScale(s, 0.701f, path, s * 0.216f, s, 0.14f)
        val tailCtrlY = CurveMath.appendAndScale(s, 0.1f, path, tailX, s * 0.755f, s * 0.678f, s, 0.653f)
        path.cubicTo(innerX, tailCtrlY, s * 0.628f, s * 0.498f, s * 0.225f, s * 0.697f)
        path.close()

        path.moveTo(tailX, s * 0.875f)
        path.cubicTo(
            PathCurves.appendAndScale(s, 0.731f, path, s * 0.205f, s * 0.792f, s * 0.215f, s, 0.24f),
            s * 0.764f, s * 0.284f, s * 0.723f, s * 0.263f, s * 0.789f
        )
        path.quadTo(s * 0.247f, s * 0.819f, s * 0.18f, s * 0.855f)
        path.close()

        path.moveTo(s * 0.365f, s * 0.815f)
        val footCtrlX = PathCurves.appendAndScale(s, 0.714f, path, s * 0.391f, s * 0.783f, s * 0.332f, s, 0.412f)
        path.cubicTo(footCtrlX, s * 0.756f, s * 0.459f, s * 0.796f, s * 0.44f, s * 0.835f)
        path.quadTo(s * 0.419f, s * 0.867f, s * 0.365f, s * 0.815f)
        path.close()

        val sideX = CurveBuilder.appendPointAndScale(s, 0.39f, path, s * 0.5f, s, 0.569f)
        path.cubicTo(
            PathCurves.appendAndScale(s, 0.28f, path, sideX, s * 0.414f, s * 0.825f, s, 0.924f),
            markCoord, s * 0.956f, s * 0.299f, s * 0.865f, s * 0.346f
        )
        path.quadTo(
            PathCurves.appendAndScale(s, 0.449f, path, s * 0.76f, s * 0.354f, s * 0.583f, s, 0.514f),
            s * 0.446f, s * 0.485f, s * 0.401f
        )
        path.close()

        path.moveTo(s * 0.706f, s * 0.099f)
        path.cubicTo(s * 0.717f, s * 0.058f, s * 0.85f, s * 0.12f, s * 0.82f, s * 0.179f)
        path.cubicTo(s * 0.773f, s * 0.305f, s * 0.793f, s * 0.676f, s * 0.807f, s * 0.787f)
        path.cubicTo(s * 0.787f, s * 0.972f, s * 0.728f, s * 0.896f, s * 0.619f, s * 0.817f)
        path.cubicTo(s * 0.755f, s * 0.856f, s * 0.72f, s * 0.785f, s * 0.72f, s * 0.725f)
        path.cubicTo(s * 0.72f, s * 0.64f, s * 0.77f, s * 0.2f, s * 0.7f, s * 0.12f)
        path.close()

        // This last subpath starts at (0.79, 0.42) of size, and the final call receives that same
        // point as its last two arguments.
        path.moveTo(s * 0.79f, s * 0.42f)
        path.cubicTo(s * 0.804f, s * 0.445f, s * 0.875f, s * 0.424f, s * 0.825f, s * 0.498f)
        path.cubicTo(s * 0.759f, s * 0.59f, s * 0.628f, s * 0.683f, s * 0.539f, s * 0.72f)
        o_2.d(
            s, 0.57f, path,
            CurveMath.appendAndScale(s, 0.526f, path, s * 0.434f, s * 0.756f, s * 0.697f, s, 0.704f),
            s * 0.79f, s * 0.42f
        )
    }

    override fun computeBounds() {
        val s = size
        scratchRect.set(s * 0.05f, s * 0.05f, s * 0.95f, s * 0.95f)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // The shift is paired with the save above and applies to the background pass.
        canvas.translate(1f, 1f)

        // The same fillPaint is recoloured for each pass, so each colour must be set right before
        // its draw. Because the foreground colour stays set afterwards, every draw sets the
        // background colour again first.
        fillPaint!!.color = backgroundColor
        PathCurves.drawPathAndRestore(fillPaint, canvas, path, fillPaint)

        fillPaint!!.color = foregroundColor
        canvas.drawPath(path, fillPaint!!)
    }
}
