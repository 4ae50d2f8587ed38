/*
 * Draws a base badge shape with two inner parts, a hook and a spoon from ShapePaths. The parts are
 * coloured by variant and always outlined. buildPaths rebuilds all three paths and the stroke
 * width from size. drawContent fills the base first, then recolours fillPaint for the inner parts,
 * then strokes both parts.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

/**
 * Base shape with two inner parts, coloured per variant and outlined.
 */
class SplitIcon2(
    /** Colour variant (0–3) */
    private val variant: Int
) : BaseIconDrawable() {

    private val basePath = Path()
    private val topPath = Path()
    private val bottomPath = Path()

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xFF000000)
    }

    override fun computeBounds() {
        // The bounds cover the full width but only the band from 30% to 68% of the height, for
        // example y 30..68 for size 100.
        scratchRect.set(0f, size * 0.3f, size, size * 0.68f)
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint, 0xFF000000)
        when (variant) {
            0 -> {
                canvas.save()
                // Variant 0 removes both inner regions from the clip before the base is drawn, so
                // the base is not painted where the parts lie.
                canvas.clipOutPath(topPath)
                canvas.clipOutPath(bottomPath)
                PathCurves.drawPath(fillPaint, canvas, basePath, fillPaint)
            }
            else -> canvas.drawPath(basePath, fillPaint)
        }
        // Variants 1 and 2 give both parts one colour, and variant 3 gives each part its own. A
        // variant above 3 gets no inner fills but still gets the outlines below.
        when (variant) {
            0 -> {
                fillPaint.color = 0x55FFFFFF
                canvas.drawPath(topPath, fillPaint)
                canvas.drawPath(bottomPath, fillPaint)
            }
            1 -> {
                PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
                canvas.drawPath(topPath, fillPaint)
                canvas.drawPath(bottomPath, fillPaint)
            }
            2 -> {
                PaintUtils.setColor(fillPaint, 0xFF333333)
                canvas.drawPath(topPath, fillPaint)
                canvas.drawPath(bottomPath, fillPaint)
            }
            3 -> {
                PaintUtils.setColor(fillPaint, 0xFF0000FF)
                canvas.drawPath(topPath, fillPaint)
                PaintUtils.setColor(fillPaint, 0xFFCC0000)
                canvas.drawPath(bottomPath, fillPaint)
            }
        }
        // The outlines come last for every variant, so they sit over the part fills.
        canvas.drawPath(topPath, strokePaint)
        canvas.drawPath(bottomPath, strokePaint)
    }

    override fun buildPaths() {
        basePath.reset()
        ShapePaths.makeBadgePath(basePath, size)
        topPath.reset()
        ShapePaths.makeHookPath(topPath, size)
        bottomPath.reset()
        ShapePaths.makeSpoonPath(bottomPath, size)
        // The stroke width scales with size: 2 for size 100.
        strokePaint.strokeWidth = size * 0.02f
    }
}
