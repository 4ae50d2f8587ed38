/*
 * Builds one closed outline through a chain of curve helper calls and paints it filled, then
 * stroked, at the same coordinates; the path is only filled in buildPaths, so drawContent shows
 * nothing before that has run.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.curves.CurveBuilder
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class DropIcon2 : BaseIconDrawable() {

    private val path = Path()

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
        canvas.drawPath(path, strokePaint!!)
    }

    override fun buildPaths() {
        path.reset()
        // Its result is reused as an x coordinate by the closing lineTo at 0.7 of size, so
        // changing it shifts where the outline closes.
        val start = CurveBuilder.begin(size, 0.425f, path, size * 0.9f, size, 0.51f)
        val second = uc.a(size, 0.15f, path, start, size, 0.57f)
        val third = uc.a(size, 0.31f, path, second, size, 0.14f)
        val controlX = PathCurves.addSegment(size, 0.85f, path, third, size * 0.35f, size * 0.1f, size, 0.25f)
        path.quadTo(controlX, size * 0.475f, second, size * 0.54f)
        path.lineTo(start, size * 0.7f)
        path.close()
        strokePaint!!.strokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.1f, size * 0.95f, size * 0.9f)
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 0xFFAABBCC)
    }
}
