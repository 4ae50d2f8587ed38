/*
 * Strokes one open path: a box whose top edge leaves a gap from 0.4 to 0.6 of size, and a stem
 * rising through it to 0.1 with a chevron tip.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

/**
 * Long.toInt keeps only the low 32 bits of code for the base constructor.
 */
class CheckmarkLikeIcon(code: Long) : BaseIconDrawable(code.toInt()) {
  val linePath by lazy { Path() }
  override fun getPaintTypes(): IntArray {
    return intArrayOf(2)
  }
  override fun drawIcon(canvas: Canvas) {
    canvas.drawPath(linePath, strokePaint)
  }
  override fun updatePath() {
    linePath.reset()
    linePath.moveTo(size * 0.4f, size * 0.35f)
    linePath.lineTo(size * 0.2f, size * 0.35f)
    linePath.lineTo(size * 0.2f, size * 0.9f)
    linePath.lineTo(size * 0.8f, size * 0.9f)
    linePath.lineTo(size * 0.8f, size * 0.35f)
    linePath.lineTo(size * 0.6f, size * 0.35f)
    linePath.moveTo(size * 0.5f, size * 0.6f)
    linePath.lineTo(size * 0.5f, size * 0.1f)
    linePath.moveTo(size * 0.385f, size * 0.215f)
    linePath.lineTo(size * 0.5f, size * 0.1f)
    linePath.lineTo(size * 0.615f, size * 0.215f)
    // Width follows size: 4 at size 100.
    strokePaint.strokeWidth = size * 0.04f
  }
}
