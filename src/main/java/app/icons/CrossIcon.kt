/*
 * Strokes an X above a closed bowl shape as one path, tilted 20 degrees counterclockwise, with a 1
 * px drop shadow. lightTheme 0 gives black on a white shadow, and any other value gives white on
 * black.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import app.paint.PathCurves
import app.paint.PaintUtils

internal class CrossIcon(lightTheme: Int) : BaseIconDrawable() {
    private val crossPath = Path()

    init {
        if (lightTheme == 0) {
            PaintUtils.setColor(strokePaint, 0xFF000000L)
            strokePaint.setShadowLayer(1f, 1f, 1f, Color.WHITE)
        } else {
            PaintUtils.setColor(strokePaint, 0xFFFFFFFFL)
            strokePaint.setShadowLayer(1f, 1f, 1f, Color.BLACK)
        }
    }

    override fun getPaintStyles(): IntArray {
            return intArrayOf(2)
        }

    override fun initPaints() {
    }

    override fun buildPaths() {
        crossPath.reset()
        val d = size * 0.9f
        crossPath.moveTo(0.26f * d, 0.22f * d)
        crossPath.lineTo(0.74f * d, 0.46f * d)
        crossPath.moveTo(0.26f * d, 0.46f * d)
        crossPath.lineTo(0.74f * d, 0.22f * d)
        crossPath.moveTo(0.74f * d, 0.54f * d)
        // The two quads trace a U from (0.74, 0.54) down to (0.5, 0.78) and back up. close() then
        // adds the straight top edge back to (0.74, 0.54).
        crossPath.quadTo(0.74f * d, 0.78f * d, 0.5f * d, 0.78f * d)
        crossPath.quadTo(0.26f * d, 0.78f * d, 0.26f * d, 0.54f * d)
        crossPath.close()
        // The path is built at 0.9*size and moved by 0.05*size, so at size 100 the first point
        // lands at (28.4, 24.8).
        crossPath.offset(size * 0.05f, size * 0.05f)
        strokePaint.strokeWidth = size * 0.045f
    }

    override fun computeBounds() {
        val d = size

        scratchRect.set(
            0.17f * d,
            0.15f * d,
            0.8f * d,
            0.8f * d
        )
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        canvas.rotate(-20f, centerX, centerY)
        PathCurves.drawPathAndRestore(strokePaint, canvas, crossPath, strokePaint)
    }
}
