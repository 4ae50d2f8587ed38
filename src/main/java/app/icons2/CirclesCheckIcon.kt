/*
 * Draws a stroked rectangle, a filled two-peaked polygon, a small dot and a large translucent
 * circle on top, all placed from size; updatePath only sets geometry and paint settings.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class CirclesCheckIcon : BaseIconDrawable(-1) {
  val frameRect by lazy { RectF() }
  val mainPath by lazy { Path() }
  val dotPath by lazy { Path() }
  val innerDotPath by lazy { Path() }

  override fun drawIcon(canvas: Canvas) {
    canvas.drawRect(frameRect, strokePaint)
    canvas.drawPath(mainPath, fillPaint)
    canvas.drawPath(dotPath, fillPaint)
    // Alpha 100 of 255 makes the large circle translucent; setting 255 after it leaves the shared
    // fillPaint opaque for the next draw.
    fillPaint.alpha = 100
    canvas.drawPath(innerDotPath, fillPaint)
    fillPaint.alpha = 255
  }

  override fun updatePath() {

    frameRect.set(size * 0.1f, size * 0.175f, size * 0.9f, size * 0.825f)

    strokePaint.strokeWidth = size * 0.05f

    mainPath.reset()

    mainPath.moveTo(size * 0.2f, size * 0.725f)

    mainPath.lineTo(size * 0.39f, size * 0.34f)

    mainPath.lineTo(size * 0.58f, size * 0.665f)

    mainPath.lineTo(size * 0.605f, size * 0.66f)

    mainPath.lineTo(size * 0.555f, size * 0.585f)

    mainPath.lineTo(size * 0.64f, size * 0.465f)

    mainPath.lineTo(size * 0.8f, size * 0.725f)

    mainPath.close()

    dotPath.reset()

    dotPath.addCircle(size * 0.68f, size * 0.33f, size * 0.05f, Path.Direction.CCW)

    innerDotPath.reset()

    innerDotPath.addCircle(size * 0.5f, size * 0.5f, size * 0.22f, Path.Direction.CCW)

    // Glow radius is 0.1*size with no offset, in the color fillPaint holds at this moment; at size
    // 200 the radius is 20.
    fillPaint.setShadowLayer(size * 0.1f, 0f, 0f, fillPaint.getColor())
  }
}
