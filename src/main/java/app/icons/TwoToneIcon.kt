/*
 * Draws a leaf outline filled in one colour, with a two-part white highlight, all scaled from
 * size. buildPaths must run before drawing, and the leaf's fill colour is reset on every draw.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.p0_2
import app.paint.PaintUtils
import app.dialog.ShapePaths

class TwoToneIcon: BaseIconDrawable() {
    val framePath = Path()
    val fillPath = Path()

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, 0xFFCC0000L)
        canvas.drawPath(framePath, fillPaint!!)

        PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
        canvas.drawPath(fillPath, fillPaint!!)
        // The outline stroke is drawn last so it stays visible over the white highlight.
        canvas.drawPath(framePath, strokePaint!!)
    }

    override fun buildPaths() {
        framePath.reset()
        ShapePaths.makeLeafPath(framePath, size)
        strokePaint!!.strokeWidth = size * 0.02f

        fillPath.reset()
        fillPath.moveTo(size * 0.191f, size * 0.333f)
        fillPath.quadTo(size * 0.06f, size * 0.52f, size * 0.4f, size * 0.735f)
        fillPath.lineTo(size * 0.4f, size * 0.67f)
        p0_2.i(size, 0.345f, fillPath, size * 0.128f, size * 0.501f, size * 0.246f)
        // moveTo starts a second highlight contour, separate from the first.
        fillPath.moveTo(size * 0.24f, size * 0.225f)
        fillPath.quadTo(size * 0.165f, size * 0.31f, size * 0.265f, size * 0.3f)
        p0_2.i(size, 0.225f, fillPath, size * 0.335f, size * 0.205f, size * 0.24f)
    }

    override fun computeBounds() {
        val dst = scratchRect
        dst.set(size * 0.05f, size * 0.05f, size * 0.95f, size)
    }

    /**
     * Each draw replaces the fill colour set here; the stroke colour is kept.
     */
    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFFAA0000L)
        PaintUtils.setColor(strokePaint!!, 0xFF550000L)
    }
}
