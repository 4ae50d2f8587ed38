/*
 * Draws a diamond icon filled and outlined in one pair of colours, with one of three decorations
 * chosen by PaintMode.ordinal(style): two nested diamond outlines, a zigzag polyline outline, or a
 * filled ornament. buildPaths builds the outline and, for modes 1 to 3, the details path and its
 * stroke width. drawContent then paints the outline and the decoration for the mode it looks up
 * from the same style value. For any other mode, details is never filled and only the outline is
 * drawn.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.CirclePathSupplier
import app.paint.PaintUtils
import solver.rows.PaintMode

/**
 * Open, but initPaints and computeBounds are final, so subclasses may change only buildPaths and
 * drawContent.
 */
open class StyledShape(protected val style: Int) : BaseIconDrawable() {
    private val outline = Path()
    private val details = Path()
    /**
     * Detail line width, set only in modes 1 and 2 and read only there.
     */
    private var strokeWidth = 0f

    final override fun initPaints() {
    }

    final override fun computeBounds() {
        // The bounds are the full square, 0, 0, size, size.
        scratchRect.set(0f, 0f, size, size)
    }

    override fun buildPaths() {
        outline.reset()
        // Outline vertices sit at the midpoints of the four edges: at size 100 they are 50,0,
        // 100,50, 50,100 and 0,50.
        outline.moveTo(size * 0.5f, 0f)
        outline.lineTo(size, size * 0.5f)
        outline.lineTo(size * 0.5f, size)
        outline.lineTo(0f, size * 0.5f)
        outline.close()

        // Each branch resets details before adding to it, so a repeated call replaces the
        // decoration instead of stacking a second copy.
        when (PaintMode.ordinal(style)) {
            // double diamond outline
            1 -> {
                details.reset()
                // Two closed diamonds are inset from the outline tips by 6% and 10% of size; for
                // size 100 their tips lie at 6 and 94, then at 10 and 90.
                details.moveTo(size * 0.50f, size * 0.06f)
                details.lineTo(size * 0.94f, size * 0.50f)
                details.lineTo(size * 0.50f, size * 0.94f)
                details.lineTo(size * 0.06f, size * 0.50f)
                details.close()
                // The second diamond starts a new contour with moveTo, so no line joins it to the
                // first.
                details.moveTo(size * 0.50f, size * 0.10f)
                details.lineTo(size * 0.90f, size * 0.50f)
                details.lineTo(size * 0.50f, size * 0.90f)
                details.lineTo(size * 0.10f, size * 0.50f)
                details.close()
                // 1% of size, so 1 at size 100, which matches the fixed 1-unit outline stroke only
                // at that size.
                strokeWidth = size * 0.01f
            }

            // cross-shaped outline
            2 -> {
                details.reset()
                // One closed polyline whose long diagonal runs are parallel to the diamond's edges
                // and meet short zigzags near each tip. Its arms end at 7.6% and 92.4% of size,
                // just inside the tips, and the figure is mirrored about both centre lines.
                details.moveTo(size * 0.50f, size * 0.076f)
                details.lineTo(size * 0.535f, size * 0.111f)
                details.lineTo(size * 0.479f, size * 0.168f)
                details.lineTo(size * 0.443f, size * 0.132f)
                details.lineTo(size * 0.132f, size * 0.443f)
                details.lineTo(size * 0.168f, size * 0.479f)
                details.lineTo(size * 0.111f, size * 0.535f)
                details.lineTo(size * 0.076f, size * 0.50f)
                details.lineTo(size * 0.111f, size * 0.465f)
                details.lineTo(size * 0.168f, size * 0.521f)
                details.lineTo(size * 0.132f, size * 0.557f)
                details.lineTo(size * 0.443f, size * 0.868f)
                details.lineTo(size * 0.479f, size * 0.832f)
                details.lineTo(size * 0.535f, size * 0.889f)
                details.lineTo(size * 0.50f, size * 0.924f)
                details.lineTo(size * 0.465f, size * 0.889f)
                details.lineTo(size * 0.521f, size * 0.832f)
                details.lineTo(size * 0.557f, size * 0.868f)
                details.lineTo(size * 0.868f, size * 0.557f)
                details.lineTo(size * 0.868f, size * 0.557f)
                details.lineTo(size * 0.832f, size * 0.521f)
                details.lineTo(size * 0.889f, size * 0.465f)
                details.lineTo(size * 0.924f, size * 0.50f)
                details.lineTo(size * 0.889f, size * 0.535f)
                details.lineTo(size * 0.832f, size * 0.479f)
                details.lineTo(size * 0.868f, size * 0.443f)
                details.lineTo(size * 0.557f, size * 0.132f)
                details.lineTo(size * 0.521f, size * 0.168f)
                details.lineTo(size * 0.465f, size * 0.111f)
                details.close()

                strokeWidth = size * 0.01f
            }

            // filled ornament with four petals, dots and corner arcs
            3 -> {
                details.reset()
                // Four petal contours follow, one near each tip in the order bottom, right, top,
                // left. Each is a closed run of cubics and two quads that starts and ends 5.4% in
                // from the tip's edge.
                details.moveTo(size * 0.500f, size * 0.946f)
                details.cubicTo(size * 0.527f, size * 0.878f, size * 0.613f, size * 0.883f, size * 0.631f, size * 0.834f)
                details.cubicTo(size * 0.644f, size * 0.798f, size * 0.599f, size * 0.775f, size * 0.581f, size * 0.807f)
                details.cubicTo(size * 0.626f, size * 0.780f, size * 0.617f, size * 0.924f, size * 0.505f, size * 0.852f)
                // The two quads meet at 91.5% of size, the petal's inner point on the vertical
                // centre line.
                details.quadTo(size * 0.536f, size * 0.874f, size * 0.500f, size * 0.915f)
                details.quadTo(size * 0.464f, size * 0.874f, size * 0.496f, size * 0.852f)
                details.cubicTo(size * 0.383f, size * 0.924f, size * 0.374f, size * 0.780f, size * 0.419f, size * 0.807f)
                details.cubicTo(size * 0.401f, size * 0.775f, size * 0.356f, size * 0.798f, size * 0.369f, size * 0.834f)
                details.cubicTo(size * 0.388f, size * 0.883f, size * 0.473f, size * 0.878f, size * 0.500f, size * 0.946f)
                details.close()
                details.moveTo(size * 0.946f, size * 0.500f)
                // The right petal is the bottom one turned a quarter turn about the centre: the
                // new x is the old y and the new y is 1 minus the old x. For example, control
                // point 0.527, 0.878 maps to 0.878, 0.473.
                details.cubicTo(size * 0.878f, size * 0.473f, size * 0.883f, size * 0.387f, size * 0.834f, size * 0.369f)
                details.cubicTo(size * 0.798f, size * 0.356f, size * 0.775f, size * 0.401f, size * 0.807f, size * 0.419f)
                details.cubicTo(size * 0.780f, size * 0.374f, size * 0.924f, size * 0.383f, size * 0.852f, size * 0.495f)
                details.quadTo(size * 0.874f, size * 0.464f, size * 0.915f, size * 0.500f)
                details.quadTo(size * 0.874f, size * 0.536f, size * 0.852f, size * 0.504f)
                details.cubicTo(size * 0.924f, size * 0.617f, size * 0.780f, size * 0.626f, size * 0.807f, size * 0.581f)
                details.cubicTo(size * 0.775f, size * 0.599f, size * 0.798f, size * 0.644f, size * 0.834f, size * 0.631f)
                details.cubicTo(size * 0.883f, size * 0.612f, size * 0.878f, size * 0.527f, size * 0.946f, size * 0.500f)
                details.close()
                details.moveTo(size * 0.500f, size * 0.054f)
                details.cubicTo(size * 0.473f, size * 0.122f, size * 0.387f, size * 0.117f, size * 0.369f, size * 0.166f)
                details.cubicTo(size * 0.356f, size * 0.202f, size * 0.401f, size * 0.225f, size * 0.419f, size * 0.193f)
                details.cubicTo(size * 0.374f, size * 0.220f, size * 0.383f, size * 0.076f, size * 0.495f, size * 0.148f)
                details.quadTo(size * 0.464f, size * 0.126f, size * 0.500f, size * 0.085f)
                details.quadTo(size * 0.536f, size * 0.126f, size * 0.504f, size * 0.148f)
                details.cubicTo(size * 0.617f, size * 0.076f, size * 0.626f, size * 0.220f, size * 0.581f, size * 0.193f)
                details.cubicTo(size * 0.599f, size * 0.225f, size * 0.644f, size * 0.202f, size * 0.631f, size * 0.166f)
                details.cubicTo(size * 0.612f, size * 0.117f, size * 0.527f, size * 0.122f, size * 0.500f, size * 0.054f)
                details.close()
                details.moveTo(size * 0.054f, size * 0.500f)
                details.cubicTo(size * 0.122f, size * 0.527f, size * 0.117f, size * 0.613f, size * 0.166f, size * 0.631f)
                details.cubicTo(size * 0.202f, size * 0.644f, size * 0.225f, size * 0.599f, size * 0.193f, size * 0.581f)
                details.cubicTo(size * 0.220f, size * 0.626f, size * 0.076f, size * 0.617f, size * 0.148f, size * 0.505f)
                details.quadTo(size * 0.126f, size * 0.536f, size * 0.085f, size * 0.500f)
                details.quadTo(size * 0.126f, size * 0.464f, size * 0.148f, size * 0.496f)
                details.cubicTo(size * 0.076f, size * 0.383f, size * 0.220f, size * 0.374f, size * 0.193f, size * 0.419f)
                details.cubicTo(size * 0.225f, size * 0.401f, size * 0.202f, size * 0.356f, size * 0.166f, size * 0.369f)
                details.cubicTo(size * 0.117f, size * 0.388f, size * 0.122f, size * 0.473f, size * 0.054f, size * 0.500f)
                details.close()
                // Eight dots of radius 1.5% of size, a pair beside each petal; at size 100 the
                // first two are centred at 58, 83.5 and 42, 83.5 with radius 1.5.
                details.addCircle(size * 0.580f, size * 0.835f, size * 0.015f, Path.Direction.CCW)
                details.addCircle(size * 0.420f, size * 0.835f, size * 0.015f, Path.Direction.CCW)
                details.addCircle(size * 0.580f, size * 0.165f, size * 0.015f, Path.Direction.CCW)
                details.addCircle(size * 0.420f, size * 0.165f, size * 0.015f, Path.Direction.CCW)
                details.addCircle(size * 0.835f, size * 0.580f, size * 0.015f, Path.Direction.CCW)
                details.addCircle(size * 0.835f, size * 0.420f, size * 0.015f, Path.Direction.CCW)
                details.addCircle(size * 0.165f, size * 0.580f, size * 0.015f, Path.Direction.CCW)
                details.addCircle(size * 0.165f, size * 0.420f, size * 0.015f, Path.Direction.CCW)
                // Four corner pieces follow, one per diamond edge. Each is two quads followed by a
                // CirclePathSupplier.addCornerArc call that receives size and details.
                details.moveTo(size * 0.660f, size * 0.815f)
                details.quadTo(size * 0.685f, size * 0.750f, size * 0.740f, size * 0.740f)
                details.quadTo(size * 0.750f, size * 0.685f, size * 0.815f, size * 0.660f)
                CirclePathSupplier.addCornerArc(size, 0.815f, details, size * 0.69f, size * 0.69f, size * 0.66f)
                details.moveTo(size * 0.815f, size * 0.340f)
                details.quadTo(size * 0.750f, size * 0.315f, size * 0.740f, size * 0.260f)
                details.quadTo(size * 0.685f, size * 0.250f, size * 0.660f, size * 0.185f)
                CirclePathSupplier.addCornerArc(size, 0.34f, details, size * 0.69f, size * 0.31f, size * 0.815f)
                details.moveTo(size * 0.340f, size * 0.185f)
                details.quadTo(size * 0.315f, size * 0.250f, size * 0.260f, size * 0.260f)
                details.quadTo(size * 0.250f, size * 0.315f, size * 0.185f, size * 0.340f)
                CirclePathSupplier.addCornerArc(size, 0.185f, details, size * 0.31f, size * 0.31f, size * 0.34f)
                details.moveTo(size * 0.185f, size * 0.660f)
                details.quadTo(size * 0.250f, size * 0.685f, size * 0.260f, size * 0.740f)
                details.quadTo(size * 0.315f, size * 0.750f, size * 0.340f, size * 0.815f)
                CirclePathSupplier.addCornerArc(size, 0.66f, details, size * 0.31f, size * 0.69f, size * 0.185f)
            }
        }
    }

