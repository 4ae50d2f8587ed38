/*
 * Draws two stroked rectangles and a filled, curved arrow-like outline, with all geometry scaled
 * from size. updatePath rebuilds the rectangles, stroke width and path whenever size changes.
 * drawIcon only replays them, and onInit gives strokes round joins.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class DocumentIcon : BaseIconDrawable(-1) {
 private val frameRect by lazy { RectF() }
 private val innerRect by lazy { RectF() }
 private val penPath by lazy { Path() }
 override fun drawIcon(canvas: Canvas) {
  // Alpha is set on the shared stroke paint and then restored to 255, so only the taller rectangle
  // is half transparent.
  strokePaint!!.alpha = 125
  canvas.drawRect(innerRect, strokePaint!!)
  strokePaint!!.alpha = 255
  canvas.drawRect(frameRect, strokePaint!!)
  canvas.drawPath(penPath, fillPaint!!)
 }

 override fun updatePath() {
  // Stroke width scales with the icon; for example, size 48 gives 2.4 px.
  strokePaint!!.strokeWidth = size * 0.05f
  frameRect.set(size * 0.2f, size * 0.55f, size * 0.75f, size * 0.80f)
  innerRect.set(size * 0.2f, size * 0.25f, size * 0.45f, size * 0.80f)
  // Clearing the path first keeps repeated size updates from appending a second copy of the
  // outline.
  penPath.reset()
  penPath.moveTo(size * 0.52f, size * 0.23f)
  penPath.lineTo(size * 0.65f, size * 0.09f)
  penPath.lineTo(size * 0.63f, size * 0.18f)
  penPath.cubicTo(
   size * 0.88f,
   size * 0.18f,
   size * 0.9f,
   size * 0.43f,
   size * 0.80f,
   size * 0.50f
  )
  penPath.cubicTo(
   size * 0.885f,
   size * 0.37f,
   size * 0.78f,
   size * 0.255f,
   size * 0.635f,
   size * 0.28f
  )
  penPath.lineTo(size * 0.65f, size * 0.38f)
  penPath.close()
 }

 override fun onInit() {
  strokePaint!!.strokeJoin = Paint.Join.ROUND
 }

}
