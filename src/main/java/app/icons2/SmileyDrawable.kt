/*
 * Builds one filled path from five closed curved contours and a small circle, with every
 * coordinate given as a fraction of size. drawIcon fills the path with fillPaint. updatePath
 * resets the path first, so repeated calls replace its contents instead of adding to them.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

/**
 * 绘制由多段曲线和一个小圆组成的填充图标。
 */
class SmileyDrawable : BaseIconDrawable(0xFFFFFFFF.toInt()) {
  private val pathCache: Lazy<Path> =
      lazy { Path() }


  val path: Path
    get() {
      return pathCache.value
    }


  override fun getPaintTypes(): IntArray {
    return intArrayOf(1)
  }

  override fun drawIcon(canvas: Canvas) {
    canvas.drawPath(path, fillPaint!!)
  }

  override fun updatePath() {
    path.reset()
    // The first contour curves from near the centre into a rounded lobe at the lower right, then
    // up to the top-left point (0.24, 0.04)·size. close() joins it straight back to the start.
    path.moveTo(size * 0.49f, size * 0.445f)
    path.cubicTo(
        size * 0.535f,
        size * 0.52f,
        size * 0.56f,
        size * 0.6f,
        size * 0.655f,
        size * 0.6f)
    path.cubicTo(
        size * 0.765f,
        size * 0.6f,
        size * 0.875f,
        size * 0.7f,
        size * 0.86f,
        size * 0.82f)
    // Control points beyond size (y 1.015 here and 1.04 below) only pull the curves; both segments
    // peak near y ≈ 0.95·size, inside the icon.
    path.cubicTo(
        size * 0.84f,
        size * 0.97f,
        size * 0.7f,
        size * 1.015f,
        size * 0.6f,
        size * 0.845f)
    path.cubicTo(
        size * 0.52f,
        size * 0.71f,
        size * 0.6f,
        size * 0.645f,
        size * 0.4f,
        size * 0.53f)
    path.cubicTo(
        size * 0.235f,
        size * 0.375f,
        size * 0.14f,
        size * 0.295f,
        size * 0.24f,
        size * 0.04f)
    path.close()
    // This contour starts with the last segment of the first one mirrored about x = 0.5·size (0.24
    // ↔ 0.76), then curves back toward the centre before closing.
    path.moveTo(size * 0.76f, size * 0.04f)
    path.cubicTo(
        size * 0.86f,
        size * 0.295f,
        size * 0.765f,
        size * 0.375f,
        size * 0.6f,
        size * 0.53f)
    path.cubicTo(
        size * 0.56f,
        size * 0.505f,
        size * 0.555f,
        size * 0.455f,
        size * 0.525f,
        size * 0.42f)
    path.close()
    // The third contour is a closed lobe at the lower left that ends where it started, at (0.4,
    // 0.59)·size.
    path.moveTo(size * 0.4f, size * 0.59f)
    path.quadTo(
        size * 0.45f,
        size * 0.615f,
        size * 0.465f,
        size * 0.655f)
    path.cubicTo(
        size * 0.43f,
        size * 0.715f,
        size * 0.455f,
        size * 0.8f,
        size * 0.36f,
        size * 0.9f)
    path.cubicTo(
        size * 0.23f,
        size * 1.04f,
        size * 0.1f,
        size * 0.89f,
        size * 0.15f,
        size * 0.73f)
    path.cubicTo(
        size * 0.235f,
        size * 0.57f,
        size * 0.345f,
        size * 0.615f,
        size * 0.4f,
        size * 0.59f)
    path.close()
    path.moveTo(size * 0.595f, size * 0.715f)
    path.cubicTo(
        size * 0.625f,
        size * 0.87f,
        size * 0.795f,
        size * 0.955f,
        size * 0.795f,
        size * 0.785f)
    path.cubicTo(
        size * 0.795f,
        size * 0.66f,
        size * 0.575f,
        size * 0.58f,
        size * 0.595f,
        size * 0.715f)
    path.close()
    // This loop is the previous one mirrored about x = 0.5·size and traced in reverse order, for
    // example 0.595 ↔ 0.405 and 0.795 ↔ 0.205.
    path.moveTo(size * 0.405f, size * 0.715f)
    path.cubicTo(
        size * 0.425f,
        size * 0.58f,
        size * 0.205f,
        size * 0.66f,
        size * 0.205f,
        size * 0.785f)
    path.cubicTo(
        size * 0.205f,
        size * 0.955f,
        size * 0.375f,
        size * 0.87f,
        size * 0.405f,
        size * 0.715f)
    path.close()
    // The circle is a separate contour. Where it overlaps other contours, its counter-clockwise
    // direction and the path's fill type decide whether the overlap is filled.
    path.addCircle(
        size * 0.5f,
        size * 0.547f,
        size * 0.035f,
        Path.Direction.CCW)
  }
}
