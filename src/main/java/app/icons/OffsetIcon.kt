/*
 * Draws a single shape twice: first a translucent copy shifted down and to the right, then a solid
 * white copy in its normal place. The constructor's shape (6 to 10) and style (0 or any other
 * value) choose which outline buildPaths writes into one reusable path. buildPaths also derives
 * the shift from size. computeBounds sets the matching rectangle in scratchRect. drawContent must
 * run after buildPaths, because it reads both the path and the shift.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.recyclerview.widget.o_2
import app.curves.CurveBuilder
import app.dialog.ShapePaths
import app.math.CurveMath
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

/**
 * Two-layer "offset" icon: a translucent copy of the shape is drawn shifted by
 * [offset] behind a solid foreground copy, giving the icon a drop-shadow look.
 * [shape] selects one of the shapes 6 to 10 and [style] (0 or any other value)
 * picks one of two mirrored variants.
 */
class OffsetIcon(private val shape: Int, private val style: Int) : BaseIconDrawable() {

    /**
     * This single path is used for both layers; only the canvas transform and the paint color
     * change between the two draws.
     */
    private var outline = Path()
    /**
     * This shift is recalculated in buildPaths and stays 0 until that has run.
     */
    private var offset = 0f

    override fun initPaints() {}

    /**
     * This replaces the base class's list of paint styles with a single entry, 1; how that value
     * is applied is decided by the base class.
     */
    override fun getPaintStyles(): IntArray = intArrayOf(1)

