/*
 * Builds and fills a curved shape of two subpaths, scaled to the icon's size. buildPaths traces it
 * into path from fractions of size, drawContent fills that path with fillPaint colored in
 * initPaints, and computeBounds reports the shape's extent in scratchRect.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.o0_2
import app.paint.PaintUtils
import geometry.CurveMath

class CurvedPathIcon : BaseIconDrawable() {

    val path = Path()

    override fun getPaintStyles(): IntArray {
        return intArrayOf(1)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFF785229L)
    }

    override fun drawContent(canvas: Canvas) {
        val c = canvas
        c.drawPath(path, fillPaint!!)
    }

    override fun buildPaths() {
        val p = path
        p.reset()
        val s = size
        val startX = 0.48f * s
        val startY = 0.40f * s
        p.moveTo(startX, startY)
        val c1x = 0.42f * s
        val c1y = 0.43f * s
        val e1x = 0.20f * s
        // Coordinates are reused across axes. With size 100 this curve has its control at (42, 48)
        // and ends at (20, 43). The next two end at (5, 54) and (28, 51).
        p.quadTo(c1x, startX, e1x, c1y)
        val e1y = 0.54f * s
        val c2x = 0.10f * s
        val e2x = 0.05f * s
        p.quadTo(c2x, c1x, e2x, e1y)
        val e2y = 0.46f * s
        val c2y = 0.51f * s
        val e3x = 0.28f * s
        p.quadTo(0.13f * s, e2y, e3x, c2y)
        val midY = o0_2.c(s, 0.56f, p, c1x, startX, startY)
        val startX2 = 0.52f * s
        p.moveTo(startX2, startY)
        val c3x = 0.58f * s
        p.quadTo(
            CurveMath.quadStep(s, 0.95f, p, CurveMath.quadStep(s, 0.8f, p, c3x, startX, c1y, s, 0.9f), c1x, e1y, s, 0.87f),
            e2y,
            s * 0.72f,
            c2y)
        p.quadTo(c3x, midY, startX2, startY)
        p.close()
    }

    override fun computeBounds() {
        scratchRect.set(0.02f * size, 0.38f * size, 0.98f * size, 0.57f * size)
    }
}
