/*
 * Draws a ShapePaths dot or bar pattern with a grey offset shadow and a white copy on top. A dark
 * red stroked grid, turned 20 degrees counterclockwise, goes over them. style 0 selects dots and 1
 * selects bars. Any other value leaves shadowPath empty, so only the grid shows.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

internal class StyledIcon(private val style: Int) : BaseIconDrawable() {
    private val rotatedPath= Path()
    private val shadowPath = Path()

    private var dy3 = 0f
    private var dx3 = 0f

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xFFAA0000L)
    }

    override fun buildPaths() {
        rotatedPath.reset()
        ShapePaths.makeGridPath(rotatedPath, size * 0.64f)
        val p0 = size * 0.18f
        rotatedPath.offset(p0, p0)

        shadowPath.reset()
        when (style) {
            0 -> ShapePaths.makeDotsPath(shadowPath, size)
            1 -> ShapePaths.makeBarsPath(shadowPath, size)
        }
        dy3 = -0.04f * size
        dx3 = 0.05f * size
        strokePaint.strokeWidth = size * 0.06f
    }

    override fun computeBounds() {
        scratchRect.set(
            0.05f * size,
            0.05f * size,
            0.98f * size,
            0.95f * size
        )
    }

    override fun drawContent(canvas: Canvas) {
        fillPaint.setColor(0x55555555)
        canvas.save()
        // серая тень со смещением, затем белая фигура на месте
        canvas.translate(dx3, dx3)
        PathCurves.drawPathAndRestore(fillPaint, canvas, shadowPath, fillPaint)
        PaintUtils.setColor(fillPaint, 0xFFFFFFFFL)
        PathCurves.drawPathAndSave(fillPaint, canvas, shadowPath, fillPaint)
        // dy3 is negative, so the grid is lifted 0.04*size before it is rotated about the centre.
        canvas.translate(0f, dy3)
        canvas.rotate(-20f, centerX, centerY)
        PathCurves.drawPathAndRestore(strokePaint, canvas, rotatedPath, strokePaint)
    }
}
