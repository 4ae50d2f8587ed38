/*
 * Draws a star-burst outline filled in one colour, with a white star shape laid over it. Both
 * paths are built for a width of 0.9 size and moved by the same 0.05 size offset, so they stay
 * aligned and fit the bounds set in computeBounds.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc
import points.PathPoints
import app.dialog.ShapePaths

class StarBurstIcon: BaseIconDrawable() {
    val outerPath = Path()
    val starPath = Path()

    override fun drawContent(canvas: Canvas) {
        // The stroke goes down before the fill, and the fill covers the inner half of the stroke,
        // so only its outer half stays visible.
        canvas.drawPath(outerPath, strokePaint!!)
        PaintUtils.setColor(fillPaint!!, 0xFFF2C600L)
        canvas.drawPath(outerPath, fillPaint!!)

        PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
        canvas.drawPath(starPath, fillPaint!!)
    }

    override fun buildPaths() {
        strokePaint!!.strokeWidth = size * 0.01f
        val w = size * 0.9f
        val offset = size * 0.05f
        outerPath.reset()
        ShapePaths.makeStarBurstPath(outerPath, w)
        outerPath.offset(offset, offset)

        // starPath is made of several subpaths, each ended by close(); the helper calls take the
        // path and w, and their results are passed in as coordinates.
        starPath.reset()
        starPath.lineTo(PathPoints.controlPoint(w, 0.10f, starPath, w * 0.52f,   w, 0.635f), w * 0.320f)
        starPath.lineTo(w * 0.52f, w * 0.485f)
        starPath.close()
        starPath.lineTo(uc.a(w, 0.607f, starPath,
                PathPoints.controlPoint(w, 0.43f, starPath, w * 0.934f,   w, 0.760f), w, 0.568f), w * 0.549f)
        starPath.close()
        starPath.lineTo(uc.a(w, 0.815f, starPath,
                PathPoints.controlPoint(w, 0.926f, starPath, w * 0.748f,   w, 0.526f), w, 0.522f), w * 0.614f)
        starPath.close()
        starPath.lineTo(uc.a(w, 0.657f, starPath,
                PathPoints.controlPoint(w, 0.902f, starPath, w * 0.219f,   w, 0.256f), w, 0.446f), w * 0.591f)
        starPath.close()
        starPath.lineTo(uc.a(w, 0.351f, starPath,
                PathPoints.controlPoint(w, 0.392f, starPath, w * 0.078f,   w, 0.323f), w, 0.444f), w * 0.511f)
        starPath.close()
        starPath.offset(offset, offset)
    }

    override fun computeBounds() {
        val dst = scratchRect
        dst.set(size * 0.05f, size * 0.05f, size * 0.95f, size * 0.95f)
    }

    /**
     * Empty, since drawContent sets the fill colour on every draw.
     */
    override fun initPaints() {
    }
}
