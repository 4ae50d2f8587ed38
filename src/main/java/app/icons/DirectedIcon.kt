/*
 * Draws a body outline and a shield detail that can be flipped horizontally by direction.
 * buildPaths builds both paths at 1.4 times size and shifts them up and left into the frame.
 * drawContent mirrors the canvas about the centre before filling and stroking each path.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.p0_2
import app.paint.PaintUtils
import app.curve.CurveBuilder
import app.paint.PathCurves
import app.dialog.ShapePaths

class DirectedIcon(direction: Int) : BaseIconDrawable() {
    /**
     * Only direction 1 keeps the natural orientation. Any other value mirrors it.
     */
    private val mirrorSign = if (direction == 1) 1.0f else -1.0f
    private val bodyPath = Path()
    private val detailPath = Path()

    override fun buildPaths() {
        // The shapes are built 40% larger than size and then shifted back. For example, size 100
        // gives c = 140.
        val c = size * 1.4f
        val bodyPath = bodyPath
        bodyPath.reset()
        val glyphData = CurveBuilder.beginQuadPath(c, 0.457f, bodyPath, c * 0.638f, c, 0.792f)
        val glyphData2 = PathCurves.appendQuadSegment(c, 0.546f, bodyPath, glyphData, c * 0.436f, c * 0.783f, c, 0.774f)
        val glyphData3 = PathCurves.appendQuadSegment(c, 0.718f, bodyPath, glyphData2, c * 0.698f, c * 0.727f, c, 0.644f)
        p0_2.i(c, 0.618f, bodyPath, glyphData3, c * 0.73f, c * 0.642f)

        val arrowPath = detailPath
        arrowPath.reset()
        ShapePaths.makeShieldPath(arrowPath, c)

        // Both paths get the same shift so that the detail stays aligned with the body. For size
        // 100, the shift is (-25, -46.2).
        bodyPath.offset(size * -0.25f, c * -0.33f)
        arrowPath.offset(size * -0.25f, c * -0.33f)
        strokePaint.setStrokeWidth(size * 0.04f)
    }

    override fun computeBounds() {
        val drawRect = scratchRect
        val b = size
        drawRect.set(b * 0.13f, b * 0.1f, b * 0.87f, b * 0.9f)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // A negative x scale about centerX flips the drawing left to right without moving its
        // centre.
        canvas.scale(mirrorSign, 1.0f, centerX, centerY)
        canvas.drawPath(bodyPath, fillPaint)
        canvas.drawPath(bodyPath, strokePaint)
        canvas.drawPath(detailPath, fillPaint)
        PathCurves.drawPathWithPaint(strokePaint, canvas, detailPath, strokePaint)
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xFF46659E)
    }
}
