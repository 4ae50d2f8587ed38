package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

/**
 * Mirrored glyph icon — a full-size path, optionally mirrored horizontally
 * around the center, with a smaller black path drawn on top.
 *
 * @param direction 0 draws unmirrored, any other value mirrors horizontally.
 */
internal class MirroredGlyph(direction: Int) : BaseIconDrawable() {

    private var outerStrokeWidth = 0f
    private var innerStrokeWidth = 0f
    /**
     * Any non-zero direction gives -1, and scaling x by -1 about the centre mirrors horizontally.
     */
    private val mirrorDirection = if (direction == 0) 1f else -1f
    private val smallPath = Path()
    private val fullPath = Path()

    override fun initPaints() {}

    override fun buildPaths() {
        val s = size
        val smallSize = s * 0.75f

        smallPath.reset()
        ShapePaths.makeCrossHatchPath(smallPath, smallSize)

        fullPath.reset()
        ShapePaths.makeArcSlicePath(fullPath, s)

        // The inner width scales with the small path: 0.03·0.75 = 0.0225·size, so at size 100 it
        // is 2.25 px against 4 px outer.
        innerStrokeWidth = smallSize * 0.03f
        outerStrokeWidth = s * 0.04f

        // This centres the smaller path and lifts it by 0.05·size; at size 100 the shift is (12.5,
        // 7.5).
        val offset = (s - smallSize) * 0.5f
        smallPath.offset(offset, offset - s * 0.05f)
    }

    override fun computeBounds() {
        val s = size
        scratchRect.set(s * 0.05f, s * 0.07f, s * 0.95f, s * 0.95f)
    }

    override fun drawContent(canvas: Canvas) {
        // Filled and outlined full-size path, mirrored as requested
        PaintUtils.setColor(strokePaint!!, 0xFFAABBCC)
        strokePaint!!.strokeWidth = outerStrokeWidth

        canvas.save()
        canvas.scale(mirrorDirection, 1f, centerX, centerY)
        canvas.drawPath(fullPath, fillPaint!!)
        PathCurves.drawPathAndRestore(strokePaint, canvas, fullPath, strokePaint)

        // Black overlay of the smaller path
        PaintUtils.setColor(strokePaint!!, 0xFF000000)
        strokePaint!!.strokeWidth = innerStrokeWidth
        canvas.drawPath(smallPath, strokePaint!!)
    }
}