    /**
     * The path is cleared first, because each branch only appends to it; shapes outside 6 to 10
     * leave it empty, and nothing is drawn for them.
     */
    override fun buildPaths() {
        outline.reset()
        // In every style-0 branch except shape 6, the coordinates are mirror images of the
        // non-zero-style branch about x = 0.5s; for example, 0.17 in shape 9 matches 0.83. Shape 6
        // uses two different ShapePaths builders instead.
        when (style) {
            0 ->
                when (shape) {
                    // Shape 6 uses a dots path here and a bars path for the other style, so the
                    // two variants of this shape are not mirror images.
                    6 -> ShapePaths.makeDotsPath(outline, size)
                    7 -> {
                        val s = size
                        // The x of this first line comes from CurveBuilder.controlX, which is also
                        // given the outline being built.
                        outline.lineTo(CurveBuilder.controlX(s, 0.105f, outline, s * 0.74f, s, 0.97f), s * 0.72f)
                        outline.lineTo(s * 0.795f, s * 0.795f)
                        // Calls passed as arguments run before the call that receives them, so the
                        // innermost uc.a runs first and the outermost one last. Each receives
                        // outline, and the final result becomes the x of this line end.
                        outline.lineTo(
                            uc.a(
                                s,
                                0.735f, outline,
                                uc.a(
                                    s,
                                    0.8f, outline,
                                    uc.a(
                                        s,
                                        0.91f, outline,
                                        uc.a(s, 0.81f, outline, s * 0.28f, s, 0.185f),
                                        s, 0.195f,
                                    ),
                                    s, 0.055f,
                                ),
                                s, 0.06f,
                            ),
                            s * 0.36f,
                        )
                        outline.close()
                    }
                    8 -> {
                        val s = size
                        outline.moveTo(s * 0.775f, s * 0.285f)
                        // The first quadratic control x comes from PathCurves.cubicControl, which
                        // is given the outline that already holds the starting point.
                        outline.quadTo(
                            PathCurves.cubicControl(s, 0.205f, outline, s * 0.68f, s * 0.13f, s * 0.54f, s, 0.335f),
                            s * 0.07f, s * 0.265f, s * 0.265f,
                        )
                        outline.quadTo(s * 0.035f, s * 0.25f, s * 0.12f, s * 0.49f)
                        // These nested calls run from the inside out, all on the same outline. The
                        // result becomes the starting input for nextControlX, so the order of
                        // these statements matters.
                        val controlX =
                            PathCurves.cubicControl(
                                s,
                                0.79f, outline,
                                PathCurves.cubicControl(
                                    s,
                                    0.88f, outline,
                                    PathCurves.cubicControl(s, 0.75f, outline, s * 0.0f, s * 0.7f, s * 0.23f, s, 0.225f),
                                    s * 0.83f, s * 0.165f, s, 0.275f,
                                ),
                                s * 0.855f, s * 0.305f, s, 0.43f,
                            )
                        val nextControlX =
                            PathCurves.cubicControl(
                                s,
                                0.72f, outline,
                                PathCurves.cubicControl(s, 0.825f, outline, controlX, s * 0.905f, s * 0.56f, s, 0.81f),
                                s * 0.895f, s * 0.815f, s, 0.99f,
                            )
                        // The last two arguments repeat the starting point (0.775s, 0.285s) from
                        // the moveTo above, and the x value from CurveMath.cubicControl is fed in
                        // first.
                        o_2.d(
                            s,
                            0.295f, outline,
                            CurveMath.cubicControl(s, 0.91f, outline, nextControlX, s * 0.67f, s * 0.49f, s, 0.97f),
                            s * 0.775f, s * 0.285f,
                        )
                    }
                    9 -> {
                        val s = size
                        // This is a rectangle from 0.1s to 0.9s across and 0.2s to 0.7s down, with
                        // a pointed tail along the bottom edge that reaches (0.29s, 0.8s).
                        outline.moveTo(s * 0.1f, s * 0.2f)
                        outline.lineTo(s * 0.1f, s * 0.7f)
                        outline.lineTo(s * 0.17f, s * 0.7f)
                        outline.lineTo(s * 0.29f, s * 0.8f)
                        outline.lineTo(s * 0.27f, s * 0.7f)
                        outline.lineTo(s * 0.9f, s * 0.7f)
                        outline.lineTo(s * 0.9f, s * 0.2f)
                        outline.close()
                    }
                    10 -> {
                        val s = size
                        // The corners are rounded by quadratic curves with a 0.07s inset, for
                        // example from (0.17, 0.15) through the corner (0.1, 0.15) to (0.1, 0.22).
                        // The tail points down to (0.19s, 0.85s).
                        outline.moveTo(s * 0.17f, s * 0.15f)
                        outline.quadTo(s * 0.1f, s * 0.15f, s * 0.1f, s * 0.22f)
                        outline.lineTo(s * 0.1f, s * 0.68f)
                        outline.quadTo(s * 0.1f, s * 0.75f, s * 0.17f, s * 0.75f)
                        outline.lineTo(s * 0.23f, s * 0.75f)
                        outline.lineTo(s * 0.19f, s * 0.85f)
                        outline.lineTo(s * 0.34f, s * 0.75f)
                        outline.lineTo(s * 0.83f, s * 0.75f)
                        outline.quadTo(s * 0.9f, s * 0.75f, s * 0.9f, s * 0.68f)
                        outline.lineTo(s * 0.9f, s * 0.22f)
                        outline.quadTo(s * 0.9f, s * 0.15f, s * 0.83f, s * 0.15f)
                        outline.close()
                    }
                }
            else ->
                when (shape) {
                    // For the non-zero style, shape 6 is a bars path instead of the dots path.
                    6 -> ShapePaths.makeBarsPath(outline, size)
                    7 -> {
                        val s = size
                        // The arguments mirror the style-0 branch: 0.26 and 0.03 here match 0.74
                        // and 0.97 there, because each pair adds up to 1.
                        outline.lineTo(CurveBuilder.controlX(s, 0.105f, outline, s * 0.26f, s, 0.03f), s * 0.72f)
                        outline.lineTo(s * 0.205f, s * 0.795f)
                        outline.lineTo(s * 0.72f, s * 0.81f)
                        outline.lineTo(
                            uc.a(
                                s,
                                0.735f, outline,
                                uc.a(
                                    s,
                                    0.8f, outline,
                                    uc.a(s, 0.91f, outline, s * 0.815f, s, 0.805f),
                                    s, 0.945f,
                                ),
                                s, 0.94f,
                            ),
                            s * 0.36f,
                        )
                        outline.close()
                    }
                    8 -> {
                        val s = size
                        // This starts at 0.225s, the mirror of style 0's 0.775s, and the first
                        // control x comes from two nested PathCurves.cubicControl calls that run
                        // innermost first.
                        outline.moveTo(s * 0.225f, s * 0.285f)
                        outline.quadTo(
                            PathCurves.cubicControl(
                                s,
                                0.265f, outline,
                                PathCurves.cubicControl(s, 0.205f, outline, s * 0.32f, s * 0.13f, s * 0.46f, s, 0.665f),
                                s * 0.07f, s * 0.735f, s, 0.965f,
                            ),
                            s * 0.25f, s * 0.88f, s * 0.49f,
                        )
                        // The six nested calls run from the innermost PathCurves.cubicControl
                        // outward, each on the same outline; the outermost CurveMath.cubicControl
                        // result becomes this curve's control x.
                        outline.quadTo(
                            CurveMath.cubicControl(
                                s,
                                0.09f, outline,
                                PathCurves.cubicControl(
                                    s,
                                    0.72f, outline,
                                    PathCurves.cubicControl(
                                        s,
                                        0.825f, outline,
                                        PathCurves.cubicControl(
                                            s,
                                            0.79f, outline,
                                            CurveMath.cubicControl(
                                                s,
                                                0.835f, outline,
                                                PathCurves.cubicControl(s, 0.75f, outline, s * 1.0f, s * 0.7f, s * 0.77f, s, 0.775f),
                                                s * 0.83f, s * 0.88f, s, 0.725f,
                                            ),
                                            s * 0.855f, s * 0.695f, s, 0.57f,
                                        ),
                                        s * 0.905f, s * 0.44f, s, 0.19f,
                                    ),
                                    s * 0.895f, s * 0.185f, s, 0.01f,
                                ),
                                s * 0.67f, s * 0.49f, s, 0.03f,
                            ),
                            s * 0.295f, s * 0.225f, s * 0.285f,
                        )
                    }
                    9 -> {
                        val s = size
                        // This is the mirror of the style-0 shape 9, with the tail on the right,
                        // reaching (0.71s, 0.8s).
                        outline.moveTo(s * 0.9f, s * 0.2f)
                        outline.lineTo(s * 0.9f, s * 0.7f)
                        outline.lineTo(s * 0.83f, s * 0.7f)
                        outline.lineTo(s * 0.71f, s * 0.8f)
                        outline.lineTo(s * 0.73f, s * 0.7f)
                        outline.lineTo(s * 0.1f, s * 0.7f)
                        outline.lineTo(s * 0.1f, s * 0.2f)
                        outline.close()
                    }
                    10 -> {
                        val s = size
                        // This is the mirror of the style-0 shape 10, with the tail on the right,
                        // pointing to (0.81s, 0.85s).
                        outline.moveTo(s * 0.83f, s * 0.15f)
                        outline.quadTo(s * 0.9f, s * 0.15f, s * 0.9f, s * 0.22f)
                        outline.lineTo(s * 0.9f, s * 0.68f)
                        outline.quadTo(s * 0.9f, s * 0.75f, s * 0.83f, s * 0.75f)
                        outline.lineTo(s * 0.77f, s * 0.75f)
                        outline.lineTo(s * 0.81f, s * 0.85f)
                        outline.lineTo(s * 0.66f, s * 0.75f)
                        outline.lineTo(s * 0.17f, s * 0.75f)
                        outline.quadTo(s * 0.1f, s * 0.75f, s * 0.1f, s * 0.68f)
                        outline.lineTo(s * 0.1f, s * 0.22f)
                        outline.quadTo(s * 0.1f, s * 0.15f, s * 0.17f, s * 0.15f)
                        outline.close()
                    }
                }
        }
        // The shadow shift is 5% of size on both axes; with size 200, the back copy moves 10
        // pixels right and 10 pixels down.
        offset = size * 0.05f
    }

