/*
 * Fills a rectangle inset by inset on the left and right, and strokes a full-height vertical line
 * along each of its side edges. onBoundsChange computes both from the bounds size, and draw
 * replays them.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.paint.PaintUtils

/**
 * 绘制白色填充矩形及其左右两条竖线。
 */
class LinesRectDrawable(
  private val inset: Float,
  strokeWidth: Float,
) : Drawable() {

  private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    PaintUtils.setColor(this, 0xFFFFFFFFL)
  }

  private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    this.strokeWidth = strokeWidth
    PaintUtils.setColor(this, 0xFFFFFFFFL)
  }

  private val boundsRect: Lazy<RectF> = lazy { RectF() }

  /**
   * Assigned only in onBoundsChange, so calling draw before the first bounds change throws for an
   * uninitialized lateinit property.
   */
  private lateinit var linePoints: FloatArray

  override fun draw(canvas: Canvas) {
    canvas.drawRect(boundsRect.value, fillPaint)
    canvas.drawLines(linePoints, strokePaint)
  }

  override fun setAlpha(alpha: Int) {
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
  }

  override fun getOpacity(): Int {
    return PixelFormat.TRANSPARENT
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    val width: Int = bounds.width()
    val height: Int = bounds.height()
    // Each segment takes four floats. For a bounds 100 wide with inset 10, the lines run at x = 10
    // and x = 90, on the rectangle's edges.
    linePoints =
        floatArrayOf(
            inset,
            0f,
            inset,
            height.toFloat(),
            width - inset,
            0f,
            width - inset,
            height.toFloat(),
        )
    boundsRect.value.set(inset, 0f, width - inset, height.toFloat())
  }
}
