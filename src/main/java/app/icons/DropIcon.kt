/*
 * Draws a leaf-shaped badge containing a ring and a small tail mark. buildPaths builds the three
 * paths and stores two stroke widths from size. drawContent sets colour and width on the shared
 * paints before each pass, because the same strokePaint is used for two different outlines.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.curve.CurveMath
import app.paint.PathCurves
import app.dialog.ShapePaths

class DropIcon : BaseIconDrawable() {
    private val outerPath = Path()
    private val innerPath = Path()
    private val tailPath = Path()
    private var strokeWidth = 0f
    private var innerStrokeWidth = 0f

    override fun buildPaths() {
        val leafPath = outerPath
        leafPath.reset()
        val leafSize = size
        ShapePaths.makeLeafPath(leafPath, leafSize)

        val ringPath = innerPath
        ringPath.reset()
        ShapePaths.makeRingPath(ringPath, size)
        // The outer outline is 1% of size wide.
        strokeWidth = size * 0.01f

        // The tail is built in a half-size box and moved into place afterwards.
        val c = size * 0.5f
        val tailPath = this.tailPath
        tailPath.reset()
        // The tail tip starts at (0.25, 0.05)·size. After the offset below, it lands at (0.75,
        // 0.5)·size.
        val tipX = c * 0.5f
        val tipY = c * 0.1f
        tailPath.moveTo(tipX, tipY)
        val side = c * 0.45f
        val control = CurveMath.appendQuad(c, 0.15f, tailPath, side, side, tipX, c, 0.55f)
        tailPath.quadTo(control, control, PathCurves.appendQuadSegment(c, 0.9f, tailPath, side, control, tipX, c, 0.85f), tipX)
        tailPath.quadTo(control, side, tipX, tipY)
        tailPath.close()
        tailPath.offset(size * 0.5f, size * 0.45f)
        // The tail outline is 5% of the half size, which is 2.5% of size; e.g. 2.5 px for size
        // 100.
        innerStrokeWidth = c * 0.05f
    }

    override fun computeBounds() {
        val drawRect = scratchRect
        val b = size
        drawRect.set(b * 0.05f, b * 0.05f, b * 0.95f, b * 0.95f)
    }

    override fun drawContent(canvas: Canvas) {
        // The outline is stroked before the fill, so the fill covers the inner half of the stroke
        // and only the outer half stays visible.
        PaintUtils.setColor(strokePaint, 0xFFFFFFFF)
        strokePaint.setStrokeWidth(strokeWidth)
        canvas.drawPath(outerPath, strokePaint)
        PaintUtils.setColor(fillPaint, 0xFFAA0000)
        canvas.drawPath(outerPath, fillPaint)

        // The ring and tail are filled in the same colour, and the tail is then outlined over its
        // fill.
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        canvas.drawPath(innerPath, fillPaint)
        canvas.drawPath(tailPath, fillPaint)

        PaintUtils.setColor(strokePaint, 0xFFFFE363)
        strokePaint.setStrokeWidth(innerStrokeWidth)
        canvas.drawPath(tailPath, strokePaint)
    }

    override fun initPaints() {
    }
}
