/*
 * Builds one of six fixed outline shapes, scaled to the drawable's size, and draws it as an icon.
 * The shapeType given at construction picks a branch in both buildPaths and computeBounds.
 * buildPaths rewrites the shared path field from fractions of size, and computeBounds writes the
 * matching box into the inherited scratchRect. drawContent only fills the stored path with
 * fillPaint, so buildPaths has to run after size is set and before drawing. Any shapeType other
 * than 0 to 5 leaves the path empty after its reset and leaves scratchRect as it was.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.o0_2
import app.paint.PaintUtils
import curve.CurveMath
import app.paint.PathCurves

/**
 * shapeType is read-only and is the only value that picks a branch here; everything else comes
 * from the inherited size, fillPaint and scratchRect.
 */
class ShapeIcon(val shapeType: Int) : BaseIconDrawable() {

    /**
     * One Path object reused on every rebuild; it holds every subpath of the chosen shape and is
     * the only thing drawContent draws.
     */
    val path = Path()

    /**
     * Reports a one-element array holding 1; the inherited drawable code decides how the value is
     * read.
     */
    override fun getPaintStyles(): IntArray = intArrayOf(1)

    /**
     * Both calls dereference fillPaint with !!, so this throws NullPointerException if the
     * inherited paint has not been created before initPaints runs.
     */
    override fun initPaints() {
        // The colour goes in as a Long ARGB value, 0xFFFFFFFF here; the shadow call that follows
        // passes 1.0 three times and the ARGB value 0xFF000000.
        PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
        PaintUtils.setShadowLayer(fillPaint!!, 1.0f, 1.0f, 1.0f, 0xFF000000L)
    }

