/*
 * Paints one shadowed path made of three closed curved bands, all laid out as fractions of size so
 * the figure scales with the drawable. drawContent only fills that path, so buildPaths must have
 * run for the current size first.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path

class LeafIcon2 : BaseIconDrawable() {
    private val path = Path()

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() {
        fillPaint!!.color = 0xFFAA0000.toInt()
        fillPaint!!.setShadowLayer(1f, 1f, 1f, 0xFF000000.toInt())
    }

    override fun computeBounds() {
        rectCache.set(
            size * 0.1f, size * 0.1f, size * 0.9f, size * 0.9f
        )
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
    }

    override fun buildPaths() {
        path.reset()
        // Each band follows the same pattern: a cubic out, a short straight edge, a cubic back,
        // then close. With size 100 this first band starts at (14, 30), and its straight edge runs
        // from (12.5, 67) to (15, 79).
        path.moveTo(size * 0.14f, size * 0.3f)
        path.cubicTo(size * 0.335f, size * 0.375f, size * 0.35f, size * 0.585f, size * 0.125f, size * 0.67f)
        path.lineTo(size * 0.15f, size * 0.79f)
        path.cubicTo(size * 0.43f, size * 0.51f, size * 0.38f, size * 0.415f, size * 0.17f, size * 0.19f)
        path.close()
        path.moveTo(size * 0.305f, size * 0.115f)
        path.cubicTo(size * 0.425f, size * 0.43f, size * 0.505f, size * 0.5f, size * 0.885f, size * 0.455f)
        path.lineTo(size * 0.795f, size * 0.365f)
        path.cubicTo(size * 0.595f, size * 0.475f, size * 0.42f, size * 0.375f, size * 0.435f, size * 0.15f)
        path.close()
        path.moveTo(size * 0.305f, size * 0.895f)
        path.cubicTo(size * 0.41f, size * 0.585f, size * 0.5f, size * 0.485f, size * 0.88f, size * 0.61f)
        path.lineTo(size * 0.775f, size * 0.675f)
        path.cubicTo(size * 0.52f, size * 0.54f, size * 0.415f, size * 0.65f, size * 0.42f, size * 0.86f)
        path.close()
    }
}
