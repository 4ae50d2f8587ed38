/*
 * Draws a bold, centered black letter A with a white glow, using only the fill paint. onInit fixes
 * the font, alignment and color, while updatePath scales the text size, glow and position.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import app.paint.PaintUtils

class ShadowTextIcon : BaseIconDrawable(-1) {
 private val textOrigin by lazy { PointF() }
 override fun getPaintTypes(): IntArray = intArrayOf(1)

 override fun drawIcon(canvas: Canvas) {
  canvas.drawText("A", textOrigin.x, textOrigin.y, fillPaint!!)
 }

 override fun updatePath() {
  fillPaint!!.textSize = size
  // The glow's blur radius grows with size and has zero offset, so it surrounds the glyph evenly.
  fillPaint!!.setShadowLayer(size * 0.15f, 0f, 0f, 0xFFFF_FFFF.toInt())
  // With center alignment, x is the glyph's horizontal middle, and y is its baseline at 0.84 of
  // size.
  textOrigin.set(size * 0.5f, size * 0.84f)
 }

 override fun onInit() {
  fillPaint!!.textAlign = Paint.Align.CENTER
  fillPaint!!.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
  PaintUtils.setColor(fillPaint!!, 0xFF00_0000)
 }

}
