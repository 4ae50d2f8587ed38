/*
 * Fills two mirrored shapes, an upper one and a lower one, in a colour the caller passes in, each
 * with a small black drop shadow. init configures the paint once. buildPaths rebuilds both paths
 * from size and must run before drawContent. drawContent draws the upper path first and the lower
 * one over it wherever they overlap.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path

class ShadowIcon(color: Long) : BaseIconDrawable() {
    val topPath = Path()
    val bottomPath = Path()
    
    init {
        // toInt keeps the low 32 bits of the Long as an ARGB value, so passing 0xFF336699 gives an
        // opaque colour.
        fillPaint.color = color.toInt()
        // The shadow has radius 1 and is offset 1 px right and down; both paths share this paint,
        // so each gets its own shadow.
        fillPaint.setShadowLayer(1f, 1f, 1f, 0xFF000000.toInt())
    }

    override fun getPaintStyles() = intArrayOf(1)

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(topPath, fillPaint)
        canvas.drawPath(bottomPath, fillPaint)
    }

    override fun buildPaths() {
        topPath.reset()
        // Points pair with mirror points at x = 1 - fraction (0.34 with 0.66, 0.10 with 0.90), so
        // the shape is symmetric about x = 0.5. It starts and ends at (0.5, 0.22) and meets the
        // centre line at (0.5, 0.31) and twice at (0.5, 0.64).
        topPath.moveTo(size * 0.50f, size * 0.22f)
        topPath.quadTo(size * 0.34f, size * 0.006f, size * 0.185f, size * 0.195f)
        topPath.quadTo(size * 0.11f, size * 0.295f, size * 0.10f, size * 0.385f)
        topPath.quadTo(size * 0.179f, size * 0.281f, size * 0.247f, size * 0.292f)
        topPath.quadTo(size * 0.168f, size * 0.387f, size * 0.30f, size * 0.515f)
        topPath.quadTo(size * 0.30f, size * 0.275f, size * 0.50f, size * 0.64f)
        topPath.quadTo(size * 0.50f, size * 0.51f, size * 0.42f, size * 0.425f)
        topPath.quadTo(size * 0.355f, size * 0.355f, size * 0.40f, size * 0.295f)
        topPath.quadTo(size * 0.445f, size * 0.24f, size * 0.50f, size * 0.31f)
        topPath.quadTo(size * 0.555f, size * 0.24f, size * 0.60f, size * 0.295f)
        topPath.quadTo(size * 0.645f, size * 0.355f, size * 0.58f, size * 0.425f)
        topPath.quadTo(size * 0.50f, size * 0.51f, size * 0.50f, size * 0.64f)
        topPath.quadTo(size * 0.70f, size * 0.275f, size * 0.70f, size * 0.515f)
        topPath.quadTo(size * 0.832f, size * 0.387f, size * 0.753f, size * 0.292f)
        topPath.quadTo(size * 0.821f, size * 0.281f, size * 0.90f, size * 0.385f)
        topPath.quadTo(size * 0.89f, size * 0.295f, size * 0.815f, size * 0.195f)
        topPath.quadTo(size * 0.66f, size * 0.006f, size * 0.50f, size * 0.22f)
        topPath.close()
        
        bottomPath.reset()
        // This path is also mirrored about x = 0.5. The curve through control (0.5, 0.975) bottoms
        // out at (0.5, 0.9), which is 90 px at size 100 and inside the 0.95 bound, and the centre
        // notch rises to (0.5, 0.745).
        bottomPath.moveTo(size * 0.11f, size * 0.42f)
        bottomPath.quadTo(size * 0.055f, size * 0.555f, size * 0.15f, size * 0.655f)
        bottomPath.quadTo(size * 0.2f, size * 0.525f, size * 0.21f, size * 0.66f)
        bottomPath.quadTo(size * 0.215f, size * 0.765f, size * 0.33f, size * 0.826f)
        bottomPath.quadTo(size * 0.315f, size * 0.705f, size * 0.40f, size * 0.825f)
        bottomPath.quadTo(size * 0.50f, size * 0.975f, size * 0.60f, size * 0.825f)
        bottomPath.quadTo(size * 0.685f, size * 0.705f, size * 0.67f, size * 0.826f)
        bottomPath.quadTo(size * 0.785f, size * 0.765f, size * 0.79f, size * 0.66f)
        bottomPath.quadTo(size * 0.8f, size * 0.525f, size * 0.85f, size * 0.655f)
        bottomPath.quadTo(size * 0.945f, size * 0.555f, size * 0.89f, size * 0.42f)
        bottomPath.quadTo(size * 0.87f, size * 0.365f, size * 0.805f, size * 0.34f)
        bottomPath.quadTo(size * 0.81f, size * 0.49f, size * 0.675f, size * 0.605f)
        bottomPath.quadTo(size * 0.685f, size * 0.425f, size * 0.64f, size * 0.485f)
        bottomPath.quadTo(size * 0.57f, size * 0.555f, size * 0.5f, size * 0.745f)
        bottomPath.quadTo(size * 0.43f, size * 0.555f, size * 0.36f, size * 0.485f)
        bottomPath.quadTo(size * 0.315f, size * 0.425f, size * 0.325f, size * 0.605f)
        bottomPath.quadTo(size * 0.19f, size * 0.49f, size * 0.195f, size * 0.34f)
        bottomPath.quadTo(size * 0.13f, size * 0.365f, size * 0.11f, size * 0.42f)
        bottomPath.close()
    }

    override fun initPaints() {
    }

    override fun computeBounds() {
        // At size 100 the bounds are (7, 10, 93, 95).
        scratchRect.set(size * 0.07f, size * 0.10f, size * 0.93f, size * 0.95f)
    }
}
