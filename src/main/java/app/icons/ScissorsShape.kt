/*
 * Draws an arc-slice body from ShapePaths with a smaller blade figure over it, mirrored
 * horizontally unless orientation is 0. buildPaths computes both paths plus the offsets, pivot and
 * widths that drawContent later reads, so it must run first.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class ScissorsShape(orientation: Int) : BaseIconDrawable() {
    // orientation 0 draws as is, any other value mirrors horizontally
    private val mirrorSign = if (orientation == 0) 1f else -1f
    private val bodyPath = Path()
    private val bladePath = Path()
    private var strokeWidth = 0f
    private var detailStrokeWidth = 0f
    private var pivotX = 0f
    private var pivotY = 0f
    private var translateX = 0f
    private var translateY = 0f

    override fun initPaints() {
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.07f, size * 0.95f, size * 0.95f)
    }

    override fun buildPaths() {
        bodyPath.reset()
        ShapePaths.makeArcSlicePath(bodyPath, size)

        // Blade coordinates live in a half-size box. At size 100, half is 50 and the pivot is the
        // box centre, 25, 25.
        val half = size * 0.5f
        pivotX = half * 0.5f
        pivotY = half * 0.5f

        bladePath.reset()
        val left = half * 0.26f
        val right = half * 0.74f
        val top = half * 0.22f
        val midTop = half * 0.46f
        val midBottom = half * 0.54f
        val bottom = half * 0.78f
        val pivot = pivotX

        bladePath.moveTo(left, top)
        bladePath.lineTo(right, midTop)
        bladePath.moveTo(left, midTop)
        bladePath.lineTo(right, top)
        bladePath.moveTo(right, midBottom)
        // pivot doubles as the x of the curve's lowest point, midway between left and right.
        bladePath.quadTo(right, bottom, pivot, bottom)
        bladePath.quadTo(left, bottom, left, midBottom)
        bladePath.close()

        // The offsets centre the half box horizontally and lift it by 5% of size: at size 100, 25
        // across and 20 down.
        translateX = (size - half) * 0.5f
        translateY = translateX - size * 0.05f
        detailStrokeWidth = half * 0.06f
        strokeWidth = size * 0.04f
    }

    override fun drawContent(canvas: Canvas) {
        // Colour and width are set on every draw because the same strokePaint is switched to other
        // values for the blades below.
        PaintUtils.setColor(strokePaint!!, 0xFFAABBCCL)
        strokePaint!!.strokeWidth = strokeWidth
        canvas.save()
        canvas.scale(mirrorSign, 1f, centerX, centerY)
        canvas.drawPath(bodyPath, fillPaint!!)
        PathCurves.drawPathWithPaint(strokePaint, canvas, bodyPath, strokePaint)

        PaintUtils.setColor(strokePaint!!, 0xFF000000L)
        strokePaint!!.strokeWidth = detailStrokeWidth
        canvas.save()
        canvas.translate(translateX, translateY)
        // The blades turn 20 degrees counter-clockwise about their box centre, after the translate
        // and inside the mirror scale.
        canvas.rotate(-20f, pivotX, pivotY)
        PathCurves.drawPathWithPaint(strokePaint, canvas, bladePath, strokePaint)
    }
}
