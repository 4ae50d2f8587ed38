/*
 * Draws a stroked rounded rectangle, a filled rectangle overlapping its upper right, and a short
 * stroked stem topped by a filled notched arrowhead. updatePath rebuilds all four paths and two
 * stroke widths from size; drawIcon applies each width to the shared strokePaint just before its
 * stroked path.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class TwoLinesPathIcon : BaseIconDrawable(-1) {
  var strokeWidthA: Float = 0f
  var strokeWidthB: Float = 0f
  val upperPath by lazy { Path() }
  val middlePath by lazy { Path() }
  val lowerPath by lazy { Path() }
  val accentPath by lazy { Path() }

  override fun drawIcon(canvas: Canvas) {
    strokePaint.strokeWidth = strokeWidthA
    canvas.drawPath(upperPath, strokePaint)
    canvas.drawPath(middlePath, fillPaint)
    strokePaint.strokeWidth = strokeWidthB
    canvas.drawPath(accentPath, strokePaint)
    canvas.drawPath(lowerPath, fillPaint)
  }

  override fun updatePath() {
    upperPath.reset()

    upperPath.moveTo(size * 0.1f, size * 0.8f)

    // Each quadTo takes the corner as control point, rounding it across 0.1*size of both edges; at
    // size 100 that is 10.
    upperPath.quadTo(size * 0.1f, size * 0.9f, size * 0.2f, size * 0.9f)

    upperPath.lineTo(size * 0.6f, size * 0.9f)

    upperPath.quadTo(size * 0.7f, size * 0.9f, size * 0.7f, size * 0.8f)

    upperPath.lineTo(size * 0.7f, size * 0.5f)

    upperPath.quadTo(size * 0.7f, size * 0.4f, size * 0.6f, size * 0.4f)

    upperPath.lineTo(size * 0.2f, size * 0.4f)

    upperPath.quadTo(size * 0.1f, size * 0.4f, size * 0.1f, size * 0.5f)

    upperPath.close()

    strokeWidthA = size * 0.03f

    middlePath.reset()

    middlePath.moveTo(size * 0.3f, size * 0.1f)

    middlePath.lineTo(size * 0.9f, size * 0.1f)

    middlePath.lineTo(size * 0.9f, size * 0.55f)

    middlePath.lineTo(size * 0.3f, size * 0.55f)

    middlePath.close()

    accentPath.reset()

    accentPath.moveTo(size * 0.5f, size * 0.77f)

    accentPath.lineTo(size * 0.5f, size * 0.64f)

    strokeWidthB = size * 0.05f

    lowerPath.reset()

    // Four points: tip (0.5, 0.55), two barbs at y 0.67 and a notch at (0.5, 0.64) where the stem
    // ends.
    lowerPath.moveTo(size * 0.38f, size * 0.67f)

    lowerPath.lineTo(size * 0.5f, size * 0.55f)

    lowerPath.lineTo(size * 0.62f, size * 0.67f)

    lowerPath.lineTo(size * 0.5f, size * 0.64f)

    lowerPath.close()
  }
}
