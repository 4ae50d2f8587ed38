/*
 * Builds one closed polygon from fixed fractions of size, fills it with a fixed color and then
 * strokes the same outline over the fill.
 */
package app.icons

import app.paint.PaintUtils
import android.graphics.Canvas
import android.graphics.Path
import com.google.android.gms.internal.ads.uc

class ArrowPathIcon : BaseIconDrawable() {
    private val path = Path()

    override fun drawContent(canvas: Canvas) {
        // The fill goes first so that the stroke drawn next stays visible along the whole edge.
        canvas.drawPath(path, fillPaint!!)
        canvas.drawPath(path, strokePaint!!)
    }

    override fun buildPaths() {
        path.reset()
        val s = size
        path.moveTo(0.45f * s, 0.15f * s)
        path.lineTo(0.65f * s, 0.15f * s)
        path.lineTo(0.46f * s, 0.4f * s)
        path.lineTo(0.72f * s, 0.45f * s)
        path.lineTo(uc.a(s, 0.88f, path, 0.37f * s, s, 0.55f), 0.5f * s)
        path.lineTo(0.3f * s, 0.5f * s)
        path.close()
        // The stroke width scales with size, so it is 2 units wide at size 100.
        strokePaint!!.setStrokeWidth(0.02f * s)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFFF2C600)
    }

    override fun computeBounds() {
        scratchRect.set(0.25f * size, 0.1f * size, 0.75f * size, 0.95f * size)
    }
}
