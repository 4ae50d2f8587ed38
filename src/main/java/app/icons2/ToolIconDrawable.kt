/*
 * Draws four shapes around a shared centre at (0.45, 0.45)·size: a three-quarter ring ending in an
 * arrowhead, a plus sign, a chevron, and two collinear segments of different widths. updatePath
 * builds every path, point and segment array from size. drawIcon only reads them and needs
 * updatePath to have run, because the lateinit arrays are assigned nowhere else. Each rotated
 * shape is drawn between save and restore, so the rotations do not accumulate.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

/**
 * 由几段路径和两条旋转线段组成的图标 Drawable。
 */
class ToolIconDrawable : BaseIconDrawable(0xFFFFFFFF.toInt()) {
  private val arcPathCache: Lazy<Path> =
      lazy { Path() }


  val starPath: Path
    get() {
      return starPathCache.value
    }


  val crossPath: Path
    get() {
      return crossPathCache.value
    }


  val centerPoint: PointF
    get() {
      return centerPointCache.value
    }


  private val starPathCache: Lazy<Path> =
      lazy { Path() }


  private val crossPathCache: Lazy<Path> =
      lazy { Path() }


  private val centerPointCache: Lazy<PointF> =
      lazy { PointF() }


  private lateinit var linePoints0: FloatArray

  private lateinit var linePoints1: FloatArray

  private var thinStrokeWidth: kotlin.Float = 0.0f

  private var thickStrokeWidth: kotlin.Float = 0.0f

  val arcPath: Path
    get() {
      return arcPathCache.value
    }


  override fun onInit() {
    strokePaint!!.strokeCap = Paint.Cap.ROUND
  }

  override fun drawIcon(canvas: Canvas) {
    canvas.save()
    canvas.rotate(
        -55f,
        centerPoint.x,
        centerPoint.y)
    canvas.drawPath(arcPath, fillPaint!!)
    canvas.restore()
    canvas.drawPath(crossPath, fillPaint!!)
    canvas.save()
    canvas.rotate(
        90f,
        centerPoint.x,
        centerPoint.y)
    canvas.drawPath(starPath, fillPaint!!)
    canvas.restore()
    canvas.save()
    canvas.translate(
        centerPoint.x,
        centerPoint.y)
    // Local +y now points down-right. For size 100 the thin segment runs from about (68.3, 68.3)
    // to (76.8, 76.8) and the thick one from (77.5, 77.5) to (86.7, 86.7); the round caps cover
    // the 1-unit gap.
    canvas.rotate(-45f)
    // strokePaint is shared, so its width is set before each drawLines and is left at the thick
    // width afterwards.
    strokePaint!!.strokeWidth =
        thinStrokeWidth
    canvas.drawLines(linePoints0, strokePaint!!)
    strokePaint!!.strokeWidth =
        thickStrokeWidth
    canvas.drawLines(linePoints1, strokePaint!!)
    canvas.restore()
  }

  override fun updatePath() {
    arcPath.reset()
    arcPath.moveTo(
        size * 0.45f,
        size * 0.7f)
    arcPath.lineTo(
        size * 0.45f,
        size * 0.78f)
    // The outer circle has centre 0.45·size and radius 0.33·size. The arc starts at the bottom
    // point the lineTo just reached, so no joining line is added, and sweeps 270° clockwise to the
    // right point (0.78, 0.45)·size.
    arcPath.arcTo(
        RectF(
            size * 0.12f,
            size * 0.12f,
            size * 0.78f,
            size * 0.78f),
        90f,
        270f)
    // These lines trace the arrowhead, with its tip at (0.74, 0.6)·size, and end on the inner
    // circle's right point.
    arcPath.lineTo(
        size * 0.86f,
        size * 0.4f)
    arcPath.lineTo(
        size * 0.74f,
        size * 0.6f)
    arcPath.lineTo(
        size * 0.62f,
        size * 0.4f)
    arcPath.lineTo(
        size * 0.7f,
        size * 0.45f)
    // The inner circle has radius 0.25·size and sweeps back 270° to the contour's start (0.45,
    // 0.7)·size, so the ring is 0.08·size thick.
    arcPath.arcTo(
        RectF(
            size * 0.2f,
            size * 0.2f,
            size * 0.7f,
            size * 0.7f),
        0f,
        -270f)
    arcPath.close()
    crossPath.reset()
    // A plus sign centred on centerPoint, with arms from 0.28 to 0.62·size that are 0.07·size
    // wide.
    crossPath.moveTo(
        size * 0.28f,
        size * 0.415f)
    crossPath.lineTo(
        size * 0.415f,
        size * 0.415f)
    crossPath.lineTo(
        size * 0.415f,
        size * 0.28f)
    crossPath.lineTo(
        size * 0.485f,
        size * 0.28f)
    crossPath.lineTo(
        size * 0.485f,
        size * 0.415f)
    crossPath.lineTo(
        size * 0.62f,
        size * 0.415f)
    crossPath.lineTo(
        size * 0.62f,
        size * 0.485f)
    crossPath.lineTo(
        size * 0.485f,
        size * 0.485f)
    crossPath.lineTo(
        size * 0.485f,
        size * 0.62f)
    crossPath.lineTo(
        size * 0.415f,
        size * 0.62f)
    crossPath.lineTo(
        size * 0.415f,
        size * 0.485f)
    crossPath.lineTo(
        size * 0.28f,
        size * 0.485f)
    crossPath.close()
    starPath.reset()
    // The chevron points up. The 90° rotation in drawIcon moves its tip from (0.45, 0.05)·size to
    // (0.85, 0.45)·size.
    starPath.moveTo(
        size * 0.45f,
        size * 0.05f)
    starPath.lineTo(
        size * 0.58f,
        size * 0.26f)
    starPath.lineTo(
        size * 0.45f,
        size * 0.2f)
    starPath.lineTo(
        size * 0.32f,
        size * 0.26f)
    starPath.close()
    centerPoint.set(
        size * 0.45f,
        size * 0.45f)
    thinStrokeWidth = size * 0.06f
    thickStrokeWidth = size * 0.12f
    linePoints0 =
        floatArrayOf(
            0f,
            size * 0.33f,
            0f,
            size * 0.45f)
    linePoints1 =
        floatArrayOf(
            0f,
            size * 0.46f,
            0f,
            size * 0.59f)
  }
}
