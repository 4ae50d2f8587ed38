/*
 * Implements an editable shape whose width is split into three parts: a start part, a middle part
 * and an end part, each with its own lower limit. The first touch goes through hitTest, which
 * returns a drag code. Each following move goes through onTouchMove, which moves, scales or
 * rotates the shape, or passes the four resize codes to dragHandle. dragHandle changes one part's
 * size and shifts the center. drawControls and hitTest both place their handles from getBodyRect,
 * getHandleRect and frameRect, so the handles that are drawn and the places that respond to touch
 * stay in line.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import androidx.fragment.app.o0_2
import app.crop2.IntSize
import app.crop2.PointOffset
import app.crop2.SelectionHandles
import app.sticker.BaseShape
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The size fields are in unscaled units. Every pixel position multiplies them by zoom * density.
 * size.width is kept equal to startSize + midSize + endSize.
 */
abstract class ResizableShape(parentSize: IntSize, density: Float, zoom: Float, baseSize: PointF) : BaseShape(parentSize, density, zoom, baseSize) {
  @JvmField
  var startSize: Float = 0f

  @JvmField
  var midSize: Float = 0f

  @JvmField
  var endSize: Float = 0f

  @JvmField
  var minStartSize: Float = 0f

  @JvmField
  var minMidSize: Float = 0f

  @JvmField
  var minEndSize: Float = 0f

  /**
   * The same RectF is overwritten and returned by every getBodyRect call, so a caller must read it
   * before the next call.
   */
  @JvmField
  val bodyRectHolder: Lazy<RectF> = lazy { RectF() }

  @JvmField
  val handleRectHolder: Lazy<RectF> = lazy { RectF() }

  init {
    // The sizes are set before the colour and handle type, from baseWidth; 0xFF000000 is opaque
    // black in ARGB.
    initHandles()
    initSizes()
    shapeStyle.color = 0xFF000000.toInt()
    setHandleType(0)
  }

  /**
   * Horizontally this is the frame inset by startSize on the left and endSize on the right, so it
   * covers only the middle part. For example, width 56 with start 14 and end 14 at scale 1 gives
   * -14 to 14.
   */
  fun getBodyRect(): RectF {
    val mDensity = zoom * density
    val size = this.size
    val w = size.width * .5f
    val h = size.height * .5f
    val left = (-w + startSize) * mDensity
    val right = (w - endSize) * mDensity
    bodyRectHolder.value.set(left, -h, right, h)
    return bodyRectHolder.value
  }

  /**
   * The width is scaled, but handleMargin is added after scaling, so the margin stays the same in
   * pixels at any zoom.
   */
  fun getHandleRect(): RectF {
    val mDensity = zoom * density
    val size = this.size
    val w = size.width * .5f * mDensity
    val h = size.height * .5f * mDensity + handleMargin
    handleRectHolder.value.set(-w, -h, w, h)
    return handleRectHolder.value
  }

  final override fun initHandles() {
    // hitTest scans the handles in this order and returns the first hit. Handle 0, the body, is
    // added last so the smaller handles win when they overlap it.
    handles.clear()
    handles.add(1)
    handles.add(2)
    handles.add(3)
    handles.add(4)
    handles.add(7)
    handles.add(8)
    handles.add(0)
  }

  /**
   * Example: baseWidth 100 gives w = 14, start 14, mid 28, end 14, width 56, height 7. The
   * minimums are 7, 14 and 7, which is half of each starting size.
   */
  override fun initSizes() {
    val w: Float = baseWidth * .14f
    startSize = w
    midSize = 2 * w
    val mid = midSize
    endSize = w
    val half = .5f * w
    minStartSize = half
    minMidSize = w
    minEndSize = half
    val size = this.size
    size.width = mid + w + w
    size.height = half
  }

  final override fun getSizeRatio(): Float {
    return .14f
  }

