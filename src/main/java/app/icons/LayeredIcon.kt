/*
 * Draws a flat icon from two paths built in size-relative coordinates: a white shape, and a
 * smaller shape drawn once in one color and again, mirrored horizontally, in another. buildPaths
 * must run before drawContent, since drawing only reads the stored paths and fillPaint.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.paint.PathCurves

class LayeredIcon : BaseIconDrawable() {
    private val firstPath: Path = Path()
    private val secondPath: Path = Path()

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() {}
    override fun drawContent(canvas: Canvas) {
        // Colors are ARGB, and fillPaint is recolored before each draw, so each setColor must stay
        // directly ahead of the drawPath it belongs to.
        PaintUtils.setColor(fillPaint, 0xffffffff)
        canvas.drawPath(firstPath, fillPaint)
        PaintUtils.setColor(fillPaint, 0xff0000cc)
        canvas.drawPath(secondPath, fillPaint)
        PaintUtils.setColor(fillPaint, 0xffcc0000)
        canvas.save()
        // Scaling x by -1 around centerX flips secondPath to the other side without building a
        // second path; for example, with centerX at 50, x 13 maps to 87.
        canvas.scale(-1f, 1f, centerX, centerY)
        PathCurves.drawPathWithPaint(fillPaint, canvas, secondPath, fillPaint)
    }

    override fun buildPaths() {
        // firstPath is symmetric about x = 0.5 * size (pairs 0.05/0.95, 0.1/0.9, 0.45/0.55), and
        // both its top and bottom edges are indented around that center line.
        firstPath.reset()
        firstPath.moveTo(0.05f * size, 0.4f * size)
        firstPath.lineTo(0.05f * size, 0.6f * size)
        firstPath.lineTo(0.1f * size, 0.62f * size)
        firstPath.lineTo(0.13f * size, 0.65f * size)
        firstPath.lineTo(0.33f * size, 0.65f * size)
        firstPath.quadTo(0.4f * size, 0.65f * size, 0.45f * size, 0.55f * size)
        firstPath.quadTo(0.5f * size, 0.45f * size, 0.55f * size, 0.55f * size)
        firstPath.quadTo(0.6f * size, 0.65f * size, 0.67f * size, 0.65f * size)
        firstPath.lineTo(0.87f * size, 0.65f * size)
        firstPath.lineTo(0.9f * size, 0.62f * size)
        firstPath.lineTo(0.95f * size, 0.6f * size)
        firstPath.lineTo(0.95f * size, 0.4f * size)
        firstPath.lineTo(0.9f * size, 0.35f * size)
        firstPath.lineTo(0.55f * size, 0.35f * size)
        firstPath.lineTo(0.5f * size, 0.4f * size)
        firstPath.lineTo(0.45f * size, 0.35f * size)
        firstPath.lineTo(0.1f * size, 0.35f * size)
        firstPath.close()
        // secondPath spans x 0.13 to 0.43 of size, the left half only; its right-hand twin comes
        // from the mirrored draw.
        secondPath.reset()
        secondPath.moveTo(0.13f * size, 0.55f * size)
        secondPath.quadTo(0.13f * size, 0.6f * size, 0.18f * size, 0.6f * size)
        secondPath.lineTo(0.3f * size, 0.6f * size)
        secondPath.quadTo(0.37f * size, 0.6f * size, 0.4f * size, 0.55f * size)
        secondPath.quadTo(0.43f * size, 0.5f * size, 0.43f * size, 0.45f * size)
        secondPath.quadTo(0.43f * size, 0.4f * size, 0.38f * size, 0.4f * size)
        secondPath.lineTo(0.18f * size, 0.4f * size)
        secondPath.quadTo(0.13f * size, 0.4f * size, 0.13f * size, 0.45f * size)
        secondPath.close()
    }

    /**
     * Vertical bounds of 0.3 to 0.7 enclose the paths' y range of 0.35 to 0.65 with a small
     * margin.
     */
    override fun computeBounds() {
        val rect = scratchRect
        val s = size
        rect.set(0f, 0.3f * s, s, 0.7f * s)
    }
}
