/*
 * Draws two horizontal bars near the top with a thin stroke, then a rectangle and two vertical
 * bars inside it with a thicker stroke. updatePath computes points, rectangle and both widths from
 * size; drawIcon swaps the widths on the shared strokePaint.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class LinesFrameIcon : BaseIconDrawable(-1) {
  /**
   * Assigned only in updatePath, so drawIcon before the first updatePath throws.
   */
  lateinit var topLinePts: FloatArray
  lateinit var bottomLinePts: FloatArray
  var topStrokeWidth: Float = 0f
  var bottomStrokeWidth: Float = 0f
  val frameRect by lazy { RectF() }
  override fun getPaintTypes(): IntArray = intArrayOf(2)

  override fun drawIcon(canvas: Canvas) {
    strokePaint.strokeWidth = topStrokeWidth
    canvas.drawLines(topLinePts, strokePaint)
    strokePaint.strokeWidth = bottomStrokeWidth
    canvas.drawRect(frameRect, strokePaint)
    canvas.drawLines(bottomLinePts, strokePaint)
  }

  override fun updatePath() {
    topStrokeWidth = size * 0.06f
    bottomStrokeWidth = size * 0.1f
    // drawLines reads four floats per segment, so eight values make two bars: x 0.38 to 0.62 at y
    // 0.11, and x 0.13 to 0.87 at y 0.19.
    val topLines = FloatArray(8)
    topLines[0] = size * 0.38f

    topLines[1] = size * 0.11f

    topLines[2] = size * 0.62f

    topLines[3] = size * 0.11f

    topLines[4] = size * 0.13f

    topLines[5] = size * 0.19f

    topLines[6] = size * 0.87f

    topLines[7] = size * 0.19f

    topLinePts = topLines

    frameRect.set(size * 0.22f, size * 0.3f, size * 0.78f, size * 0.86f)


    val bottomLines = FloatArray(8)
    bottomLines[0] = size * 0.4f

    bottomLines[1] = size * 0.32f

    bottomLines[2] = size * 0.4f

    bottomLines[3] = size * 0.84f

    bottomLines[4] = size * 0.6f

    bottomLines[5] = size * 0.32f

    bottomLines[6] = size * 0.6f

    bottomLines[7] = size * 0.84f

    bottomLinePts = bottomLines
  }

  override fun onInit() {
    strokePaint.strokeJoin = Paint.Join.ROUND
  }
}
