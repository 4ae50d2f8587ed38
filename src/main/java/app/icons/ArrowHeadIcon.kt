/*
 * Builds a three-contour outline scaled to the icon size, then paints it filled and then stroked.
 * buildPaths must run before drawContent, which only draws the outlinePath and uses the stroke
 * width prepared there. initPaints sets the values on both paints.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.curves.CurveBuilder
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class ArrowHeadIcon : BaseIconDrawable() {
    val outlinePath = Path()

    override fun buildPaths() {
        val side = size
        // Reset first so a rebuild at a new size replaces every contour instead of appending a
        // second copy.
        outlinePath.reset()
        outlinePath.moveTo(side * 0.1f, side * 0.15f)
        outlinePath.lineTo(side * 0.25f, side * 0.1f)
        outlinePath.lineTo(side * 0.22f, side * 0.5f)
        outlinePath.close()
        // Arguments run innermost first, so anything lineStep and then uc.a append to outlinePath
        // lands before this lineTo.
        outlinePath.lineTo(
            uc.a(side, 0.3f, outlinePath, CurveBuilder.lineStep(side, 0.18f, outlinePath, side * 0.62f, side, 0.74f), side, 0.4f),
            side * 0.55f
        )
        outlinePath.close()
        outlinePath.lineTo(
            uc.a(side, 0.7f, outlinePath, CurveBuilder.lineStep(side, 0.73f, outlinePath, side * 0.47f, side, 0.91f), side, 0.83f),
            side * 0.85f
        )
        outlinePath.close()
        // Stroke width scales with size: a size of 100 gives a width of 2.
        strokePaint!!.setStrokeWidth(size * 0.02f)
    }

    override fun computeBounds() {
        val side = size
        scratchRect.set(side * 0.05f, side * 0.05f, side * 0.95f, side * 0.95f)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(outlinePath, fillPaint!!)
        canvas.drawPath(outlinePath, strokePaint!!)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 4294959971L)
        PaintUtils.setColor(strokePaint!!, 4294955008L)
    }
}
