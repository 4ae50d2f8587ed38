/*
 * Builds and paints a two-tone icon whose shape is chosen by an index from 0 to 6. The fill color
 * is fixed once, in the constructor. buildPaths then rebuilds two reusable paths from the current
 * size: an outer outline and an inner detail. computeBounds gives each shape a bounding rectangle
 * in scratchRect. drawContent paints the outline stroke, then the colored outline fill, then the
 * detail in white, so each layer covers part of the one before it.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.o0_2
import androidx.recyclerview.widget.o_2
import app.curves.CurveBuilder
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

/**
 * Two-tone icon for one of seven shapes. The outline is stroked, then filled
 * with a per-shape [color] (a fixed dark red when [monochrome] is set), and
 * the detail path is drawn on top in white.
 */
class ColorIcon(private val shape: Int, monochrome: Boolean) : BaseIconDrawable() {

    /**
     * Outline and detail are created once and rebuilt in place on each buildPaths call, so
     * redrawing at a new size does not allocate new paths.
     */
    private var outline: Path = Path()
    private var detail: Path = Path()
    /**
     * This starting value is also the monochrome color and the fallback, so it is replaced in the
     * init block only for a non-monochrome icon with a shape from 0 to 6.
     */
    private var color = 0xFFAA0000L

    init {
        if (monochrome) {
            color = 0xFFAA0000L
        } else {
            // Any shape outside 0 to 6 falls back to the same color as shape 0; its paths stay
            // empty, because buildPaths has no branch for it.
            color =
                when (shape) {
                    0 -> 0xFFAA0000L
                    1 -> 0xFFFFC000L
                    2 -> 0xFF2DCF27L
                    3 -> 0xFFFF00C7L
                    4 -> 0xFF9C35FFL
                    5 -> 0xFF00AAFFL
                    6 -> 0xFFFFE000L
                    else -> 0xFFAA0000L
                }
        }
    }

    override fun initPaints() {}