  /**
   * The four cases map to the parts as follows: 200 and 202 grow the middle part against the end
   * part or the start part, while 234 and 235 grow the start part or the end part against the
   * whole width. Each part is clamped to its minimum unless that minimum is negative. The center
   * then moves by half the new pixel width, along angle + 180 for 200 and 234 or along angle for
   * 202 and 235. A code not listed leaves distance at 0, so the center is set back to where it
   * was.
   */
  final override fun dragHandle(prev: PointOffset, curr: PointOffset, dragType: Int): Boolean {
    val factor = project(prev, curr)
    var matrixRotation = angle
    val size = size
    var changed = true
    var distance = 0f
    when (dragType) {
      200 -> {
        val prevW = midSize
        val preEnd = endSize
        // Example: mid 28, end 14 and factor 1.5 give 42 * 1.5 - 14 = 49, so the width becomes 14
        // + 49 + 14 = 77.
        var newMid = (prevW + preEnd) * factor - preEnd
        midSize = newMid
        val minMid = minMidSize
        if (!(minMid < 0f) && newMid < minMid) {
          newMid = minMid
        }
        midSize = newMid
        val width = startSize + newMid + preEnd
        size.width = width
        distance = zoom * density * width * .5f
        matrixRotation += 180
        changed = prevW != newMid
      }

      202 -> {
        val prevW = midSize
        val preStart = startSize
        var newMid = (prevW + preStart) * factor - preStart
        midSize = newMid
        val minMid = minMidSize
        if (!(minMid < 0f) && newMid < minMid) {
          newMid = minMid
        }
        midSize = newMid
        val width = preStart + newMid + endSize
        size.width = width
        distance = zoom * density * width * .5f
        matrixRotation += 0
        changed = prevW != newMid
      }

      234 -> {
        val prevW = startSize
        val mid = midSize
        val end = endSize
        // Example: width 56, mid 28, end 14 and factor 1.25 give 70 - 42 = 28 for the new start
        // size.
        var newStart = size.width * factor - (mid + end)
        startSize = newStart
        val minStart = minStartSize
        if (!(minStart < 0f) && newStart < minStart) {
          newStart = minStart
        }
        startSize = newStart
        val width = mid + newStart + end
        size.width = width
        distance = zoom * density * width * .5f
        matrixRotation += 180
        changed = prevW != newStart
      }

      235 -> {
        val prevW = endSize
        val mid = midSize
        val start = startSize
        var newEnd = size.width * factor - (mid + start)
        endSize = newEnd
        val minEnd = minEndSize
        if (!(minEnd < 0f) && newEnd < minEnd) {
          newEnd = minEnd
        }
        endSize = newEnd
        val width = start + mid + newEnd
        size.width = width
        distance = zoom * density * width * .5f
        matrixRotation += 0
        changed = prevW != newEnd
      }
    }
    if (changed) {
      // degrees to radians
      val mRadian = matrixRotation * 0.017453292519943295
      val x = getCenter().x
      val newX = cos(mRadian).toFloat() * distance + x
      val y = getCenter().y
      setCenter(newX, distance * sin(mRadian).toFloat() + y)
    }
    return changed
  }

  /**
   * Always returns false. prev is updated in place so the next event measures from this one.
   */
  final override fun onTouchMove(dragType: Int, prev: PointF, curr: PointF): Boolean {
    val shiftX = curr.x - prev.x
    val shiftY = curr.y - prev.y
    val center = this.center
    when (dragType) {
      3 -> {
        center.offset(shiftX, shiftY)
        onMoved()
      }

      200, 202, 234, 235 -> {
        dragHandle(PointOffset(getCenter(), prev), PointOffset(getCenter(), curr), dragType)
        rebuild()
      }

      5 -> {
        val prevX = prev.x - center.x
        val prevY = prev.y - center.y
        val currX = curr.x - center.x
        val currY = curr.y - center.y
        // The scale factor is the square root of the o0_2.b result, taken from the two points
        // relative to the center. It is then multiplied by density before resize is called.
        val ratio = sqrt(o0_2.b(prevY, prevY, prevX * prevX, currY * currY + currX * currX).toDouble()).toFloat()
        resize(density * ratio)
      }

      6 -> {
        val prevX = prev.x - center.x
        val prevY = prev.y - center.y
        val currX = curr.x - center.x
        val currY = curr.y - center.y
        val angle1 = atan2(prevY.toDouble(), prevX.toDouble())
        val angle2 = atan2(currY.toDouble(), currX.toDouble())
        // Under one degree prev is kept, so slow turns add up over several events.
        val step = ((angle2 - angle1) / 0.017453292519943295).toFloat().toInt()
        if (step == 0) {
          return false
        }
        angle += step
      }
    }
    prev.set(curr.x, curr.y)
    return false
  }

