/*
 * Draws a rounded bubble: a filled outline, then a second-colored lower shape and a white detail
 * shape, both clipped to the outline, then a stroke around the outline. Every coordinate is a
 * fraction of size, so buildPaths must rerun on each bounds change, as the base class does.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.curves.CurveMath
import app.paint.PathCurves
import app.paint.PaintUtils

class BubbleIconDrawable : BaseIconDrawable() {
    private val outlinePath = Path()
    private val detailPath = Path()
    private val highlightPath = Path()

    override fun initPaints() = Unit

    override fun buildPaths() {
        val d = size
        outlinePath.reset()
        outlinePath.moveTo(d * 0.1f, d * 0.2f)
        outlinePath.quadTo(d * 0.5f, d * 0.1f, d * 0.9f, d * 0.2f)
        outlinePath.quadTo(d * 0.85f, d * 0.85f, d * 0.5f, d * 0.85f)
        outlinePath.quadTo(d * 0.15f, d * 0.85f, d * 0.1f, d * 0.2f)
        outlinePath.close()
        highlightPath.reset()
        // Example: at size 100 the highlight runs from (10, 85) to (90, 85) with its control at y
        // 60.
        val dd = d * 0.85f
        highlightPath.moveTo(d * 0.1f, dd)
        val ddd = d * 0.6f
        highlightPath.quadTo(CurveMath.quadAndScale(d, 0.5f, highlightPath, d * 0.2f, ddd, ddd, d, 0.8f), ddd, d * 0.9f, dd)
        highlightPath.close()
        detailPath.reset()
        detailPath.moveTo(d * 0.1f, d * 0.2f)
        detailPath.quadTo(d * 0.08f, d * 0.366f, d * 0.17f, d * 0.382f)
        detailPath.quadTo(d * 0.24f, d * 0.39f, d * 0.2f, d * 0.33f)
        // controlX is reused as the control x of the final curve that closes the detail shape.
        val controlX = CurveMath.quadAndScale(d, 0.267f, detailPath, d * 0.156f, d * 0.258f, d * 0.24f, d, 0.5f)
        detailPath.quadTo(
            CurveMath.quadAndScale(
                d, 0.83f, detailPath,
                CurveMath.quadAndScale(
                    d, 0.8f, detailPath,
                    CurveMath.quadAndScale(d, 0.733f, detailPath, controlX, d * 0.2f, d * 0.24f, d, 0.844f),
                    d * 0.258f, d * 0.33f, d, 0.76f
                ),
                d * 0.39f, d * 0.382f, d, 0.92f
            ),
            d * 0.366f, d * 0.9f, d * 0.2f
        )
        detailPath.quadTo(controlX, d * 0.1f, d * 0.1f, d * 0.2f)
        detailPath.close()
        // The stroke width scales with the icon, e.g. 2 px at size 100.
        strokePaint!!.setStrokeWidth(d * 0.02f)
        PaintUtils.setColor(strokePaint!!, 0xFFA3473FL)
    }

    override fun computeBounds() {
        val d = size
        getScratchRect().set(d * 0.05f, d * 0.1f, d * 0.95f, d * 0.9f)
    }

    override fun drawContent(canvas: Canvas) {
        // One fill paint serves every shape, so its color is set again before each draw.
        PaintUtils.setColor(fillPaint!!, 0xFFA3473FL)
        canvas.drawPath(outlinePath, fillPaint!!)
        canvas.save()
        // Clipping keeps the highlight and the detail inside the outline.
        canvas.clipPath(outlinePath)
        PaintUtils.setColor(fillPaint!!, 0xFFEBA099L)
        canvas.drawPath(highlightPath, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
        PathCurves.drawAndRestore(fillPaint, canvas, detailPath, fillPaint)
        canvas.drawPath(outlinePath, strokePaint!!)
    }
}
