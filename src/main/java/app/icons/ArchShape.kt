/*
 * Builds one closed outline scaled to the icon size and paints it twice, stroke first and then
 * fill, so the fill covers the inner half of the stroke and only the outer half stays visible.
 * buildPaths fills the path and sets the stroke width, computeBounds gives a tall centre strip,
 * and drawContent only replays both, so buildPaths must run before drawContent.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.math.CurveMath
import app.paint.PaintUtils

/**
 * Arch-shaped icon; the path is stroked and then filled.
 */
class ArchShape : BaseIconDrawable() {

    private val path = Path()

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 0xFF333333)
    }

    override fun buildPaths() {
        val s = size
        path.reset()
        path.moveTo(s * 0.451f, s * 0.05f)
        path.quadTo(s * 0.431f, s * 0.05f, s * 0.42f, s * 0.28f)
        path.quadTo(s * 0.41f, s * 0.36f, s * 0.48f, s * 0.40f)
        path.lineTo(s * 0.45f, s * 0.93f)
        path.quadTo(s * 0.50f, s * 0.98f, s * 0.55f, s * 0.93f)
        path.lineTo(s * 0.52f, s * 0.40f)
        // The helper appends to path before it returns, and its result becomes the x of the next
        // quadratic control point.
        val shoulderX = CurveMath.appendAndScale(s, 0.58f, path, s * 0.59f, s * 0.36f, s * 0.28f, s, 0.569f)
        path.quadTo(shoulderX, s * 0.05f, s * 0.549f, s * 0.05f)
        path.lineTo(s * 0.549f, s * 0.24f)
        // Nested helper calls run innermost first, and each appends to path before this quadTo is
        // added, so their segments come before this curve.
        path.quadTo(
            s * 0.50f, s * 0.26f,
            CurveMath.appendAndScale(
                s, 0.507f, path,
                CurveMath.appendAndScale(
                    s, 0.521f, path,
                    CurveMath.appendAndScale(s, 0.535f, path, s * 0.542f, s * 0.26f, s * 0.24f, s, 0.531f),
                    s * 0.05f, s * 0.05f, s, 0.511f
                ),
                s * 0.05f, s * 0.24f, s, 0.493f
            ),
            s * 0.24f
        )
        path.quadTo(
            CurveMath.appendAndScale(
                s, 0.465f, path,
                CurveMath.appendAndScale(s, 0.479f, path, s * 0.489f, s * 0.05f, s * 0.05f, s, 0.469f),
                s * 0.05f, s * 0.24f, s, 0.458f
            ),
            s * 0.26f, s * 0.451f, s * 0.24f
        )
        path.close()
        strokePaint!!.strokeWidth = s * 0.01f
    }

    override fun computeBounds() {
        val s = size
        // At size 100 this is x 35 to 65 over the full height 0 to 100.
        scratchRect.set(s * 0.35f, 0f, s * 0.65f, s)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, strokePaint!!)
        canvas.drawPath(path, fillPaint!!)
    }
}