  final override fun canResize(): Boolean {
    return false
  }

  override fun isFillable(): Boolean {
    return false
  }

  final override fun initDefaultHandles() {
    val list = defaultHandles
    list.clear()
    list.add(0)
  }

  /**
   * touchSize is compared with a squared distance in local coordinates, so it acts as a squared
   * radius. The handle codes map as 0→3 (move), 1→5, 2→6, 3→200, 4→202, 7→234 and 8→235. A result
   * of 0 means no hit, and onTouchMove ignores it.
   */
  final override fun hitTest(pt: PointF, touchSize: Float): Int {
    val rect = frameRect
    val bodyRect = getBodyRect()
    val handleRect = getHandleRect()
    val src = toLocal(pt)
    for (type in handles) {
      when (type) {
        0 -> {
          // The body is tested with the screen point, while the center marker is tested with the
          // local point src.
          if (isInsideBody(pt, touchSize)) {
            return 3
          }
          val dx = src.x - bodyRect.centerX()
          val dy = src.y - bodyRect.centerY()
          if (dy * dy + dx * dx < touchSize) {
            return 3
          }
        }

        1 -> {
          val point = getScalePoint(handleRect)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 5
          }
        }

        2 -> {
          val point = getRotatePoint(handleRect)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 6
          }
        }

        3 -> {
          val point = getStartPoint(bodyRect)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 200
          }
        }

        4 -> {
          val point = getEndPoint(bodyRect)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 202
          }
        }

        7 -> {
          val point = getStartPoint(rect)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 234
          }
        }

        8 -> {
          val point = getEndPoint(rect)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 235
          }
        }
      }
    }
    return 0
  }

  final override fun drawControls(canvas: Canvas, selectionHandles: SelectionHandles) {
    val selected = selectedHandle
    // The controls are hidden while any drag code is selected.
    if (selected != 3 && selected != 200 && selected != 202 && selected != 5 && selected != 6 && selected != 234 && selected != 235) {
      val bodyRect = getBodyRect()
      val rect = frameRect
      val handleRect = getHandleRect()
      canvas.save()
      val center = this.center
      // Translating and rotating here puts the handle points in the same local frame that hitTest
      // gets from toLocal.
      canvas.translate(center.x, center.y)
      canvas.rotate(angle.toFloat())
      selectionHandles.drawBoundsHint(canvas, handleRect)
      val handles = this.handles
      // The handles are drawn in reverse order, so the first one hitTest checks is drawn on top.
      for (type in handles.indices.reversed()) {
        when (handles[type]) {
          0 -> selectionHandles.drawPointMarker(canvas, bodyRect.centerX(), bodyRect.centerY())
          1 -> selectionHandles.drawRotateHandle(canvas, getScalePoint(handleRect))
          2 -> selectionHandles.drawRotateHandle(canvas, getRotatePoint(handleRect))
          3 -> selectionHandles.drawPoint(canvas, getStartPoint(bodyRect))
          4 -> selectionHandles.drawPoint(canvas, getEndPoint(bodyRect))
          7 -> selectionHandles.drawPoint(canvas, getStartPoint(rect))
          8 -> selectionHandles.drawPoint(canvas, getEndPoint(rect))
        }
      }
      canvas.restore()
    }
  }

  final override fun onCenterChanged(prevCenter: PointF) {
    applyCenterChange(prevCenter)
    val mDensity = zoom * density
    val size = this.size
    // These directions are the opposite of the ones dragHandle uses for the same codes, and they
    // use the same half-width distance.
    when (selectedHandle) {
      200, 234 -> translate(angle * 0.017453292519943295, size.width * mDensity * .5f)

      202, 235 -> translate((angle + 180) * 0.017453292519943295, size.width * mDensity * .5f)
    }
  }
}
