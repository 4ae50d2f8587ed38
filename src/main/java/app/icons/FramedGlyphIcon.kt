/*
 * Draws a rounded frame with a glyph centred inside it. buildPaths prepares the frame, the two
 * glyph paths, the offset and both stroke widths, and drawContent consumes them, so buildPaths
 * must run first. The filled flag decides whether the frame gets a solid fill under its outline;
 * an unfilled icon gets shadow layers on both paints instead. drawContent reconfigures fillPaint
 * and strokePaint on every draw, which is why initPaints is empty.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.crop2.SizeF as MutableSize
import app.curves.CurveBuilder
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class FramedGlyphIcon(val filled: Boolean) : BaseIconDrawable() {
    val primaryPath = Path()
    val secondaryPath = Path()
    val framePath = Path()
    val contentOffset = MutableSize(0f, 0f)
    var frameStrokeWidth = 0f
    var detailStrokeWidth = 0f

    init {
        // Shadow layers are added only in the constructor, and filled is a val, so the choice is
        // fixed for the life of the icon.
        if (!filled) {
            PaintUtils.setShadowLayer(strokePaint!!, 1f, 1f, 1f, 4278190080L)
            PaintUtils.setShadowLayer(fillPaint!!, 1f, 1f, 1f, 4278190080L)
        }
    }

    override fun buildPaths() {
        // The glyph is drawn at 88% of the icon size and centred inside the frame.
        val side = size * 0.88f
        primaryPath.reset()
        primaryPath.moveTo(side * 0.519f, side * 0.277f)
        val x163 = PathCurves.cubicStep(side, 0.163f, primaryPath, side * 0.545f, side * 0.201f, side * 0.608f, side, 0.723f)
        val x392 = PathCurves.cubicStep(
            side, 0.392f, primaryPath,
            PathCurves.cubicStep(side, 0.188f, primaryPath, x163, side * 0.099f, side * 0.812f, side, 0.901f),
            side * 0.277f, side * 0.837f, side, 0.799f
        )
        primaryPath.quadTo(x392, side * 0.455f, x163, side * 0.481f)
        primaryPath.close()
        primaryPath.moveTo(side * 0.5f, side * 0.296f)
        primaryPath.lineTo(side * 0.704f, side * 0.5f)
        val x487 = uc.a(side, 0.487f, primaryPath, side * 0.64f, side, 0.513f)
        primaryPath.lineTo(x487, side * 0.36f)
        primaryPath.close()
        primaryPath.lineTo(CurveBuilder.lineStep(side, 0.379f, primaryPath, side * 0.494f, side, 0.621f), side * 0.506f)
        primaryPath.lineTo(side * 0.57f, side * 0.519f)
        primaryPath.lineTo(side * 0.303f, side * 0.761f)
        primaryPath.quadTo(side * 0.239f, side * 0.761f, side * 0.239f, side * 0.697f)
        primaryPath.lineTo(side * 0.481f, side * 0.43f)
        primaryPath.close()

        secondaryPath.reset()
        // The stroke width for secondaryPath is the value returned by the outermost cubicStep; the
        // inner calls run first and each receives secondaryPath.
        detailStrokeWidth = PathCurves.cubicStep(
            side, 0.926f, secondaryPath, x487,
            PathCurves.cubicStep(
                side, 0.844f, secondaryPath,
                CurveBuilder.lineStep(side, 0.729f, secondaryPath, side * 0.271f, side, 0.144f),
                side * 0.856f, side * 0.284f, side, 0.818f
            ),
            side * 0.366f, side, 0.025f
        )
        // With size 100 the glyph side is 88, and each offset is (100 - 88) * 0.5 = 6.
        contentOffset.width = (size - side) * 0.5f
        contentOffset.height = (size - side) * 0.5f

        framePath.reset()
        // The frame uses size, not side: size 100 gives a rectangle from 5 to 95 with corner
        // radius 10, and a stroke width of 4.
        framePath.addRoundRect(
            RectF(size * 0.05f, size * 0.05f, size * 0.95f, size * 0.95f),
            size * 0.1f,
            size * 0.1f,
            Path.Direction.CCW
        )
        frameStrokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }

    override fun drawContent(canvas: Canvas) {
        if (filled) {
            PaintUtils.setColor(fillPaint!!, 4289331200L)
            canvas.drawPath(framePath, fillPaint!!)
        }
        strokePaint!!.setStrokeWidth(frameStrokeWidth)
        canvas.drawPath(framePath, strokePaint!!)
        // Set again on each draw because the filled branch above leaves fillPaint holding the
        // frame value.
        PaintUtils.setColor(fillPaint!!, 4294967295L)
        strokePaint!!.setStrokeWidth(detailStrokeWidth)
        // The frame is drawn before this translate, in icon coordinates; everything after it is
        // shifted into the glyph area.
        canvas.translate(contentOffset.width, contentOffset.height)
        canvas.drawPath(secondaryPath, strokePaint!!)
        canvas.drawPath(primaryPath, fillPaint!!)
    }

    override fun initPaints() {}
}
