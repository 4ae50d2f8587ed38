/*
 * Draws one narrow, tall closed shape whose path is built in buildPaths from size-scaled points
 * and helper calls. The stroke width is set there too, so it follows size, while initPaints sets
 * the stroke color.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.p0_2
import app.curves.CurveBuilder
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class OutlinedIcon : BaseIconDrawable() {
    private val outlinePath: Path = Path()

    override fun drawContent(canvas: Canvas) {
        // The stroke goes first and the fill over it, so the fill covers the inner half of the
        // outline and only the outer half stays visible.
        canvas.drawPath(outlinePath, strokePaint)
        canvas.drawPath(outlinePath, fillPaint)
    }

    override fun buildPaths() {
        outlinePath.reset()
        // The helpers extend the path and return a coordinate for the following segment
        val controlX = PathCurves.appendCurve(
            size,
            0.065f,
            outlinePath,
            CurveBuilder.appendPoint(size, 0.1f, outlinePath, 0.45f * size, size, 0.43f),
            0f * size,
            0.51f * size,
            size,
            0.6f
        )
        outlinePath.quadTo(controlX, 0.14f * size, 0.53f * size, 0.47f * size)
        // These two steps run down to y 0.93 and curve through a control point at 0.98, giving a
        // rounded bottom tip between x 0.45 and 0.55 of size.
        outlinePath.lineTo(0.55f * size, 0.93f * size)
        outlinePath.quadTo(0.5f * size, 0.98f * size, 0.45f * size, 0.93f * size)
        p0_2.i(
            size,
            0.4f,
            outlinePath,
            uc.a(size, 0.57f, outlinePath, 0.48f * size, size, 0.49f),
            0.45f * size,
            0.47f * size
        )
        strokePaint.strokeWidth = 0.01f * size
    }

    override fun computeBounds() {
        val rect = scratchRect
        val s = size
        // Only the middle 30% of the width, 0.35 to 0.65 of size, is reported as bounds.
        rect.set(0.35f * s, 0f, 0.65f * s, s)
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xff333333)
    }
}
