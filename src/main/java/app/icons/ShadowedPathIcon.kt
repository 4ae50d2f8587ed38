/*
 * Draws a white figure over a rounded-square frame stroked by strokePaint. When shadowed is true,
 * the frame is first filled with a solid color; otherwise both paints get a black shadow layer at
 * construction. The figure is built at full size, so no translate is needed. buildPaths has to run
 * before drawContent because it creates both paths and sets the stroke width.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.fragment.app.o0_2
import app.curves.CurveBuilder
import app.paint.PathCurves
import app.paint.PaintUtils

class ShadowedPathIcon(private val shadowed: Boolean) : BaseIconDrawable() {
    private val fillPath = Path()
    private val strokePath = Path()

    init {
        if (!shadowed) {
            PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xff000000)
            PaintUtils.setShadowLayer(fillPaint, 1f, 1f, 1f, 0xff000000)
        }
    }

    override fun initPaints() {}

    override fun drawContent(canvas: Canvas) {
        // The frame fill runs first, so the white figure and the frame stroke both land on top of
        // it.
        if (shadowed) {
            PaintUtils.setColor(fillPaint, 0xffaa325a)
            canvas.drawPath(strokePath, fillPaint)
        }
        PaintUtils.setColor(fillPaint, 0xffffffff)
        canvas.drawPath(fillPath, fillPaint)
        canvas.drawPath(strokePath, strokePaint)
    }

    override fun buildPaths() {
        val s = size
        fillPath.reset()
        // The first subpath is symmetric about x 0.5 * s (pairs 0.25/0.75, 0.32/0.68, 0.4/0.6,
        // 0.45/0.55), and its top edge dips to y 0.57 at the center.
        fillPath.moveTo(0.25f * s, 0.525f * s)
        fillPath.lineTo(0.32f * s, 0.66f * s)
        fillPath.lineTo(0.4f * s, 0.7f * s)
        fillPath.lineTo(0.45f * s, 0.88f * s)
        fillPath.lineTo(0.55f * s, 0.88f * s)
        fillPath.lineTo(0.6f * s, 0.7f * s)
        fillPath.lineTo(0.68f * s, 0.66f * s)
        fillPath.lineTo(0.75f * s, 0.525f * s)
        fillPath.lineTo(0.5f * s, 0.57f * s)
        fillPath.close()
        fillPath.moveTo(0.37f * s, 0.31f * s)
        fillPath.cubicTo(0.47f * s, 0.245f * s, 0.61f * s, 0.44f * s, 0.66f * s, 0.325f * s)
        fillPath.cubicTo(0.715f * s, 0.38f * s, 0.735f * s, 0.535f * s, 0.435f * s, 0.385f * s)
        // The helpers extend the path and return a coordinate for the following segment
        val nextX = PathCurves.appendCurve(s, 0.395f, fillPath, 0.37f * s, 0.35f * s, 0.315f * s, s, 0.33f)
        fillPath.cubicTo(
            0.4f * s,
            0.325f * s,
            CurveBuilder.appendPoint(s, 0.43f, fillPath, o0_2.d(fillPath, nextX, nextX, 0.37f * s, 0.31f * s, s, 0.295f), s, 0.615f),
            0.58f * s,
            0.705f * s,
            0.44f * s
        )
        fillPath.lineTo(0.72f * s, 0.5f * s)
        fillPath.lineTo(0.5f * s, 0.545f * s)
        fillPath.lineTo(0.28f * s, 0.5f * s)
        fillPath.close()
        // The last subpath is the topmost shape; it starts and closes at (0.465, 0.12).
        fillPath.moveTo(0.465f * s, 0.12f * s)
        fillPath.cubicTo(0.495f * s, 0.18f * s, 0.425f * s, 0.18f * s, 0.385f * s, 0.28f * s)
        fillPath.cubicTo(0.5f * s, 0.24f * s, 0.56f * s, 0.37f * s, 0.645f * s, 0.31f * s)
        fillPath.cubicTo(0.575f * s, 0.25f * s, 0.56f * s, 0.12f * s, 0.465f * s, 0.12f * s)
        fillPath.close()
        strokePath.reset()
        // Example for size 100: the frame spans 5 to 95 with corner radius 10 and stroke width 4.
        val paddingAmount = 0.05f
        strokePath.addRoundRect(
            RectF(paddingAmount * s, paddingAmount * s, (1.0f - paddingAmount) * s, (1.0f - paddingAmount) * s),
            0.1f * s,
            0.1f * s,
            Path.Direction.CCW
        )
        strokePaint.strokeWidth = 0.04f * s
    }

    override fun computeBounds() {
        val rect = scratchRect
        val s = size
        rect.set(0f, 0f, s, s)
    }
}
