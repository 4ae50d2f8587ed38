/*
 * Draws a two-tone shape: a filled outer outline, then a lighter inner region clipped to that
 * outline, with strokes over both. buildPaths rebuilds both paths and the stroke width from size.
 * drawContent needs those values to be current.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.paint.PaintUtils
import drawing.CanvasOps
import geometry.CurveMath

class DualLayerIcon : BaseIconDrawable() {
    val outerPath = Path()
    val innerPath = Path()
    val outerColor = 0xFFA3473FL
    val innerColor = 0xFFEBA099L
    val strokeColor = 0xFFA3473FL

    override fun initPaints() {
        strokePaint.strokeJoin = Paint.Join.ROUND
        PaintUtils.setColor(strokePaint, strokeColor)
    }

    override fun buildPaths() {
        outerPath.reset()
        outerPath.moveTo(size * 0.24f, size * 0.325f)
        // Both nested CurveMath.quadToAndScale calls receive outerPath and are evaluated before
        // the enclosing quadTo, so anything they add to the path comes before this segment; their
        // results supply its first control x.
        outerPath.quadTo(
            CurveMath.quadToAndScale(size, 0.76f, outerPath, size * 0.5f, size * 0.4f, size * 0.325f, size, 0.88f),
            size * 0.28f, size * 0.93f, size * 0.34f
        )
        outerPath.quadTo(size * 0.985f, size * 0.415f, size * 0.8f, size * 0.57f)
        outerPath.quadTo(
            CurveMath.quadToAndScale(size, 0.07f, outerPath,
                CurveMath.quadToAndScale(size, 0.2f, outerPath, size * 0.5f, size * 0.8f, size * 0.57f, size, 0.015f),
                size * 0.415f, size * 0.34f, size, 0.12f),
            size * 0.28f, size * 0.24f, size * 0.325f
        )
        outerPath.close()
        innerPath.reset()
        innerPath.moveTo(size * 0.1f, size * 0.7f)
        innerPath.quadTo(size * 0.35f, size * 0.465f, size * 0.535f, size * 0.505f)
        // This segment and the next go out to (0.46, 0.565) of size and return along the same
        // control point to (0.535, 0.505), leaving a thin spike inside the inner shape.
        innerPath.quadTo(size * 0.485f, size * 0.525f, size * 0.46f, size * 0.565f)
        innerPath.quadTo(size * 0.485f, size * 0.525f, size * 0.535f, size * 0.505f)
        innerPath.quadTo(size * 0.655f, size * 0.455f, size * 0.9f, size * 0.7f)
        innerPath.close()
        // The stroke scales with the icon, so size 100 gives a 2-pixel stroke.
        strokePaint.strokeWidth = size * 0.02f
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint, outerColor)
        canvas.drawPath(outerPath, fillPaint)
        // Saving before clipping lets a later restore lift the clip to the outer outline. The
        // outer stroke is drawn last, so it sits over the edge of the inner layer.
        canvas.save()
        canvas.clipPath(outerPath)
        PaintUtils.setColor(fillPaint, innerColor)
        canvas.drawPath(innerPath, fillPaint)
        CanvasOps.drawPathAndRestore(strokePaint, canvas, innerPath, strokePaint)
        canvas.drawPath(outerPath, strokePaint)
    }

    override fun computeBounds() {
        getScratchRect().set(size * 0.05f, size * 0.3f, size * 0.95f, size * 0.7f)
    }
}