    /**
     * The right edge at 0.98s is set wider than the 0.05s left inset for every shape; any other
     * index leaves scratchRect unchanged.
     */
    override fun computeBounds() {
        val s = size
        when (shape) {
            6 -> scratchRect.set(s * 0.05f, s * 0.05f, s * 0.98f, s * 0.95f)
            7 -> scratchRect.set(s * 0.05f, s * 0.05f, s * 0.98f, s * 0.95f)
            8 -> scratchRect.set(s * 0.05f, s * 0.05f, s * 0.98f, s * 0.95f)
            // Shapes 9 and 10 get a shorter box, from 0.15s to 0.85s vertically.
            9 -> scratchRect.set(s * 0.05f, s * 0.15f, s * 0.98f, s * 0.85f)
            10 -> scratchRect.set(s * 0.05f, s * 0.15f, s * 0.98f, s * 0.85f)
        }
    }

    /**
     * The shifted back layer is painted first, so the foreground copy drawn afterwards lies on top
     * of it.
     */
    override fun drawContent(canvas: Canvas) {
        // This color is set on every draw, because the previous draw left fillPaint white for the
        // foreground.
        fillPaint!!.color = 0x55555555
        // The canvas state is saved before the translate, so the shift can be undone before the
        // foreground draw. The shifted draw itself happens inside PathCurves.drawAndRestore.
        canvas.save()
        canvas.translate(offset, offset)
        PathCurves.drawAndRestore(fillPaint, canvas, outline, fillPaint)

        // The same paint is switched to opaque white for the foreground copy, which is drawn
        // without the shift.
        PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
        canvas.drawPath(outline, fillPaint!!)
    }
}
