/*
 * Draws a filled leaf shape with five concentric circles clipped inside it, then strokes the leaf
 * outline on top. buildPaths derives the leaf path, the circle center and the radii from size, and
 * drawContent only reads them.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class RippleCirclesIcon : BaseIconDrawable() {
    private val leafPath = Path()
    private var circleY = 0f
    private var radiusLarge = 0f
    private var radiusMid = 0f
    private var radiusSmall = 0f
    private var radiusTiny = 0f
    private var radiusSmallest = 0f

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4289331200L)
        PaintUtils.setColor(strokePaint!!, 4289331200L)
    }

    override fun buildPaths() {
        leafPath.reset()
        ShapePaths.makeLeafPath(leafPath, size)
        // The stroke width is a fixed 1 px rather than a multiple of size, so the outline stays 1
        // px wide at every size.
        strokePaint!!.strokeWidth = 1.0f
        circleY = 0.1f * size
        radiusLarge = 0.85f * size
        radiusMid = 0.7f * size
        radiusSmall = 0.55f * size
        radiusTiny = 0.4f * size
        radiusSmallest = 0.25f * size
    }

    override fun computeBounds() {
        boundsRect().set(0.05f * size, 0.05f * size, 0.95f * size, size)
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, 4289331200L)
        canvas.drawPath(leafPath, fillPaint!!)
        canvas.save()
        canvas.clipPath(leafPath)
        fillPaint!!.color = 452984831
        // The circles share a center and each radius is 0.15·size smaller than the last. At size
        // 100 the radii are 85, 70, 55, 40 and 25 around (0, 10), and the clip keeps all of them
        // inside the leaf.
        canvas.drawCircle(0.0f, circleY, radiusLarge, fillPaint!!)
        canvas.drawCircle(0.0f, circleY, radiusMid, fillPaint!!)
        canvas.drawCircle(0.0f, circleY, radiusSmall, fillPaint!!)
        canvas.drawCircle(0.0f, circleY, radiusTiny, fillPaint!!)
        canvas.drawCircle(0.0f, circleY, radiusSmallest, fillPaint!!)
        canvas.restore()
        canvas.drawPath(leafPath, strokePaint!!)
    }
}
