/*
 * Paints a base badge shape in three layers: an offset copy, the base itself, and a smaller mark
 * shifted upward over it. buildPaths fills both paths and the offsets from size, and drawContent
 * reads them. drawContent recolours the one shared fillPaint before each layer, so the order of
 * its steps decides what covers what.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class HighlightShapeIcon(private val variant: Int) : BaseIconDrawable() {
    private val mainPath = Path()
    private val highlightPath = Path()
    private var highlightOffsetX = 0f
    private var highlightOffsetY = 0f

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() = Unit

    override fun buildPaths() {
        mainPath.reset()
        // Variants other than 0 or 1 leave mainPath empty after the reset, so only the mark is
        // drawn.
        when (variant) {
            0 -> ShapePaths.addBadgeBase(mainPath, size)
            1 -> ShapePaths.addAltBadgeBase(mainPath, size)
        }

        highlightPath.reset()
        ShapePaths.addHighlightMark(highlightPath, size * 0.6f)
        // The mark is built at 0.6 of size and moved by 0.2 of size, so a mark filling its own
        // square lands in 0.2..0.8 of size, centred.
        highlightPath.offset(size * 0.2f, size * 0.2f)
        // Negative so the mark is drawn higher; at size 100 it rises 4 pixels.
        highlightOffsetY = size * -0.04f
        highlightOffsetX = size * 0.05f
    }

    override fun drawContent(canvas: Canvas) {
        // Translucent shadow, then the white base, then the mark lifted upwards
        fillPaint!!.color = 1431655765
        canvas.save()
        canvas.translate(highlightOffsetX, highlightOffsetX)
        PathCurves.drawAndRestore(fillPaint, canvas, mainPath, fillPaint)

        PaintUtils.setColor(fillPaint!!, 4294967295L)
        canvas.drawPath(mainPath, fillPaint!!)

        PaintUtils.setColor(fillPaint!!, 4283801635L)
        canvas.save()
        canvas.translate(0f, highlightOffsetY)
        PathCurves.drawAndRestore(fillPaint, canvas, highlightPath, fillPaint)
    }

    override fun updateContentBounds() {
        val bounds = getContentBounds()
        bounds.set(size * 0.05f, 0.05f * size, 0.98f * size, size * 0.95f)
    }
}
