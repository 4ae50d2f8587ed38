/*
 * Draws a plus sign of two stroked lines at the upper left, plus a filled dot inside a thin ring
 * at the lower right. updatePath derives all coordinates and widths from size before drawIcon uses
 * them.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.PointF

class PointPairIcon : BaseIconDrawable(-1) {
 /**
  * lateinit, so updatePath must run before drawIcon or reading it throws.
  */
 private lateinit var mLinePts0: FloatArray
 private val centerPoint by lazy { PointF() }
 private var innerRadius = 0f
 private var outerRadius = 0f
 private var innerStroke = 1f
 private var outerStroke = 1f
 override fun drawIcon(canvas: Canvas) {
  strokePaint!!.strokeWidth = innerStroke
  canvas.drawLines(mLinePts0, strokePaint!!)
  canvas.drawCircle(
   centerPoint.x, centerPoint.y, innerRadius, fillPaint!!
  )
  strokePaint!!.strokeWidth = outerStroke
  canvas.drawCircle(
   centerPoint.x, centerPoint.y, outerRadius, strokePaint!!
  )
 }

 override fun updatePath() {
  // One horizontal and one vertical segment crossing at 0.35; with size 100 they run from 18 to 52
  // at 35.
  mLinePts0 = floatArrayOf(
   size * 0.18f,
   size * 0.35f,
   size * 0.52f,
   size * 0.35f,
   size * 0.35f,
   size * 0.18f,
   size * 0.35f,
   size * 0.52f
  )
  innerStroke = size * 0.06f
  centerPoint.set(size * 0.67f, size * 0.67f)
  innerRadius = size * 0.08f
  outerRadius = size * 0.15f
  outerStroke = size * 0.03f
 }

}
