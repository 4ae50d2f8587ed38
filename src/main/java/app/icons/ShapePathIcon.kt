/*
 * Builds and fills one of twelve fixed outlines chosen by type 0–11, with every coordinate given
 * as a fraction of size so the glyph scales with the icon. The constructor styles fillPaint once
 * for the theme. buildPaths clears path and rebuilds it for the current type, computeBounds writes
 * a hand-set rectangle for that type into the scratch rect, and drawContent fills path with
 * fillPaint. buildPaths has to run before drawContent, or nothing is drawn; a type outside 0–11
 * leaves path empty and the scratch rect unchanged.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.o_2
import app.curves.CurveBuilder
import app.geometry.CurveMath
import app.paint.PathCurves
import com.google.android.gms.internal.ads.b_2
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class ShapePathIcon(val type: Int, isDarkTheme: Boolean) : BaseIconDrawable() {

    /**
     * This path is reused across rebuilds, and buildPaths resets it first so that a second call at
     * a new size does not stack shapes.
     */
    val path = Path()

    /**
     * This block runs after the base class constructor, so fillPaint must already exist by then or
     * the !! throws. Each theme gets a fill and a shadow of the opposite color, with 1f for every
     * shadow parameter, so the glyph keeps a contrasting edge on either background.
     */
    init {
        if (isDarkTheme) {
            PaintUtils.setColor(fillPaint!!, 0xFF000000L)
            PaintUtils.setShadowLayer(fillPaint!!, 1f, 1f, 1f, 0xFFFFFFFFL)
        } else {
            PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
            PaintUtils.setShadowLayer(fillPaint!!, 1f, 1f, 1f, 0xFF000000L)
        }
    }

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() {
    }

    override fun buildPaths() {
        path.reset()
        // All coordinates are fractions of the icon size
        val s = size
        // Kotlin evaluates arguments left to right before the call, so a helper nested in an
        // argument list runs before its outer path call, and anything it does to path comes first;
        // splitting these into separate statements must keep that order.
        when (type) {
            0 -> {
                // This case is built only from cubic segments, and the final call gets the start
                // point (0.463, 0.629) as its last two arguments.
                path.moveTo(0.463f * s, 0.629f * s)
                path.cubicTo(0.359f * s, 0.496f * s, 0.530f * s, 0.421f * s, 0.622f * s, 0.483f * s)
                path.cubicTo(0.742f * s, 0.571f * s, 0.622f * s, 0.713f * s, 0.488f * s, 0.708f * s)
                path.cubicTo(0.272f * s, 0.675f * s, 0.276f * s, 0.500f * s, 0.484f * s, 0.346f * s)
                path.cubicTo(0.538f * s, 0.304f * s, 0.601f * s, 0.233f * s, 0.572f * s, 0.171f * s)
                path.cubicTo(0.526f * s, 0.108f * s, 0.480f * s, 0.221f * s, 0.484f * s, 0.287f * s)
                path.cubicTo(0.572f * s, uc.a(s, 0.779f, path, 0.559f * s, s, 0.892f), 0.430f * s, 0.950f * s, 0.376f * s, 0.854f * s)
                path.cubicTo(0.351f * s, 0.804f * s, 0.413f * s, 0.762f * s, 0.447f * s, 0.800f * s)
                path.cubicTo(CurveMath.cubicToScaled(s, 0.426f, path, 0.468f * s, 0.833f * s, 0.854f * s, s, 0.472f), 0.908f * s, 0.542f * s, 0.854f * s, 0.534f * s, 0.783f * s)
                path.cubicTo(0.447f * s, uc.a(s, 0.292f, path, 0.459f * s, s, 0.225f), 0.522f * s, 0.050f * s, 0.563f * s, 0.100f * s)
                path.cubicTo(0.597f * s, 0.133f * s, 0.626f * s, 0.300f * s, 0.538f * s, 0.363f * s)
                path.cubicTo(0.422f * s, 0.450f * s, 0.372f * s, 0.525f * s, 0.380f * s, 0.579f * s)
                path.cubicTo(0.380f * s, 0.646f * s, 0.488f * s, 0.733f * s, 0.588f * s, 0.654f * s)
                path.cubicTo(0.651f * s, 0.596f * s, 0.597f * s, 0.492f * s, 0.505f * s, 0.512f * s)
                o_2.d(s, 0.529f, path, 0.417f * s, 0.463f * s, 0.629f * s)
            }
            1 -> {
                // edgeX is the x of all four left-hand crossbar corners (y 0.45, 0.35, 0.75,
                // 0.65), so this one value moves that whole edge.
                val edgeX = CurveBuilder.moveToScaled(s, 0.43f, path, 0.38f * s, s, 0.3f)
                // One straight-edged contour outlines two upright bars 0.04 wide (x 0.38–0.42 and
                // 0.58–0.62) joined by two crossbars that rise toward the right; the last five
                // points walk around the central gap as part of the same outline.
                path.lineTo(edgeX, 0.45f * s)
                path.lineTo(edgeX, 0.35f * s)
                path.lineTo(0.38f * s, 0.33f * s)
                path.lineTo(0.38f * s, 0.15f * s)
                path.lineTo(0.42f * s, 0.15f * s)
                path.lineTo(0.42f * s, 0.32f * s)
                path.lineTo(0.58f * s, 0.28f * s)
                path.lineTo(0.58f * s, 0.1f * s)
                path.lineTo(0.62f * s, 0.1f * s)
                path.lineTo(0.62f * s, 0.27f * s)
                path.lineTo(0.7f * s, 0.25f * s)
                path.lineTo(0.7f * s, 0.35f * s)
                path.lineTo(0.62f * s, 0.37f * s)
                path.lineTo(0.62f * s, 0.57f * s)
                path.lineTo(0.7f * s, 0.55f * s)
                path.lineTo(0.7f * s, 0.65f * s)
                path.lineTo(0.62f * s, 0.67f * s)
                path.lineTo(0.62f * s, 0.85f * s)
                path.lineTo(0.58f * s, 0.85f * s)
                path.lineTo(0.58f * s, 0.68f * s)
                path.lineTo(0.42f * s, 0.72f * s)
                path.lineTo(0.42f * s, 0.9f * s)
                path.lineTo(0.38f * s, 0.9f * s)
                path.lineTo(0.38f * s, 0.73f * s)
                path.lineTo(edgeX, 0.75f * s)
                path.lineTo(edgeX, 0.65f * s)
                path.lineTo(0.58f * s, 0.58f * s)
                path.lineTo(0.58f * s, 0.38f * s)
                path.lineTo(0.42f * s, 0.42f * s)
                path.lineTo(0.42f * s, 0.62f * s)
                path.lineTo(0.38f * s, 0.63f * s)
                path.close()
            }
            2 -> {
                // A stem 0.03 wide (x 0.36–0.39) runs from y 0.15 to 0.9, with a curved loop on
                // its right in the lower half; the last lineTo climbs the stem's right edge.
                path.moveTo(0.36f * s, 0.15f * s)
                path.lineTo(0.36f * s, 0.9f * s)
                path.lineTo(0.39f * s, 0.9f * s)
                path.cubicTo(0.395f * s, 0.825f * s, 0.675f * s, 0.75f * s, 0.625f * s, 0.595f * s)
                path.cubicTo(0.585f * s, 0.49f * s, 0.505f * s, 0.485f * s, 0.38f * s, 0.6f * s)
                path.cubicTo(uc.a(s, 0.635f, path, 0.38f * s, s, 0.475f), 0.525f * s, 0.615f * s, 0.565f * s, 0.525f * s, 0.72f * s)
                path.cubicTo(0.49f * s, 0.785f * s, 0.415f * s, 0.815f * s, 0.39f * s, 0.86f * s)
                path.lineTo(0.39f * s, 0.15f * s)
                path.close()
            }
            3 -> {
                // The inner moveToScaled call runs first, and its result is passed into uc.a;
                // cornerX is then the x of the corner at y 0.44.
                val cornerX = uc.a(s, 0.3f, path, CurveBuilder.moveToScaled(s, 0.1f, path, 0.4f * s, s, 0.61f), s, 0.525f)
                path.lineTo(cornerX, 0.44f * s)
                // bend is both the y of the first control point and the x of the end point of the
                // next curve, so changing it moves both.
                val bend = PathCurves.cubicToScaled(s, 0.69f, path, 0.49f * s, 0.505f * s, 0.64f * s, s, 0.6f)
                path.cubicTo(0.49f * s, bend, 0.41f * s, 0.76f * s, bend, 0.9f * s)
                path.cubicTo(0.29f * s, 0.77f * s, 0.395f * s, 0.58f * s, 0.555f * s, 0.63f * s)
                path.lineTo(0.395f * s, 0.44f * s)
                path.cubicTo(0.585f * s, 0.385f * s, 0.52f * s, 0.265f * s, 0.4f * s, 0.12f * s)
                path.close()
            }
            4 -> {
                // The nested moveToScaled call is the only thing that touches path before this
                // first cubicTo, so the contour's start depends on it.
                path.cubicTo(CurveBuilder.moveToScaled(s, 0.878f, path, 0.233f * s, s, 0.533f), 0.76f * s, 0.733f * s, 0.415f * s, 0.578f * s, 0.205f * s)
                path.cubicTo(0.474f * s, 0.081f * s, 0.296f * s, 0.128f * s, 0.246f * s, 0.255f * s)
                path.cubicTo(0.219f * s, 0.355f * s, 0.269f * s, 0.433f * s, 0.355f * s, 0.424f * s)
                path.cubicTo(0.442f * s, 0.392f * s, 0.428f * s, 0.278f * s, 0.351f * s, 0.274f * s)
                path.cubicTo(0.292f * s, 0.278f * s, 0.333f * s, 0.133f * s, 0.451f * s, 0.178f * s)
                path.cubicTo(0.524f * s, 0.21f * s, 0.565f * s, 0.374f * s, 0.496f * s, 0.583f * s)
                path.cubicTo(0.442f * s, 0.733f * s, 0.346f * s, 0.805f * s, 0.233f * s, 0.865f * s)
                path.close()
                // After close(), the two ovals form separate contours, each 0.08 wide and 0.1
                // tall, at x 0.69–0.77 with centers at y 0.3 and 0.5.
                path.addOval(RectF(0.69f * s, 0.25f * s, 0.77f * s, 0.35f * s), Path.Direction.CCW)
                path.addOval(RectF(0.69f * s, 0.45f * s, 0.77f * s, 0.55f * s), Path.Direction.CCW)
            }
            5 -> {
                // ctrlX is the first control x of both of the next two curves, which form the
                // rounded base; the stem rises at x 0.587–0.614 to y 0.19, comes back down its
                // left edge and traces an inner loop.
                val ctrlX = CurveBuilder.moveToScaled(s, 0.604f, path, 0.587f * s, s, 0.446f)
                path.cubicTo(ctrlX, 0.572f * s, 0.327f * s, 0.726f * s, 0.387f * s, 0.808f * s)
                path.cubicTo(ctrlX, 0.876f * s, 0.614f * s, 0.799f * s, 0.614f * s, 0.654f * s)
                path.lineTo(0.614f * s, 0.19f * s)
                path.lineTo(0.587f * s, 0.19f * s)
                path.lineTo(0.587f * s, 0.64f * s)
                path.cubicTo(0.585f * s, 0.707f * s, 0.51f * s, 0.783f * s, 0.451f * s, 0.797f * s)
                path.cubicTo(0.351f * s, 0.817f * s, 0.406f * s, 0.733f * s, 0.449f * s, 0.69f * s)
                path.cubicTo(0.488f * s, 0.647f * s, 0.592f * s, 0.586f * s, 0.6f * s, 0.665f * s)
                path.close()
            }
            6 -> {
                // This case repeats the first five calls of type 5 and closes at the stem's top,
                // so it is type 5 without the inner loop; the shared values must be edited in both
                // places.
                val ctrlX = CurveBuilder.moveToScaled(s, 0.604f, path, 0.587f * s, s, 0.446f)
                path.cubicTo(ctrlX, 0.572f * s, 0.327f * s, 0.726f * s, 0.387f * s, 0.808f * s)
                path.cubicTo(ctrlX, 0.876f * s, 0.614f * s, 0.799f * s, 0.614f * s, 0.654f * s)
                path.lineTo(0.614f * s, 0.19f * s)
                path.lineTo(0.587f * s, 0.19f * s)
                path.close()
            }
            7 -> {
                // Types 7 and 8 share these first three calls and differ only in the curves off
                // the stem's right side at x 0.514; both finish across the 0.027-wide stem top at
                // y 0.118.
                val ctrlX = CurveBuilder.moveToScaled(s, 0.664f, path, 0.487f * s, s, 0.346f)
                path.cubicTo(ctrlX, 0.632f * s, 0.227f * s, 0.786f * s, 0.287f * s, 0.868f * s)
                path.cubicTo(ctrlX, 0.936f * s, 0.514f * s, 0.859f * s, 0.514f * s, 0.714f * s)
                // bladeCtrl feeds two coordinates: the x of the next control point and the y of
                // the following curve's first control point.
                val bladeCtrl = uc.a(s, 0.332f, path, 0.514f * s, s, 0.555f)
                path.cubicTo(bladeCtrl, 0.377f * s, 0.846f * s, 0.4f * s, 0.605f * s, 0.673f * s)
                path.cubicTo(0.751f * s, bladeCtrl, 0.782f * s, 0.445f * s, 0.701f * s, 0.377f * s)
                path.quadTo(0.509f * s, 0.223f * s, 0.514f * s, 0.118f * s)
                path.lineTo(0.487f * s, 0.118f * s)
                path.close()
            }
            8 -> {
                val ctrlX = CurveBuilder.moveToScaled(s, 0.664f, path, 0.487f * s, s, 0.346f)
                path.cubicTo(ctrlX, 0.632f * s, 0.227f * s, 0.786f * s, 0.287f * s, 0.868f * s)
                path.cubicTo(ctrlX, 0.936f * s, 0.514f * s, 0.859f * s, 0.514f * s, 0.714f * s)
                path.cubicTo(uc.a(s, 0.432f, path, 0.514f * s, s, 0.555f), 0.477f * s, 0.846f * s, 0.5f * s, 0.605f * s, 0.773f * s)
                path.cubicTo(0.751f * s, 0.655f * s, 0.766f * s, 0.531f * s, 0.701f * s, 0.477f * s)
                path.cubicTo(PathCurves.cubicToScaled(s, 0.252f, path, 0.514f * s, 0.342f * s, 0.514f * s, s, 0.583f), 0.353f * s, 0.779f * s, 0.307f * s, 0.696f * s, 0.525f * s)
                path.cubicTo(0.801f * s, 0.353f * s, 0.7f * s, 0.304f * s, 0.623f * s, 0.257f * s)
                path.quadTo(0.516f * s, 0.198f * s, 0.514f * s, 0.118f * s)
                path.lineTo(0.487f * s, 0.118f * s)
                path.close()
            }
            9 -> {
                // This base repeats type 7's, moved left by 0.15 and down by 0.01, and the second
                // base follows type 5's, moved right by 0.26 and down by 0.01; a beam whose top
                // edge runs from (0.874, 0.1) to (0.337, 0.16) joins their stems.
                val ctrlX = CurveBuilder.moveToScaled(s, 0.674f, path, 0.337f * s, s, 0.196f)
                path.cubicTo(ctrlX, 0.642f * s, 0.077f * s, 0.796f * s, 0.137f * s, 0.878f * s)
                path.cubicTo(ctrlX, 0.946f * s, 0.364f * s, 0.869f * s, 0.364f * s, 0.724f * s)
                val stemX = uc.a(s, 0.31f, path, 0.364f * s, s, 0.847f)
                path.lineTo(stemX, 0.25f * s)
                path.lineTo(stemX, 0.614f * s)
                path.cubicTo(0.706f * s, 0.582f * s, 0.587f * s, 0.736f * s, 0.647f * s, 0.818f * s)
                path.cubicTo(0.706f * s, 0.886f * s, 0.874f * s, 0.809f * s, 0.874f * s, 0.664f * s)
                path.lineTo(0.874f * s, 0.1f * s)
                path.lineTo(0.337f * s, 0.16f * s)
                path.close()
            }
            10 -> {
                // Here the rounded part sits at the top, and the stem at x 0.376–0.404 runs down
                // to y 0.882 before the right-hand curve climbs back.
                val ctrlX = CurveBuilder.moveToScaled(s, 0.336f, path, 0.403f * s, s, 0.544f)
                path.cubicTo(ctrlX, 0.368f * s, 0.663f * s, 0.214f * s, 0.603f * s, 0.132f * s)
                path.cubicTo(ctrlX, 0.064f * s, 0.376f * s, 0.141f * s, 0.376f * s, 0.286f * s)
                path.lineTo(0.376f * s, 0.882f * s)
                path.lineTo(0.404f * s, 0.882f * s)
                path.quadTo(0.399f * s, 0.777f * s, 0.591f * s, 0.623f * s)
                path.cubicTo(0.672f * s, 0.555f * s, 0.641f * s, 0.445f * s, 0.495f * s, 0.327f * s)
                path.cubicTo(0.736f * s, 0.6f * s, 0.445f * s, 0.623f * s, 0.404f * s, 0.668f * s)
                path.close()
            }
            11 -> {
                // The outline starts at (0.73, 0.195) and the last curve ends at (0.71, 0.165), so
                // close() adds only a short straight edge.
                path.moveTo(0.73f * s, 0.195f * s)
                path.cubicTo(0.67f * s, 0.705f * s, 0.5f * s, 0.865f * s, 0.39f * s, 0.87f * s)
                path.cubicTo(uc.a(s, 0.875f, path, 0.305f * s, s, 0.52f), 0.825f * s, 0.6f * s, 0.655f * s, 0.615f * s, 0.38f * s)
                path.cubicTo(0.475f * s, 0.49f * s, 0.31f * s, 0.455f * s, 0.275f * s, 0.335f * s)
                path.cubicTo(0.25f * s, 0.215f * s, 0.37f * s, 0.125f * s, 0.475f * s, 0.195f * s)
                path.cubicTo(0.545f * s, 0.245f * s, 0.545f * s, 0.33f * s, 0.475f * s, 0.4f * s)
                path.cubicTo(0.57f * s, 0.39f * s, 0.625f * s, 0.33f * s, 0.71f * s, 0.165f * s)
                path.close()
            }
        }
    }

    /**
     * These rectangles are fixed per type and not measured from path, so changing a shape in
     * buildPaths needs its row changed by hand. At size 200, type 9 gives (10, 10, 190, 190).
     */
    override fun computeBounds() {
        val s = size
        when (type) {
            0 -> getScratchRect().set(0.25f * s, 0.05f * s, 0.75f * s, 0.95f * s)
            1 -> getScratchRect().set(0.25f * s, 0.05f * s, 0.75f * s, 0.95f * s)
            2 -> getScratchRect().set(0.30f * s, 0.10f * s, 0.70f * s, 0.95f * s)
            3 -> getScratchRect().set(0.30f * s, 0.05f * s, 0.70f * s, 0.95f * s)
            4 -> getScratchRect().set(0.20f * s, 0.10f * s, 0.80f * s, 0.90f * s)
            5 -> getScratchRect().set(0.30f * s, 0.10f * s, 0.70f * s, 0.90f * s)
            6 -> getScratchRect().set(0.30f * s, 0.10f * s, 0.70f * s, 0.90f * s)
            7 -> getScratchRect().set(0.20f * s, 0.05f * s, 0.80f * s, 0.95f * s)
            8 -> getScratchRect().set(0.20f * s, 0.05f * s, 0.80f * s, 0.95f * s)
            9 -> getScratchRect().set(0.05f * s, 0.05f * s, 0.95f * s, 0.95f * s)
            10 -> getScratchRect().set(0.30f * s, 0.05f * s, 0.70f * s, 0.95f * s)
            11 -> getScratchRect().set(0.20f * s, 0.10f * s, 0.80f * s, 0.90f * s)
        }
    }

    /**
     * The fill uses the theme color and shadow set in init.
     */
    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
    }
}
