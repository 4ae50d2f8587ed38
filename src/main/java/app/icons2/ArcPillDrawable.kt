/*
 * Builds a filled capsule whose length is 60% of the bounds width and whose thickness is 14% of
 * that length. The path is rebuilt on each bounds change, and draw only replays it, so nothing is
 * drawn until bounds are set. Coordinates start at 0,0 rather than at bounds.left/top.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.paint.PaintUtils

/**
 * 绘制圆角胶囊形状的 Drawable。
 */
class ArcPillDrawable : Drawable() {
  private val pathCache: Lazy<Path> =
      lazy { Path() }


  val path: Path
    get() {
      return pathCache.value
    }


  private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    PaintUtils.setColor(
        this,
        0xFF00C8FFL)
  }

  // 0：贴顶，2：贴底，其他：垂直居中
  private var mode: Int = 1

  init {
    // The constructor replaces the default of 1, and nothing shown changes mode again, so the
    // capsule sits at the top edge.
    mode = 0
  }

  override fun draw(canvas: Canvas) {
    canvas.drawPath(path, fillPaint)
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
    val width: Float = bounds.width() * 1f
    val height: Float = bounds.height() * 1f
    val pillWidth: Float = width * 0.6f
    // pillHeight is the end-cap radius, so the capsule is twice as thick. For a bounds 100 wide:
    // pillWidth 60, radius 4.2, thickness 8.4, left 20.
    val pillHeight: Float = pillWidth * 0.07f
    val diameter: Float = pillHeight * 2
    val left: Float = (width - pillWidth) * 0.5f
    var top: Float = (height - diameter) * 0.5f
    when (mode) {
      0 -> top = 0f
      2 -> top = height - diameter
    }
    path.reset()
    // Start at the top of the left cap. The first arc sweeps counter-clockwise from 270° through
    // 180° to the bottom, and the second from 90° through 0° back to the top; close() then draws
    // the top edge.
    path.moveTo(
        left + pillHeight,
        top)
    path.arcTo(
        RectF(
            left,
            top,
            left + diameter,
            top + diameter),
        270f,
        -180f)
    path.lineTo(
        left + pillWidth - pillHeight,
        top + diameter)
    path.arcTo(
        RectF(
            left + pillWidth - diameter,
            top,
            left + pillWidth,
            top + diameter),
        90f,
        -180f)
    path.close()
  }
}
