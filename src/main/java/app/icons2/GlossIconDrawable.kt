/*
 * Fills a rounded square with a vertical gradient, then scales 1.5× about the centre and draws, in
 * white, a vertical line at x = size/2 and glossPath. updatePath builds both paths from size and
 * drawIcon only reads them, so they stay empty until updatePath runs. glossPath holds two
 * mirror-image right triangles with softened corners, one on each side of the line.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import app.paint.PathCurves

/**
 * 在圆角渐变背景上绘制白色图形的图标 Drawable。
 */
class GlossIconDrawable : BaseIconDrawable(0xFFFFFFFF.toInt()) {
  private val backgroundPath: Lazy<Path> = lazy { Path() }

  private val glossPathCache: Lazy<Path> = lazy(
      {
        Path()
      })

  override fun drawIcon(canvas: Canvas) {
    // 背景圆角填充
    fillPaint!!.shader =
        LinearGradient(
            0f,
            0f,
            0f,
            size,
            -0xB47943,
            -0x774B24,
            Shader.TileMode.CLAMP)
    val backgroundPath: Path = this.backgroundPath.value
    canvas.drawPath(backgroundPath, fillPaint!!)
    // fillPaint is reused for the white foreground, and a shader left in place would override its
    // color.
    fillPaint!!.shader = null
    // 放大后的白色前景
    canvas.save()
    // The scale also magnifies stroke widths, so the 0.02·size stroke appears 0.03·size wide.
    canvas.scale(
        1.5f,
        1.5f,
        centerX,
        centerY)
    fillPaint?.color = -0x01
    strokePaint?.color = -0x01
    strokePaint!!.strokeCap = Paint.Cap.ROUND
    strokePaint!!.strokeWidth = size * 0.02f
    canvas.drawLine(
        size * 0.5f,
        size * 0.31f,
        size * 0.5f,
        size * 0.69f,
        strokePaint!!)
    strokePaint!!.strokeCap = Paint.Cap.BUTT
    PathCurves.drawPath(
        fillPaint,
        canvas,
        glossPath,
        fillPaint)
  }

  override fun updatePath() {
    // Corner radius is 10/57 of size, for example exactly 10 for size 57.
    val radius: Float = size * 10f / 57
    backgroundPath.value.reset()
    backgroundPath.value.addRoundRect(
        RectF(
            0f,
            0f,
            size.toFloat(),
            size.toFloat()),
        radius,
        radius,
        Path.Direction.CW)
    // p0, p1 and p3 are the corners of a right triangle whose vertical edge lies at x = 0.45·size.
    // Each corner is later replaced by a short curve.
    val p0: PointF =
        PointF(
            size * 0.45f,
            size * 0.34f)
    val p1: PointF =
        PointF(
            size * 0.3f,
            size * 0.61f)
    val p3: PointF =
        PointF(
            p0.x,
            p1.y)
    // 经过 p0 与 p1 的直线：y = slope * x + intercept
    val slope: Float =
        (p1.y - p0.y) / (p1.x - p0.x)
    // Slope is -1.8 for every size, and intercept is 1.15·size. With size 0 the division is 0/0,
    // so every point derived from the line becomes NaN.
    val intercept: Float =
        (p0.y - p0.x * slope)
    // p4 and p5 lie on the slanted edge, 0.04 and 0.02·size below p0. For size 100, p4 ≈ (42.8,
    // 38) and p5 ≈ (43.9, 36).
    val y8: Float = p0.y + size * 0.04f
    val x8: Float = (y8 - intercept) / slope
    val p4: PointF = PointF(x8, y8)
    val y7: Float = p0.y + size * 0.02f
    val x7: Float = (y7 - intercept) / slope
    val p5: PointF = PointF(x7, y7)
    val p6: PointF =
        PointF(
            p0.x,
            p0.y + size * 0.025f)
    val p7: PointF =
        PointF(
            p0.x,
            p0.y + size * 0.04f)
    val p9: PointF =
        PointF(
            p1.x + size * 0.025f,
            p1.y)
    val p10: PointF =
        PointF(
            p1.x + size * 0.017f,
            p1.y)
    // p11 and p12 lie on the slanted edge just right of p1, at y ≈ 0.606 and 0.587·size, where the
    // bottom-left corner curve rejoins it.
    val x11: Float = p1.x + size * 0.002f
    val x12: Float = p1.x + size * 0.013f
    val p11: PointF =
        PointF(
            x11,
            slope * x11 + intercept)
    val p12: PointF =
        PointF(
            x12,
            slope * x12 + intercept)
    val hh0: Float = size * 0.018f
    val p14: PointF =
        PointF(
            p3.x,
            p3.y - hh0)
    val p15: PointF =
        PointF(
            p3.x - hh0,
            p3.y)
    // From p4 the outline rounds the top corner to p7, runs down to p14, rounds p3 to p15, goes
    // left to p9 and rounds the bottom-left corner to p12; close() then returns along the slanted
    // edge to p4.
    glossPath.reset()
    glossPath.moveTo(
        p4.x,
        p4.y)
    glossPath.cubicTo(
        p5.x,
        p5.y,
        p6.x,
        p6.y,
        p7.x,
        p7.y)
    glossPath.lineTo(
        p14.x,
        p14.y)
    glossPath.quadTo(
        p3.x,
        p3.y,
        p15.x,
        p15.y)
    glossPath.lineTo(
        p9.x,
        p9.y)
    glossPath.cubicTo(
        p10.x,
        p10.y,
        p11.x,
        p11.y,
        p12.x,
        p12.y)
    glossPath.close()
    // The second contour repeats the first with every x replaced by size - x, mirroring it about
    // the vertical centre line.
    glossPath.moveTo(
        size - p4.x,
        p4.y)
    glossPath.cubicTo(
        size - p5.x,
        p5.y,
        size - p6.x,
        p6.y,
        size - p7.x,
        p7.y)
    glossPath.lineTo(
        size - p14.x,
        p14.y)
    glossPath.quadTo(
        size - p3.x,
        p3.y,
        size - p15.x,
        p15.y)
    glossPath.lineTo(
        size - p9.x,
        p9.y)
    glossPath.cubicTo(
        size - p10.x,
        p10.y,
        size - p11.x,
        p11.y,
        size - p12.x,
        p12.y)
    glossPath.close()
  }

  val glossPath: Path
    get() {
      return glossPathCache.value
    }
}
