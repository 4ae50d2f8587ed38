/*
 * Draws a ring of twelve wedges shaded from red to white, with stroked outlines on the ring's
 * outer edge and its hole. updatePath builds a ring band, one 30-degree wedge and two outline
 * circles. drawIcon fills the band in white, then repaints the single wedge while rotating the
 * canvas about the center.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.paint.PaintUtils

class SpokeSpinnerIcon : BaseIconDrawable(-1) {
 private val ringPath by lazy { Path() }
 private val armPath by lazy { Path() }
 private val innerRingPath by lazy { Path() }
 private val dotPath by lazy { Path() }
 private var innerStrokeWidth = 0f
 private var outerStrokeWidth = 0f
 private val spokeAngle = 30f
 /**
  * The array's length sets how many wedges are drawn, so its length times spokeAngle must equal
  * 360.
  */
 private val spokeColors = longArrayOf(
  0xFFFF0000, 0xFFFF1515, 0xFFFF2A2A, 0xFFFF3F3F, 0xFFFF5454,
  0xFFFF6969, 0xFFFF7E7E, 0xFFFF9393, 0xFFFFA8A8, 0xFFFFBDBD,
  0xFFFFD2D2, 0xFFFFFFFF
 )
 override fun drawIcon(canvas: Canvas) {
  PaintUtils.setColor(fillPaint!!, 0xFFFFFFFF)
  canvas.drawPath(ringPath, fillPaint!!)
  // 12 spokes of 30 degrees make a full turn, so the canvas ends unrotated
  repeat(spokeColors.size) { index ->
   PaintUtils.setColor(fillPaint!!, spokeColors[index])
   canvas.drawPath(armPath, fillPaint!!)
   canvas.rotate(spokeAngle, centerX, centerY)
  }
  // The outer edge gets the thicker stroke, 0.04 of size, and the hole's edge gets 0.02.
  strokePaint!!.strokeWidth = innerStrokeWidth
  canvas.drawPath(innerRingPath, strokePaint!!)
  strokePaint!!.strokeWidth = outerStrokeWidth
  canvas.drawPath(dotPath, strokePaint!!)
 }

 override fun updatePath() {
  // With size 100 the band spans radii 25 to 43 around the center.
  val ringRadius = size * 0.43f
  val innerRadius = size * 0.25f
  ringPath.reset()
  ringPath.addCircle(centerX, centerY, ringRadius, Path.Direction.CW)
  // Winding the inner circle opposite to the outer one cuts a hole under the default nonzero fill
  // rule, so only the band is filled.
  ringPath.addCircle(centerX, centerY, innerRadius, Path.Direction.CCW)
  armPath.reset()
  armPath.moveTo(centerX, centerY - ringRadius)
  // Angle 270 points straight up, because Android angles run clockwise from 3 o'clock, and the arc
  // sweeps 30 degrees clockwise along the outer edge.
  armPath.arcTo(
   RectF(
    centerX - ringRadius, centerY - ringRadius, centerX + ringRadius,
    centerY + ringRadius
   ), 270f, spokeAngle, true
  )
  // The arc returns along the inner circle from 300 to 270 degrees, and forceMoveTo false joins it
  // to the outer arc with a line, so close seals the wedge.
  armPath.arcTo(
   RectF(
    centerX - innerRadius, centerY - innerRadius,
    centerX + innerRadius, centerY + innerRadius
   ), 270 + spokeAngle, spokeAngle * -1, false
  )
  armPath.close()
  innerRingPath.reset()
  innerRingPath.addCircle(centerX, centerY, ringRadius, Path.Direction.CW)
  dotPath.reset()
  dotPath.addCircle(centerX, centerY, innerRadius, Path.Direction.CW)
  innerStrokeWidth = size * 0.04f
  outerStrokeWidth = size * 0.02f
 }

}
