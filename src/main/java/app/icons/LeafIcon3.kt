/*
 * Fills one closed outline of quadratic curves and short straight runs, held in a thin band across
 * the middle of the icon. The outline is rebuilt from size, and the bounds match its vertical
 * span.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.curve.CurveMath

class LeafIcon3 : BaseIconDrawable() {
    private val checkPath = Path()

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() {
        PaintUtils.setColor(fillPaint, 0xFF000000)
    }

    override fun buildPaths() {
        val checkPath = checkPath
        checkPath.reset()
        val leafSize = size
        // The outline starts just right of centre at (0.55, 0.43)·size. It traces the right lobe
        // out to x = 0.95 and returns along the bottom at y = 0.65.
        checkPath.moveTo(leafSize * 0.55f, leafSize * 0.43f)
        checkPath.quadTo(leafSize * 0.82f, leafSize * 0.35f, leafSize * 0.95f, leafSize * 0.4f)
        checkPath.quadTo(leafSize * 0.95f, leafSize * 0.5f, leafSize * 0.91f, leafSize * 0.6f)
        checkPath.quadTo(leafSize * 0.89f, leafSize * 0.65f, leafSize * 0.8f, leafSize * 0.65f)
        checkPath.lineTo(leafSize * 0.63f, leafSize * 0.65f)
        // The two points at y = 0.48, x = 0.52 and x = 0.48, form the notch where the two halves
        // meet.
        checkPath.quadTo(leafSize * 0.58f, leafSize * 0.65f, leafSize * 0.52f, leafSize * 0.48f)
        checkPath.lineTo(leafSize * 0.48f, leafSize * 0.48f)
        checkPath.quadTo(leafSize * 0.42f, leafSize * 0.65f, leafSize * 0.37f, leafSize * 0.65f)
        checkPath.lineTo(leafSize * 0.2f, leafSize * 0.65f)
        val controlX = CurveMath.appendQuad(leafSize, 0.09f, checkPath, leafSize * 0.11f, leafSize * 0.65f, leafSize * 0.6f, leafSize, 0.05f)
        checkPath.quadTo(controlX, leafSize * 0.5f, controlX, leafSize * 0.4f)
        // This curve ends at (0.45, 0.43), mirroring the start point, and close seals the gap.
        checkPath.quadTo(leafSize * 0.28f, leafSize * 0.35f, leafSize * 0.45f, leafSize * 0.43f)
        checkPath.close()
    }

    override fun computeBounds() {
        val drawRect = scratchRect
        val b = size
        // The bounds cover the full width and y from 0.35 to 0.68. This spans the path's top
        // control points at 0.35 and its bottom edge at 0.65.
        drawRect.set(0.0f, b * 0.35f, b, b * 0.68f)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(checkPath, fillPaint)
    }
}