    // All coordinates are fractions of the icon size.
    override fun buildPaths() {
        // reset drops the previous contours first; without it each rebuild would append another
        // copy of the shape to the same Path.
        path.reset()
        // s is read once, so every point in a branch scales by the same size; with s = 100 the
        // first point of shape 0 lands at (32.5, 22).
        val s = size
        // There is no else branch, so an unknown type ends with the freshly reset, empty path.
        when (shapeType) {
            // Shape 0 uses only moveTo and quadTo; quadTo takes one control point and then an end
            // point, so at s = 100 the next call bends toward (35.5, 37.5) and ends at (27.5, 48).
            0 -> path.apply {
                moveTo(s * 0.325f, s * 0.22f)
                quadTo(s * 0.355f, s * 0.375f, s * 0.275f, s * 0.48f)
                quadTo(s * 0.2f, s * 0.605f, s * 0.385f, s * 0.74f)
                quadTo(s * 0.3f, s * 0.56f, s * 0.335f, s * 0.45f)
                // The path itself is passed to o0_2.c along with size and coordinates, and the
                // float it returns is kept as sideX and reused later as an end-point x in the
                // lower contour.
                val sideX = o0_2.c(s, 0.315f, this, s * 0.385f, s * 0.325f, s * 0.22f)
                moveTo(s * 0.675f, s * 0.22f)
                // The value returned by CurveMath.a, which also receives the path, becomes the
                // control x of the very next segment.
                val ctrlX = CurveMath.a(s, 0.725f, this, s * 0.645f, s * 0.375f, s * 0.48f, s, 0.8f)
                quadTo(ctrlX, s * 0.605f, s * 0.615f, s * 0.74f)
                quadTo(s * 0.7f, s * 0.56f, s * 0.665f, s * 0.45f)
                // The later points that use midX all share this one returned x value, so changing
                // it moves every one of them together.
                val midX = o0_2.d(this, s * 0.615f, sideX, s * 0.675f, s * 0.22f, s, 0.5f)
                // Starts a contour at (midX, 0.7s) that the close() below joins back to this start
                // point.
                moveTo(midX, s * 0.7f)
                quadTo(s * 0.575f, s * 0.645f, s * 0.615f, s * 0.535f)
                quadTo(s * 0.625f, s * 0.69f, s * 0.545f, s * 0.82f)
                quadTo(s * 0.7f, s * 0.79f, s * 0.795f, s * 0.595f)
                quadTo(s * 0.715f, s * 0.41f, s * 0.815f, s * 0.34f)
                quadTo(s * 0.745f, s * 0.45f, s * 0.875f, s * 0.565f)
                quadTo(s * 0.96f, s * 0.645f, s * 0.855f, s * 0.805f)
                // lowY is the control y of both of the next two segments, so the two curves that
                // meet at (midX, 0.96s) bend to the same height.
                val lowY = CurveMath.a(s, 0.685f, this, s * 0.855f, s * 0.675f, s * 0.875f, s, 0.88f)
                quadTo(s * 0.565f, lowY, midX, s * 0.96f)
                quadTo(s * 0.435f, lowY, sideX, s * 0.875f)
                quadTo(s * 0.145f, s * 0.675f, s * 0.145f, s * 0.805f)
                // Kotlin evaluates the nested calls innermost first, each receiving the path and
                // feeding its result to the next, and all three run before this quadTo appends its
                // segment.
                quadTo(
                    s * 0.3f, s * 0.79f,
                    CurveMath.a(
                        s, 0.205f, this,
                        CurveMath.a(
                            s, 0.185f, this,
                            CurveMath.a(s, 0.125f, this, s * 0.04f, s * 0.645f, s * 0.565f, s, 0.255f),
                            s * 0.45f, s * 0.34f, s, 0.285f
                        ),
                        s * 0.41f, s * 0.595f, s, 0.455f
                    ),
                    s * 0.82f
                )
                quadTo(s * 0.375f, s * 0.69f, s * 0.385f, s * 0.535f)
                quadTo(s * 0.425f, s * 0.645f, midX, s * 0.7f)
                close()
                // A closed contour that starts and ends at (midX, 0.06s), with its left and right
                // halves passing through x values 0.425s and 0.575s.
                moveTo(midX, s * 0.06f)
                quadTo(s * 0.47f, s * 0.21f, s * 0.425f, s * 0.3f)
                quadTo(s * 0.35f, s * 0.48f, s * 0.465f, s * 0.62f)
                quadTo(s * 0.395f, s * 0.475f, midX, s * 0.415f)
                quadTo(s * 0.605f, s * 0.475f, s * 0.535f, s * 0.62f)
                quadTo(s * 0.65f, s * 0.48f, s * 0.575f, s * 0.3f)
                quadTo(s * 0.53f, s * 0.21f, midX, s * 0.06f)
                close()
                // A small closed lens from (midX, 0.465s) to (midX, 0.595s), bulging to 0.445s on
                // one side and 0.555s on the other.
                moveTo(midX, s * 0.465f)
                quadTo(s * 0.445f, s * 0.53f, midX, s * 0.595f)
                quadTo(s * 0.555f, s * 0.53f, midX, s * 0.465f)
                close()
            }
            // Shape 1 reuses many of shape 0's coordinates, but its subpaths start at a literal
            // 0.5s where shape 0 used midX.
            1 -> path.apply {
                moveTo(s * 0.5f, s * 0.06f)
                quadTo(s * 0.47f, s * 0.21f, s * 0.425f, s * 0.3f)
                quadTo(s * 0.35f, s * 0.48f, s * 0.465f, s * 0.62f)
                // pivot is used later both as a control x and as a control y, so this one value
                // ties the two axes together.
                val pivot = PathCurves.a(s, 0.415f, this, s * 0.395f, s * 0.475f, s * 0.5f, s, 0.605f)
                quadTo(pivot, s * 0.475f, s * 0.535f, s * 0.62f)
                quadTo(s * 0.65f, s * 0.48f, s * 0.575f, s * 0.3f)
                quadTo(s * 0.53f, s * 0.21f, s * 0.5f, s * 0.06f)
                close()
                moveTo(s * 0.5f, s * 0.465f)
                // The inner PathCurves.a call runs first and its result becomes an argument to
                // o0_2.d; both calls receive the path.
                val midX = o0_2.d(
                    this,
                    PathCurves.a(s, 0.595f, this, s * 0.445f, s * 0.53f, s * 0.5f, s, 0.555f),
                    s * 0.53f, s * 0.5f, s * 0.465f, s, 0.325f
                )
                moveTo(midX, s * 0.22f)
                val ctrlX = CurveMath.a(s, 0.275f, this, s * 0.355f, s * 0.375f, s * 0.48f, s, 0.2f)
                // Here pivot serves as a y coordinate, while the line above used it as an x
                // coordinate.
                quadTo(ctrlX, pivot, s * 0.385f, s * 0.74f)
                quadTo(s * 0.3f, s * 0.56f, s * 0.335f, s * 0.45f)
                // ctrlY is the control y of the segment that closes the right-hand contour below.
                val ctrlY = o0_2.c(s, 0.315f, this, s * 0.385f, midX, s * 0.22f)
                moveTo(s * 0.675f, s * 0.22f)
                quadTo(s * 0.645f, s * 0.375f, s * 0.725f, s * 0.48f)
                quadTo(s * 0.8f, pivot, s * 0.615f, s * 0.74f)
                quadTo(s * 0.7f, s * 0.56f, s * 0.665f, s * 0.45f)
                quadTo(s * 0.615f, ctrlY, s * 0.675f, s * 0.22f)
                close()
                // This last contour of shape 1 ends exactly at its start point (0.5s, 0.7s)
                // without calling close().
                moveTo(s * 0.5f, s * 0.7f)
                quadTo(s * 0.575f, s * 0.645f, s * 0.615f, s * 0.535f)
                quadTo(s * 0.625f, s * 0.69f, s * 0.545f, s * 0.82f)
                quadTo(s * 0.655f, s * 0.8f, s * 0.665f, s * 0.745f)
                quadTo(s * 0.76f, s * 0.695f, s * 0.785f, s * 0.525f)
                quadTo(s * 0.785f, s * 0.75f, s * 0.857f, s * 0.63f)
                quadTo(s * 0.885f, s * 0.83f, s * 0.655f, s * 0.97f)
                quadTo(s * 0.835f, s * 0.725f, pivot, s * 0.95f)
                quadTo(
                    PathCurves.a(s, 0.96f, this, s * 0.565f, s * 0.88f, s * 0.5f, s, 0.435f),
                    s * 0.88f, s * 0.395f, s * 0.95f
                )
                quadTo(s * 0.165f, s * 0.725f, s * 0.345f, s * 0.97f)
                // edgeX is both the control x and the end x of the next segment, so that curve
                // starts at 0.345s and finishes directly below its own control point.
                val edgeX = CurveMath.a(s, 0.147f, this, s * 0.115f, s * 0.83f, s * 0.63f, s, 0.215f)
                quadTo(edgeX, s * 0.75f, edgeX, s * 0.525f)
                quadTo(s * 0.24f, s * 0.695f, s * 0.335f, s * 0.745f)
                quadTo(s * 0.345f, s * 0.8f, s * 0.455f, s * 0.82f)
                quadTo(s * 0.375f, s * 0.69f, s * 0.385f, s * 0.535f)
                quadTo(s * 0.425f, s * 0.645f, s * 0.5f, s * 0.7f)
            }
            // Shape 2 shares pivot as a y value for its upper contour and as an x value for the
            // centre contour further down.
            2 -> path.apply {
                moveTo(s * 0.595f, s * 0.32f)
                quadTo(s * 0.655f, s * 0.205f, s * 0.69f, s * 0.27f)
                quadTo(s * 0.745f, s * 0.275f, s * 0.875f, s * 0.22f)
                quadTo(s * 0.95f, s * 0.18f, s * 0.96f, s * 0.1f)
                quadTo(s * 0.97f, s * 0.295f, s * 0.865f, s * 0.45f)
                quadTo(s * 0.905f, s * 0.325f, s * 0.87f, s * 0.29f)
                quadTo(s * 0.825f, s * 0.26f, s * 0.75f, s * 0.37f)
                quadTo(s * 0.69f, s * 0.475f, s * 0.775f, s * 0.455f)
                val pivot = CurveMath.a(s, 0.845f, this, s * 0.825f, s * 0.435f, s * 0.325f, s, 0.5f)
                quadTo(s * 0.87f, pivot, s * 0.765f, s * 0.56f)
                quadTo(s * 0.74f, s * 0.48f, s * 0.6f, s * 0.56f)
                quadTo(s * 0.55f, s * 0.54f, s * 0.56f, pivot)
                // wingX is used twice: as a control x just below and again as the control x that
                // closes the lower right contour.
                val wingX = CurveMath.a(s, 0.8f, this, s * 0.635f, s * 0.34f, s * 0.295f, s, 0.61f)
                quadTo(wingX, s * 0.29f, s * 0.56f, s * 0.445f)
                // bend is the control y of the segment that closes the upper contour, and it is
                // also an input to the CurveMath.a call that produces innerX.
                val bend = o0_2.c(s, 0.365f, this, s * 0.57f, s * 0.595f, s * 0.32f)
                moveTo(s * 0.405f, s * 0.32f)
                quadTo(s * 0.345f, s * 0.205f, s * 0.31f, s * 0.27f)
                quadTo(s * 0.255f, s * 0.275f, s * 0.125f, s * 0.22f)
                // The inner CurveMath.a call runs first and its result is the fourth argument of
                // the outer call, whose result is the next control x.
                val tipX = CurveMath.a(
                    s, 0.135f, this,
                    CurveMath.a(s, 0.04f, this, s * 0.05f, s * 0.18f, s * 0.1f, s, 0.03f),
                    s * 0.295f, s * 0.45f, s, 0.095f
                )
                quadTo(tipX, s * 0.325f, s * 0.13f, s * 0.29f)
                quadTo(
                    s * 0.31f, s * 0.475f,
                    CurveMath.a(s, 0.25f, this, s * 0.175f, s * 0.26f, s * 0.37f, s, 0.225f),
                    s * 0.455f
                )
                quadTo(
                    s * 0.13f, pivot,
                    CurveMath.a(s, 0.155f, this, s * 0.175f, s * 0.435f, s * 0.325f, s, 0.235f),
                    s * 0.56f
                )
                quadTo(s * 0.26f, s * 0.48f, s * 0.4f, s * 0.56f)
                quadTo(s * 0.45f, s * 0.54f, s * 0.44f, pivot)
                // innerX is reused later as the first coordinate passed to o0_2.d when computing
                // neckX.
                val innerX = CurveMath.a(s, 0.2f, this, bend, s * 0.34f, s * 0.295f, s, 0.39f)
                quadTo(innerX, s * 0.29f, s * 0.44f, s * 0.445f)
                quadTo(s * 0.43f, bend, s * 0.405f, s * 0.32f)
                close()
                moveTo(s * 0.55f, s * 0.645f)
                quadTo(s * 0.68f, s * 0.595f, s * 0.78f, s * 0.675f)
                quadTo(s * 0.86f, s * 0.74f, s * 0.875f, s * 0.95f)
                quadTo(s * 0.81f, s * 0.755f, s * 0.73f, s * 0.785f)
                // lowerY sets the start y of two contours and the end y of the first of them, so
                // both start at the same height.
                val lowerY = o0_2.d(this, s * 0.745f, s * 0.645f, s * 0.55f, s * 0.645f, s, 0.66f)
                moveTo(s * 0.55f, lowerY)
                val footX = CurveMath.a(s, 0.685f, this, lowerY, s * 0.655f, s * 0.765f, s, 0.705f)
                // footY depends on footX, which depends on lowerY, so these three calls must stay
                // in this order; footY is a control y in two contours.
                val footY = CurveMath.a(s, 0.76f, this, footX, s * 0.84f, s * 0.875f, s, 0.855f)
                quadTo(s * 0.6f, footY, s * 0.605f, s * 0.765f)
                quadTo(wingX, s * 0.675f, s * 0.55f, lowerY)
                close()
                // Its first three segments mirror the right-hand contour across x = 0.5s, with
                // each x replaced by s minus its partner, so 0.68s becomes 0.32s.
                moveTo(s * 0.45f, s * 0.645f)
                quadTo(s * 0.32f, s * 0.595f, s * 0.22f, s * 0.675f)
                quadTo(s * 0.14f, s * 0.74f, s * 0.125f, s * 0.95f)
                quadTo(s * 0.19f, s * 0.755f, s * 0.27f, s * 0.785f)
                quadTo(s * 0.255f, s * 0.645f, s * 0.45f, s * 0.645f)
                close()
                moveTo(s * 0.45f, lowerY)
                quadTo(s * 0.34f, s * 0.655f, s * 0.315f, s * 0.765f)
                quadTo(
                    s * 0.4f, footY,
                    CurveMath.a(s, 0.24f, this, s * 0.295f, s * 0.84f, s * 0.875f, s, 0.395f),
                    s * 0.765f
                )
                // neckX is the x where the centre contour starts, and it is also passed to the
                // computation of headY.
                val neckX = o0_2.d(this, innerX, s * 0.675f, s * 0.45f, lowerY, s, 0.46f)
                moveTo(neckX, s * 0.4f)
                quadTo(pivot, s * 0.545f, s * 0.425f, s * 0.59f)
                quadTo(s * 0.48f, s * 0.63f, pivot, s * 0.75f)
                quadTo(s * 0.52f, s * 0.63f, s * 0.575f, s * 0.59f)
                quadTo(pivot, s * 0.545f, s * 0.54f, s * 0.4f)
                quadTo(s * 0.555f, s * 0.34f, s * 0.59f, s * 0.29f)
                quadTo(
                    PathCurves.a(s, 0.35f, this, s * 0.53f, s * 0.305f, pivot, s, 0.47f),
                    s * 0.305f, s * 0.41f, s * 0.29f
                )
                val headY = o0_2.d(this, s * 0.445f, s * 0.34f, neckX, s * 0.4f, s, 0.285f)
                // Two small closed contours begin at height headY, one at 0.52s and one at 0.48s,
                // and each returns to its own start point.
                moveTo(s * 0.52f, headY)
                quadTo(
                    CurveMath.a(s, 0.7f, this, s * 0.69f, s * 0.15f, s * 0.05f, s, 0.735f),
                    s * 0.18f, s * 0.52f, headY
                )
                close()
                moveTo(s * 0.48f, headY)
                quadTo(s * 0.31f, s * 0.15f, s * 0.3f, s * 0.05f)
                quadTo(s * 0.265f, s * 0.18f, s * 0.48f, headY)
                close()
            }
            // Shape 3 also passes values forward: joint, rightCtrlX and bend are each computed
            // once and then used in later segments.
            3 -> path.apply {
                moveTo(s * 0.105f, s * 0.355f)
                quadTo(s * 0.045f, s * 0.59f, s * 0.16f, s * 0.77f)
                quadTo(s * 0.255f, s * 0.9f, s * 0.45f, s * 0.955f)
                val ctrlX = CurveMath.a(s, 0.3f, this, s * 0.285f, s * 0.86f, s * 0.77f, s, 0.32f)
                quadTo(ctrlX, s * 0.7f, s * 0.41f, s * 0.79f)
                quadTo(s * 0.39f, s * 0.615f, s * 0.27f, s * 0.48f)
                val innerCtrlX = CurveMath.a(s, 0.275f, this, s * 0.335f, s * 0.655f, s * 0.7f, s, 0.23f)
                quadTo(innerCtrlX, s * 0.725f, s * 0.175f, s * 0.64f)
                quadTo(s * 0.105f, s * 0.535f, s * 0.105f, s * 0.355f)
                moveTo(s * 0.895f, s * 0.355f)
                val rightCtrlX = CurveMath.a(s, 0.84f, this, s * 0.955f, s * 0.59f, s * 0.77f, s, 0.745f)
                quadTo(rightCtrlX, s * 0.9f, s * 0.55f, s * 0.955f)
                quadTo(s * 0.715f, s * 0.86f, s * 0.7f, s * 0.77f)
                quadTo(s * 0.68f, s * 0.7f, s * 0.59f, s * 0.79f)
                // joint is the control x of the next segment, a y value in the left inner contour
                // and an input to topY.
                val joint = CurveMath.a(s, 0.73f, this, s * 0.61f, s * 0.615f, s * 0.48f, s, 0.665f)
                quadTo(joint, s * 0.655f, s * 0.725f, s * 0.7f)
                quadTo(s * 0.77f, s * 0.725f, s * 0.825f, s * 0.64f)
                quadTo(s * 0.895f, s * 0.535f, s * 0.895f, s * 0.355f)
                moveTo(s * 0.265f, s * 0.58f)
                quadTo(s * 0.15f, s * 0.45f, s * 0.215f, s * 0.21f)
                quadTo(s * 0.1f, s * 0.495f, s * 0.24f, joint)
                close()
                moveTo(s * 0.735f, s * 0.58f)
                val topY = o0_2.d(
                    this, s * 0.9f, s * 0.495f,
                    CurveMath.a(s, 0.785f, this, s * 0.85f, s * 0.45f, s * 0.21f, s, 0.76f),
                    joint, s, 0.035f
                )
                moveTo(s * 0.45f, topY)
                quadTo(s * 0.31f, s * 0.175f, s * 0.285f, s * 0.305f)
                quadTo(s * 0.255f, s * 0.415f, s * 0.33f, s * 0.46f)
                quadTo(s * 0.43f, s * 0.515f, s * 0.41f, s * 0.635f)
                quadTo(s * 0.5f, s * 0.485f, s * 0.415f, s * 0.285f)
                quadTo(s * 0.405f, s * 0.46f, s * 0.37f, s * 0.34f)
                // bend is passed on to o0_2.d when computing noseY.
                val bend = o0_2.c(s, 0.205f, this, s * 0.33f, s * 0.45f, topY)
                moveTo(s * 0.55f, topY)
                quadTo(s * 0.69f, s * 0.175f, s * 0.715f, s * 0.305f)
                quadTo(rightCtrlX, s * 0.415f, s * 0.67f, s * 0.46f)
                quadTo(s * 0.57f, s * 0.515f, s * 0.59f, s * 0.635f)
                quadTo(s * 0.5f, s * 0.485f, s * 0.585f, s * 0.285f)
                quadTo(s * 0.595f, s * 0.46f, s * 0.63f, s * 0.34f)
                val noseY = o0_2.d(this, s * 0.67f, bend, s * 0.55f, topY, s, 0.525f)
                // The final contour runs from (0.5s, noseY) down to (0.5s, 0.75s) and back,
                // bulging to 0.42s and 0.58s.
                moveTo(s * 0.5f, noseY)
                quadTo(s * 0.42f, s * 0.65f, s * 0.5f, s * 0.75f)
                quadTo(s * 0.58f, s * 0.65f, s * 0.5f, noseY)
                close()
            }
            // Shape 4 builds its centre x values from earlier results: rightBend feeds midX,
            // lowerBend feeds centerX, and centerX feeds topY.
            4 -> path.apply {
                moveTo(s * 0.594f, s * 0.831f)
                quadTo(s * 0.485f, s * 0.601f, s * 0.58f, s * 0.484f)
                quadTo(s * 0.548f, s * 0.573f, s * 0.587f, s * 0.611f)
                quadTo(s * 0.807f, s * 0.449f, s * 0.792f, s * 0.279f)
                quadTo(s * 0.874f, s * 0.261f, s * 0.891f, s * 0.109f)
                quadTo(s * 0.909f, s * 0.36f, s * 0.799f, s * 0.519f)
                quadTo(s * 0.732f, s * 0.438f, s * 0.665f, s * 0.689f)
                val rightBend = o0_2.c(s, 0.672f, this, s * 0.584f, s * 0.594f, s * 0.831f)
                moveTo(s * 0.406f, s * 0.831f)
                quadTo(s * 0.515f, s * 0.601f, s * 0.42f, s * 0.484f)
                quadTo(
                    CurveMath.a(
                        s, 0.208f, this,
                        CurveMath.a(s, 0.413f, this, s * 0.452f, s * 0.573f, s * 0.611f, s, 0.193f),
                        s * 0.449f, s * 0.279f, s, 0.126f
                    ),
                    s * 0.261f, s * 0.109f, s * 0.109f
                )
                // The innermost CurveMath.a call runs first, the middle one second, and o0_2.d
                // last; rightBend, computed above, is one of its arguments.
                val midX = o0_2.d(
                    this,
                    CurveMath.a(
                        s, 0.335f, this,
                        CurveMath.a(s, 0.201f, this, s * 0.091f, s * 0.36f, s * 0.519f, s, 0.268f),
                        s * 0.438f, s * 0.689f, s, 0.416f
                    ),
                    rightBend, s * 0.406f, s * 0.831f, s, 0.76f
                )
                moveTo(midX, s * 0.57f)
                quadTo(s * 0.87f, s * 0.585f, s * 0.88f, s * 0.46f)
                quadTo(s * 0.935f, s * 0.61f, s * 0.87f, s * 0.72f)
                quadTo(s * 0.84f, s * 0.64f, s * 0.8f, s * 0.79f)
                quadTo(s * 0.73f, s * 0.77f, s * 0.645f, s * 0.92f)
                quadTo(s * 0.685f, s * 0.745f, s * 0.775f, s * 0.705f)
                val lowerBend = o0_2.c(s, 0.675f, this, s * 0.835f, midX, s * 0.57f)
                moveTo(s * 0.24f, s * 0.57f)
                quadTo(
                    CurveMath.a(s, 0.12f, this, s * 0.13f, s * 0.585f, s * 0.46f, s, 0.065f),
                    s * 0.61f, s * 0.13f, s * 0.72f
                )
                // A three-level chain of CurveMath.a calls whose result, together with lowerBend,
                // goes into o0_2.d; all of them receive the path.
                val centerX = o0_2.d(
                    this,
                    CurveMath.a(
                        s, 0.225f, this,
                        CurveMath.a(
                            s, 0.355f, this,
                            CurveMath.a(s, 0.2f, this, s * 0.16f, s * 0.64f, s * 0.79f, s, 0.27f),
                            s * 0.77f, s * 0.92f, s, 0.315f
                        ),
                        s * 0.745f, s * 0.705f, s, 0.165f
                    ),
                    lowerBend, s * 0.24f, s * 0.57f, s, 0.5f
                )
                // From here on centerX is the shared x of the open stroke below and of the start
                // and end of the closed top contour.
                moveTo(centerX, s * 0.735f)
                quadTo(s * 0.42f, s * 0.855f, centerX, s * 0.935f)
                val topY = o0_2.d(this, s * 0.57f, s * 0.85f, centerX, s * 0.735f, s, 0.07f)
                moveTo(centerX, topY)
                quadTo(s * 0.55f, s * 0.265f, s * 0.625f, s * 0.285f)
                quadTo(s * 0.66f, s * 0.255f, s * 0.64f, s * 0.19f)
                quadTo(s * 0.765f, s * 0.425f, s * 0.61f, s * 0.545f)
                quadTo(s * 0.69f, s * 0.45f, s * 0.63f, s * 0.35f)
                quadTo(s * 0.555f, s * 0.48f, centerX, s * 0.255f)
                quadTo(
                    CurveMath.a(
                        s, 0.39f, this,
                        CurveMath.a(s, 0.37f, this, s * 0.445f, s * 0.48f, s * 0.35f, s, 0.31f),
                        s * 0.45f, s * 0.545f, s, 0.235f
                    ),
                    s * 0.425f, s * 0.36f, s * 0.19f
                )
                quadTo(s * 0.34f, s * 0.255f, s * 0.375f, s * 0.285f)
                quadTo(s * 0.45f, s * 0.265f, centerX, topY)
                close()
            }
            // Shape 5 is the only one built from cubicTo, which takes two control points and then
            // an end point; at s = 100 the first segment runs from (42, 36.5) to (59.5, 43).
            5 -> path.apply {
                moveTo(s * 0.42f, s * 0.365f)
                cubicTo(s * 0.525f, s * 0.22f, s * 0.67f, s * 0.305f, s * 0.595f, s * 0.43f)
                cubicTo(s * 0.635f, s * 0.31f, s * 0.49f, s * 0.335f, s * 0.525f, s * 0.425f)
                cubicTo(s * 0.56f, s * 0.495f, s * 0.67f, s * 0.49f, s * 0.69f, s * 0.39f)
                cubicTo(s * 0.695f, s * 0.29f, s * 0.62f, s * 0.125f, s * 0.43f, s * 0.305f)
                cubicTo(s * 0.535f, s * 0.09f, s * 0.845f, s * 0.1f, s * 0.805f, s * 0.35f)
                cubicTo(s * 0.7f, s * 0.175f, s * 0.86f, s * 0.59f, s * 0.475f, s * 0.63f)
                cubicTo(s * 0.675f, s * 0.565f, s * 0.45f, s * 0.435f, s * 0.39f, s * 0.575f)
                cubicTo(s * 0.345f, s * 0.685f, s * 0.565f, s * 0.73f, s * 0.67f, s * 0.635f)
                // The PathCurves.a result becomes the first control x of the following cubic
                // segment.
                val ctrlX = PathCurves.a(s, 0.38f, this, s * 0.78f, s * 0.535f, s * 0.775f, s, 0.83f)
                cubicTo(ctrlX, s * 0.53f, s * 0.745f, s * 0.775f, s * 0.455f, s * 0.85f)
                cubicTo(s * 0.595f, s * 0.655f, s * 0.275f, s * 0.685f, s * 0.215f, s * 0.84f)
                cubicTo(s * 0.115f, s * 0.52f, s * 0.27f, s * 0.21f, s * 0.495f, s * 0.155f)
                cubicTo(s * 0.335f, s * 0.23f, s * 0.285f, s * 0.385f, s * 0.31f, s * 0.54f)
                cubicTo(s * 0.345f, s * 0.675f, s * 0.35f, s * 0.455f, s * 0.42f, s * 0.365f)
                close()
            }
        }
    }