    /**
     * Every coordinate is a fraction of size, so the shapes scale with the drawable; with size
     * 100, (s * 0.477f, s * 0.286f) becomes (47.7, 28.6).
     */
    override fun buildPaths() {
        // The stroke width is 1% of size, so a 100-pixel icon gets a 1-pixel outline stroke;
        // strokePaint must already exist when this runs, or the !! throws.
        val sw = size * 0.01f
        strokePaint!!.strokeWidth = sw

        // Both paths are cleared first, because every branch below only appends segments; without
        // the reset, a rebuild would stack new shapes on top of old ones.
        outline.reset()
        detail.reset()
        val s = size
        when (shape) {
            0 -> {
                // Outline
                outline.moveTo(s * 0.477f, s * 0.286f)
                outline.cubicTo(s * 0.632f, s * 0.005f, s * 0.818f, s * 0.123f, s * 0.873f, s * 0.268f)
                outline.cubicTo(s * 0.923f, s * 0.409f, s * 0.841f, s * 0.586f, s * 0.632f, s * 0.723f)
                // The first control point's x is the value returned by PathCurves.cubicControl,
                // which is also handed the outline path being built.
                outline.cubicTo(
                    PathCurves.cubicControl(s, 0.886f, outline, s * 0.5f, s * 0.809f, s * 0.541f, s, 0.223f),
                    s * 0.805f, s * 0.065f, s * 0.55f, s * 0.127f, s * 0.291f,
                )
                outline.cubicTo(s * 0.191f, s * 0.055f, s * 0.395f, s * 0.095f, s * 0.477f, s * 0.286f)
                outline.close()
                // Detail
                detail.moveTo(s * 0.225f, s * 0.58f)
                detail.cubicTo(s * 0.095f, s * 0.375f, s * 0.225f, s * 0.15f, s * 0.295f, s * 0.195f)
                detail.cubicTo(s * 0.38f, s * 0.27f, s * 0.185f, s * 0.37f, s * 0.285f, s * 0.555f)
                // The value returned here is used twice: as the y of the start of the next detail
                // subpath, and as the last argument of the o_2.d call that ends this branch.
                val dotY = o0_2.c(s, 0.625f, detail, s * 0.285f, s * 0.225f, s * 0.58f)
                detail.moveTo(s * 0.29f, dotY)
                detail.cubicTo(s * 0.395f, s * 0.605f, s * 0.37f, s * 0.715f, s * 0.305f, s * 0.69f)
                o_2.d(s, 0.665f, detail, s * 0.25f, s * 0.29f, dotY)
            }
            1 -> {
                // This outline is mirror-symmetric about x = 0.5s: each pair of x values adds up
                // to 1, for example 0.12 and 0.88, or 0.015 and 0.985.
                outline.moveTo(s * 0.5f, s * 0.4f)
                outline.cubicTo(s * 0.42f, s * 0.04f, s * 0.21f, s * 0.02f, s * 0.12f, s * 0.26f)
                outline.cubicTo(s * 0.015f, s * 0.58f, s * 0.475f, s * 0.61f, s * 0.5f, s * 0.9f)
                outline.cubicTo(s * 0.525f, s * 0.61f, s * 0.985f, s * 0.58f, s * 0.88f, s * 0.26f)
                outline.cubicTo(s * 0.79f, s * 0.02f, s * 0.58f, s * 0.04f, s * 0.5f, s * 0.4f)
                outline.close()
                // Detail
                detail.cubicTo(
                    CurveBuilder.controlX(s, 0.28f, detail, s * 0.265f, s, 0.26f),
                    s * 0.195f, s * 0.155f, s * 0.24f, s * 0.175f, s * 0.38f,
                )
                // The first curve of this detail subpath takes its first control x from
                // CurveBuilder.controlX, which receives detail itself; the subpath is closed after
                // the next curve, and a second small closed subpath follows.
                detail.cubicTo(s * 0.21f, s * 0.535f, s * 0.35f, s * 0.61f, s * 0.38f, s * 0.555f)
                detail.cubicTo(s * 0.41f, s * 0.49f, s * 0.27f, s * 0.49f, s * 0.265f, s * 0.35f)
                detail.close()
                detail.moveTo(s * 0.395f, s * 0.65f)
                detail.cubicTo(s * 0.35f, s * 0.61f, s * 0.42f, s * 0.545f, s * 0.455f, s * 0.595f)
                detail.cubicTo(s * 0.485f, s * 0.635f, s * 0.445f, s * 0.69f, s * 0.395f, s * 0.65f)
                detail.close()
            }
            2 -> {
                // The cloud is built at 90% of size and the detail is scaled by the same factor;
                // with size 100, both use a 90-unit frame.
                ShapePaths.makeCloudPath(outline, size * 0.9f)
                val cloud = size * 0.9f
                detail.moveTo(cloud * 0.245f, cloud * 0.25f)
                detail.cubicTo(cloud * 0.16f, cloud * 0.185f, cloud * 0.09f, cloud * 0.375f, cloud * 0.18f, cloud * 0.535f)
                detail.cubicTo(cloud * 0.243f, cloud * 0.64f, cloud * 0.335f, cloud * 0.605f, cloud * 0.275f, cloud * 0.515f)
                detail.cubicTo(cloud * 0.2f, cloud * 0.405f, cloud * 0.31f, cloud * 0.3f, cloud * 0.245f, cloud * 0.25f)
                detail.close()
                detail.moveTo(cloud * 0.3f, cloud * 0.695f)
                detail.cubicTo(cloud * 0.265f, cloud * 0.635f, cloud * 0.33f, cloud * 0.6f, cloud * 0.365f, cloud * 0.645f)
                detail.cubicTo(cloud * 0.4f, cloud * 0.69f, cloud * 0.335f, cloud * 0.745f, cloud * 0.3f, cloud * 0.695f)
                detail.close()
                // Both paths are then shifted by 5% of size to center the 90% frame; with size
                // 100, they move by 5 units and fit between 5 and 95.
                outline.offset(s * 0.05f, s * 0.05f)
                detail.offset(s * 0.05f, s * 0.05f)
            }
            3 -> {
                // Both layers of this shape come from ShapePaths builders at full size, so their
                // proportions are set there and not in this file.
                ShapePaths.makeLeafPath(outline, s)
                ShapePaths.makeRingPath(detail, s)
            }
            4 -> {
                // This outline is symmetric about x = 0.5s (0.16 pairs with 0.84, 0.265 with
                // 0.735), and its lowest point is at 0.9s on the center line.
                outline.moveTo(s * 0.5f, s * 0.25f)
                outline.cubicTo(s * 0.42f, s * 0.07f, s * 0.265f, s * 0.04f, s * 0.16f, s * 0.215f)
                outline.cubicTo(s * 0.065f, s * 0.385f, s * 0.15f, s * 0.6f, s * 0.5f, s * 0.9f)
                outline.cubicTo(s * 0.85f, s * 0.6f, s * 0.935f, s * 0.385f, s * 0.84f, s * 0.215f)
                outline.cubicTo(s * 0.735f, s * 0.04f, s * 0.58f, s * 0.07f, s * 0.5f, s * 0.25f)
                outline.close()
                // detail
                detail.moveTo(s * 0.33f, s * 0.23f)
                detail.cubicTo(s * 0.255f, s * 0.11f, s * 0.115f, s * 0.35f, s * 0.23f, s * 0.505f)
                detail.cubicTo(s * 0.28f, s * 0.57f, s * 0.36f, s * 0.58f, s * 0.315f, s * 0.52f)
                detail.cubicTo(s * 0.28f, s * 0.475f, s * 0.22f, s * 0.3f, s * 0.33f, s * 0.23f)
                detail.close()
                detail.moveTo(s * 0.325f, s * 0.655f)
                detail.cubicTo(s * 0.3f, s * 0.58f, s * 0.37f, s * 0.57f, s * 0.405f, s * 0.63f)
                detail.cubicTo(s * 0.435f, s * 0.675f, s * 0.345f, s * 0.7f, s * 0.325f, s * 0.655f)
                detail.close()
            }
            5 -> {
                // This outline is symmetric about x = 0.5s as well, with its lowest on-path point
                // at 0.85s.
                outline.moveTo(s * 0.5f, s * 0.3f)
                outline.cubicTo(s * 0.42f, s * 0.09f, s * 0.165f, s * 0.1f, s * 0.11f, s * 0.32f)
                outline.cubicTo(s * 0.045f, s * 0.55f, s * 0.3f, s * 0.85f, s * 0.5f, s * 0.85f)
                outline.cubicTo(s * 0.7f, s * 0.85f, s * 0.955f, s * 0.55f, s * 0.89f, s * 0.32f)
                outline.cubicTo(s * 0.835f, s * 0.1f, s * 0.58f, s * 0.09f, s * 0.5f, s * 0.3f)
                outline.close()
                // detail
                detail.moveTo(s * 0.295f, s * 0.235f)
                detail.cubicTo(s * 0.22f, s * 0.185f, s * 0.09f, s * 0.4f, s * 0.24f, s * 0.57f)
                detail.cubicTo(s * 0.275f, s * 0.61f, s * 0.34f, s * 0.6f, s * 0.305f, s * 0.54f)
                detail.cubicTo(s * 0.27f, s * 0.475f, s * 0.225f, s * 0.41f, s * 0.28f, s * 0.345f)
                detail.cubicTo(s * 0.31f, s * 0.31f, s * 0.34f, s * 0.27f, s * 0.295f, s * 0.235f)
                detail.close()
                detail.moveTo(s * 0.32f, s * 0.685f)
                detail.cubicTo(s * 0.285f, s * 0.615f, s * 0.365f, s * 0.6f, s * 0.385f, s * 0.65f)
                detail.cubicTo(s * 0.41f, s * 0.7f, s * 0.345f, s * 0.73f, s * 0.32f, s * 0.685f)
                detail.close()
            }
            6 -> {
                // Only the outline comes from ShapePaths here; the detail is two closed subpaths
                // defined inline.
                ShapePaths.makeDropPath(outline, s)
                detail.moveTo(s * 0.245f, s * 0.285f)
                detail.cubicTo(s * 0.175f, s * 0.265f, s * 0.105f, s * 0.43f, s * 0.235f, s * 0.535f)
                detail.cubicTo(s * 0.3f, s * 0.59f, s * 0.355f, s * 0.565f, s * 0.295f, s * 0.495f)
                detail.cubicTo(s * 0.2f, s * 0.37f, s * 0.32f, s * 0.315f, s * 0.245f, s * 0.285f)
                detail.close()
                detail.moveTo(s * 0.325f, s * 0.64f)
                detail.cubicTo(s * 0.285f, s * 0.59f, s * 0.36f, s * 0.555f, s * 0.395f, s * 0.61f)
                detail.cubicTo(s * 0.42f, s * 0.645f, s * 0.355f, s * 0.675f, s * 0.325f, s * 0.64f)
                detail.close()
            }
        }
    }

