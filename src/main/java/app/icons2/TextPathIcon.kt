/*
 * Draws a bold letter A twice, black and shifted down then white on top, beside white up and down
 * arrow outlines. onInit sets alignment and font, and updatePath scales the text and arrows from
 * size. drawIcon switches the fill color between draws.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import app.paint.PaintUtils

class TextPathIcon : BaseIconDrawable(-1) {
 private val textOrigin by lazy { PointF() }
 private var baselineOffset = 0f
 private val glyphPath by lazy { Path() }
 override fun getPaintTypes(): IntArray = intArrayOf(1)

 override fun drawIcon(canvas: Canvas) {
  // The black copy is drawn first and 0.2 of size lower, so the white copy covers all but its
  // lower edge.
  PaintUtils.setColor(fillPaint!!, 0xFF00_0000)
  canvas.drawText(
   "A", textOrigin.x, textOrigin.y + baselineOffset, fillPaint!!
  )
  // The color stays white after the text, so the arrows are filled white too.
  PaintUtils.setColor(fillPaint!!, 0xFFFF_FFFF)
  canvas.drawText("A", textOrigin.x, textOrigin.y, fillPaint!!)
  canvas.drawPath(glyphPath, fillPaint!!)
 }

 override fun updatePath() {
  fillPaint!!.textSize = size * 0.75f
  // With size 100 the text is 75 px, and the black copy's baseline sits at 87 against 67.
  baselineOffset = size * 0.2f
  textOrigin.set(size * 0.38f, size * 0.67f)
  glyphPath.reset()
  // Up arrow: tip at (0.80, 0.13), head from x 0.69 to 0.91, and a shaft 0.04 wide reaching down
  // to 0.43.
  glyphPath.moveTo(size * 0.80f, size * 0.13f)
  glyphPath.lineTo(size * 0.91f, size * 0.305f)
  glyphPath.lineTo(size * 0.82f, size * 0.265f)
  glyphPath.lineTo(size * 0.82f, size * 0.43f)
  glyphPath.lineTo(size * 0.78f, size * 0.43f)
  glyphPath.lineTo(size * 0.78f, size * 0.265f)
  glyphPath.lineTo(size * 0.69f, size * 0.305f)
  glyphPath.close()
  // Down arrow: tip at 0.87, with its shaft starting at 0.57.
  glyphPath.moveTo(size * 0.80f, size * 0.87f)
  glyphPath.lineTo(size * 0.91f, size * 0.695f)
  glyphPath.lineTo(size * 0.82f, size * 0.745f)
  glyphPath.lineTo(size * 0.82f, size * 0.57f)
  glyphPath.lineTo(size * 0.78f, size * 0.57f)
  glyphPath.lineTo(size * 0.78f, size * 0.745f)
  glyphPath.lineTo(size * 0.69f, size * 0.695f)
  glyphPath.close()
 }

 override fun onInit() {
  fillPaint!!.textAlign = Paint.Align.CENTER
  fillPaint!!.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
 }

}
