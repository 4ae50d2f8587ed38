/*
 * Builds one closed outline from helper-computed curve points and draws it filled and then stroked
 * with the same path, so the stroke sits on top of the fill.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.geometry.CurveBuilder
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class OutlineIcon2 : BaseIconDrawable() {
    private val outlinePath = Path()

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 4289379276L)
    }

    override fun buildPaths() {
        outlinePath.reset()
        val s = size
        // endX is returned by the builder call that also receives outlinePath, and it is reused
        // for the closing straight edge at 0.7 of size.
        val endX = CurveBuilder.startCurve(s, 0.425f, outlinePath, s * 0.1f, s, 0.49f)
        val controlX = uc.a(s, 0.15f, outlinePath, endX, s, 0.43f)
        // Arguments run left to right and innermost first, so both helper calls inside run before
        // this quadTo adds its segment.
        outlinePath.quadTo(
            PathCurves.quadStep(
                s, 0.85f, outlinePath,
                uc.a(s, 0.31f, outlinePath, controlX, s, 0.86f),
                s * 0.35f, s * 0.9f, s, 0.75f
            ),
            0.475f * s,
            controlX,
            0.54f * s
        )
        outlinePath.lineTo(endX, s * 0.7f)
        outlinePath.close()
        // Stroke width is 0.04 of size, 4 pixels at size 100.
        strokePaint!!.strokeWidth = size * 0.04f
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(outlinePath, fillPaint!!)
        canvas.drawPath(outlinePath, strokePaint!!)
    }

    override fun updateContentBounds() {
        val bounds = getContentBounds()
        bounds.set(0.05f * size, 0.1f * size, 0.95f * size, size * 0.9f)
    }
}