    /**
     * Shapes 0 to 4 get a square inset 5% on each side; with size 100, that is 5..95 on both axes.
     * Any other index leaves scratchRect unchanged.
     */
    override fun computeBounds() {
        val s = size
        when (shape) {
            0 -> scratchRect.set(s * 0.05f, s * 0.05f, s * 0.95f, s * 0.95f)
            1 -> scratchRect.set(s * 0.05f, s * 0.05f, s * 0.95f, s * 0.95f)
            2 -> scratchRect.set(s * 0.05f, s * 0.05f, s * 0.95f, s * 0.95f)
            3 -> scratchRect.set(s * 0.05f, s * 0.05f, s * 0.95f, s * 0.95f)
            4 -> scratchRect.set(s * 0.05f, s * 0.05f, s * 0.95f, s * 0.95f)
            // Shapes 5 and 6 keep the 5% side inset but use 10%..90% vertically; with size 100,
            // that is 10..90.
            5 -> scratchRect.set(s * 0.05f, s * 0.1f, s * 0.95f, s * 0.9f)
            6 -> scratchRect.set(s * 0.05f, s * 0.1f, s * 0.95f, s * 0.9f)
        }
    }

    /**
     * The stroke is drawn before the fill, so the fill covers the inner half of the stroke and
     * only its outer half shows around the colored shape.
     */
    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(outline, strokePaint!!)
        // The fill color is set again on every draw, because the previous draw left fillPaint set
        // to white for the detail.
        PaintUtils.setColor(fillPaint!!, color)
        canvas.drawPath(outline, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
        canvas.drawPath(detail, fillPaint!!)
    }
}
