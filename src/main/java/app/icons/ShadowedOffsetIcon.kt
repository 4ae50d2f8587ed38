/*
 * Draws a white figure inside a rounded-square frame. The figure path is built at 90% of size and
 * centered by a translate offset, while the frame uses the full size with a 5% inset. When
 * shadowed is true, the frame is filled with shadowColor before it is stroked; when false, both
 * paints get a black shadow layer instead. buildPaths sets the paths, offset and stroke width that
 * drawContent reads, so it has to run first.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.crop2.SizeF
import app.geometry.CurveMath
import app.paint.PathCurves
import app.paint.PaintUtils

class ShadowedOffsetIcon(private val shadowed: Boolean) : BaseIconDrawable() {
    private val outline = Path()
    private val thing = Path()
    private val offset = SizeF(0f, 0f)
    private val shadowColor = 0xff785229

    init {
        // The shadow layer (radius 1, offset (1, 1)) is set once on the paints themselves, so
        // every later draw with either paint in this instance carries it.
        if (!shadowed) {
            strokePaint.setShadowLayer(1f, 1f, 1f, 0xff000000.toInt());
            fillPaint.setShadowLayer(1f, 1f, 1f, 0xff000000.toInt());
        }
    }

    override fun initPaints() {}

    override fun drawContent(canvas: Canvas) {
        if (shadowed) {
            PaintUtils.setColor(fillPaint, shadowColor)
            canvas.drawPath(outline, fillPaint)
        }
        canvas.drawPath(outline, strokePaint)
        PaintUtils.setColor(fillPaint, 0xffffffff)
        // The translate comes after the frame is drawn, so it shifts only the figure; it is not
        // undone because nothing is drawn after it.
        canvas.translate(offset.width, offset.height)
        canvas.drawPath(thing, fillPaint)
    }

    override fun buildPaths() {
        // Example for size 100: s is 90 and offset is (100 - 90) / 2 = 5 on both axes, so a point
        // at 0.12 * s = 10.8 lands at 15.8.
        val s = size * 0.9f
        thing.reset()
        // The first subpath's x values (0.12/0.78, 0.296/0.604) are symmetric about 0.45 * s, the
        // center of the scaled square.
        thing.moveTo(0.12f * s, 0.419f * s)
        thing.quadTo(0.12f * s, 0.683f * s, 0.296f * s, 0.793f * s)
        thing.lineTo(0.604f * s, 0.793f * s)
        thing.quadTo(0.78f * s, 0.683f * s, 0.78f * s, 0.419f * s)
        thing.close()
        // A band below the first shape, from y 0.815 to 0.881 of s; its cubic top edge bows down
        // to y 0.83 at the middle.
        thing.moveTo(0.12f * s, 0.815f * s)
        thing.cubicTo(0.26f * s, 0.835f * s, 0.64f * s, 0.835f * s, 0.78f * s, 0.815f * s)
        thing.lineTo(0.648f * s, 0.881f * s)
        thing.lineTo(0.252f * s, 0.881f * s)
        thing.close()
        thing.moveTo(0.228f * s, 0.463f * s)
        // The helpers extend the path and return a coordinate for the following segment
        thing.quadTo(
            PathCurves.appendCurve(s, 0.76f, thing, 0.228f * s, 0.628f * s, 0.316f * s, s, 0.195f),
            0.661f * s,
            0.173f * s,
            0.463f * s
        )
        thing.close()
        thing.moveTo(0.791f * s, 0.463f * s)
        // sideX feeds both nested helper calls below, tying this right-side piece, which starts
        // just past the first shape's edge at 0.78, to one shared x value.
        val sideX = PathCurves.appendCurve(s, 0.551f, thing, 0.956f * s, 0.419f * s, 0.923f * s, s, 0.868f)
        thing.quadTo(
            PathCurves.appendCurve(
                s,
                0.573f,
                thing,
                CurveMath.appendCurve(s, 0.758f, thing, sideX, 0.683f * s, 0.683f * s, s, 0.846f),
                0.628f * s,
                sideX,
                s,
                0.912f
            ),
            0.463f * s,
            0.791f * s,
            0.484f * s
        )
        thing.close()
        thing.moveTo(0.335f * s, 0.077f * s)
        thing.quadTo(0.423f * s, 0.155f * s, 0.302f * s, 0.243f * s)
        thing.quadTo(0.225f * s, 0.297f * s, 0.357f * s, 0.385f * s)
        thing.quadTo(
            PathCurves.appendCurve(s, 0.21f, thing, 0.291f * s, 0.297f * s, 0.39f * s, s, 0.462f),
            0.133f * s,
            0.335f * s,
            0.077f * s
        )
        thing.close()
        thing.moveTo(0.444f * s, 0.155f * s)
        thing.quadTo(0.515f * s, 0.182f * s, 0.477f * s, 0.254f * s)
        thing.quadTo(
            PathCurves.appendCurve(
                s,
                0.281f,
                thing,
                PathCurves.appendCurve(s, 0.402f, thing, 0.422f * s, 0.33f * s, 0.477f * s, s, 0.345f),
                0.33f * s,
                0.405f * s,
                s,
                0.499f
            ),
            0.199f * s,
            0.444f * s,
            0.155f * s
        )
        thing.close()
        thing.moveTo(0.559f * s, 0.105f * s)
        val midX = CurveMath.appendCurve(s, 0.592f, thing, 0.652f * s, 0.166f * s, 0.254f * s, s, 0.542f)
        thing.quadTo(
            CurveMath.appendCurve(s, 0.608f, thing, midX, 0.309f * s, 0.385f * s, s, 0.454f),
            0.32f * s,
            midX,
            0.243f * s
        )
        thing.quadTo(0.619f * s, 0.166f * s, 0.559f * s, 0.105f * s)
        thing.close()
        offset.width = ((size - s) * 0.5f)
        offset.height = ((size - s) * 0.5f)
        outline.reset()
        // Example for size 100: the frame spans 5 to 95 with corner radius 10 and a stroke 4 wide,
        // so its outer edge reaches 3 and 97.
        val paddingAmount = 0.05f
        outline.addRoundRect(
            RectF(
                paddingAmount * size,
                paddingAmount * size,
                size * (1f - paddingAmount),
                size * (1f - paddingAmount)
            ),
            0.1f * size,
            0.1f * size,
            Path.Direction.CCW
        )
        strokePaint.strokeWidth = 0.04f * size
    }

    override fun computeBounds() {
        val rect = scratchRect
        val s = size
        rect.set(0f, 0f, s, s)
    }
}