    override fun drawContent(canvas: Canvas) {
        // The fill colour is set on every draw because mode 3 below switches fillPaint to the
        // detail colour; without this, the next outline would be filled with that colour.
        PaintUtils.setColor(fillPaint!!, 0xFFAA0000L)
        canvas.drawPath(outline, fillPaint!!)
        PaintUtils.setColor(strokePaint!!, 0xFF990000L)
        // The outline stroke is 1 canvas unit whatever the size, unlike the detail width.
        strokePaint!!.strokeWidth = 1f
        canvas.drawPath(outline, strokePaint!!)
        // Modes 1 and 2 stroke details with strokeWidth, while mode 3 fills it, since its petals
        // and dots are closed areas.
        when (PaintMode.ordinal(style)) {
            1 -> {
                PaintUtils.setColor(strokePaint!!, 0xFFFFD000L)
                strokePaint!!.strokeWidth = strokeWidth
                canvas.drawPath(details, strokePaint!!)
            }

            2 -> {
                PaintUtils.setColor(strokePaint!!, 0xFFFFD000L)
                strokePaint!!.strokeWidth = strokeWidth
                canvas.drawPath(details, strokePaint!!)
            }

            3 -> {
                PaintUtils.setColor(fillPaint!!, 0xFFFFD000L)
                canvas.drawPath(details, fillPaint!!)
            }
        }
    }
}

/** The PaintMode a style number stands for (see PaintMode.ordinal). */
internal fun Int.modeOf(): PaintMode = PaintMode.entries[PaintMode.ordinal(this)]