    /**
     * Sets scratchRect to the box each shape uses, in the same size units as the path; with size
     * 200, shape 0 gives (10, 0, 190, 200).
     */
    override fun computeBounds() {
        when (shapeType) {
            // Shapes 0 and 3 share this box, which trims 5% from the left and right and keeps the
            // full height.
            0 -> scratchRect.set(size * 0.05f, 0f, size * 0.95f, size)
            1 -> scratchRect.set(size * 0.1f, 0f, size * 0.9f, size)
            // Shape 2 uses the whole square from (0, 0) to (size, size).
            2 -> scratchRect.set(0f, 0f, size, size)
            3 -> scratchRect.set(size * 0.05f, 0f, size * 0.95f, size)
            // Shape 4 trims 5% from every side; at size 100 the box is 90 by 90.
            4 -> scratchRect.set(size * 0.05f, size * 0.05f, size * 0.95f, size * 0.95f)
            // Shape 5 has the tightest box; at size 100 it is 70 wide and 80 tall. An unknown type
            // matches no branch and leaves scratchRect unchanged.
            5 -> scratchRect.set(size * 0.15f, size * 0.1f, size * 0.85f, size * 0.9f)
        }
    }

    /**
     * Fills whatever buildPaths last left in path; fillPaint!! throws if the inherited paint is
     * still null.
     */
    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
    }
}
