/*
 * Implements an editable shape that carries a movable mark along its horizontal axis, held in
 * handleOffset. hitTest turns a touch into a drag code. onTouchMove moves, scales or rotates the
 * shape, and passes the two end handles and the mark to dragHandle. dragHandle resizes the width
 * while keeping the mark a fixed distance from the opposite end, or slides the mark between the
 * ends. draw and drawControls rotate and translate the canvas to the same local frame that hitTest
 * uses.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.PointF
import androidx.fragment.app.o0_2
import app.crop2.IntSize
import app.crop2.PointOffset
import app.crop2.SelectionHandles
import app.sticker.BaseShape
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

abstract class RotatableShape(parentSize: IntSize, density: Float, zoom: Float, baseSize: PointF) : BaseShape(parentSize, density, zoom, baseSize) {

  /**
   * This is the position of the mark in unscaled units, measured from the center along the local x
   * axis. minHandleOffset is the least distance the mark keeps from an end.
   */
  @JvmField
  var handleOffset = 0f

  @JvmField
  var minHandleOffset = 0f

  /**
   * Handles are scanned in list order and the first hit wins. touchSize is a squared radius, and 0
   * means nothing was hit.
   */
  final override fun hitTest(pt: PointF, touchSize: Float): Int {
    val rect = frameRect
    val src = toLocal(pt)
    for (type in handles) {
      when (type) {
        0 -> if (isInsideBody(pt, touchSize)) {
          return 3
        }

        1 -> {
          val point = getScalePoint(rect)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 5
          }
        }

        2 -> {
          val point = getRotatePoint(rect)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 6
          }
        }

        3 -> {
          val point = getStartPoint(rect)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 200
          }
        }

        4 -> {
          val point = getEndPoint(rect)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 202
          }
        }

        7 -> {
          val point = PointF(zoom * density * handleOffset, 0f)
          val dx = src.x - point.x
          val dy = src.y - point.y
          if (dy * dy + dx * dx < touchSize) {
            return 205
          }
        }
      }
    }
    return 0
  }

  /**
   * For 200 and 202, changed stays false when the width did not change, so the center is not
   * moved. A drag on the mark (205) never moves the center.
   */
  final override fun dragHandle(prev: PointOffset, curr: PointOffset, dragType: Int): Boolean {
    val factor = project(prev, curr)
    var matrixRotation = angle
    val size = size
    var changed = false
    var distance = 0f
    when (dragType) {
      200 -> {
        val prevWidth = size.width
        // anchor is the distance from the mark to the right edge. Keeping it fixed leaves the mark
        // where it was relative to that edge. The minimum width keeps the mark at least
        // minHandleOffset from the left edge. Example: width 100, offset 10, factor 0.5 and
        // minimum 5 give anchor 40, new width 50 and offset -15.
        val anchor = prevWidth * 0.5f - handleOffset
        val minWidth = minHandleOffset + anchor
        val scaled = factor * prevWidth
        size.width = scaled
        val newWidth = if (scaled < minWidth) minWidth else scaled
        size.width = newWidth
        handleOffset = newWidth * 0.5f - anchor
        distance = zoom * density * newWidth * 0.5f
        matrixRotation += 180
        changed = prevWidth != newWidth
      }

      202 -> {
        val prevWidth = size.width
        // Here anchor is the distance from the left edge to the mark, and the minimum width keeps
        // the mark at least minHandleOffset from the right edge.
        val anchor = prevWidth * 0.5f + handleOffset
        val minWidth = minHandleOffset + anchor
        val scaled = factor * prevWidth
        size.width = scaled
        val newWidth = if (scaled < minWidth) minWidth else scaled
        size.width = newWidth
        handleOffset = -0.5f * newWidth + anchor
        distance = zoom * density * newWidth * 0.5f
        matrixRotation += 0
        changed = prevWidth != newWidth
      }

      205 -> {
        // moves only the mark, the shape itself stays in place
        val width = size.width
        // Example: width 100, offset 10 and factor 1.5 give dragged 60 and remaining 40, so the
        // offset becomes -10. The second clamp runs last, so it wins when the two clamps conflict.
        val dragged = (0.5f * width - handleOffset) * factor
        val minOffset = minHandleOffset
        val remaining = width - (if (dragged < minOffset) minOffset else dragged)
        handleOffset = -0.5f * width + (if (remaining < minOffset) minOffset else remaining)
      }

      else -> changed = true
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
   * Always returns false. prev is advanced in place except when a rotation step rounds to zero.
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

      200, 202, 205 -> {
        dragHandle(PointOffset(getCenter(), prev), PointOffset(getCenter(), curr), dragType)
        rebuild()
      }

      5 -> {
        val prevX = prev.x - center.x
        val prevY = prev.y - center.y
        val currX = curr.x - center.x
        val currY = curr.y - center.y
        // The scale factor is the square root of the o0_2.b result, taken from the two points
        // relative to the center.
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
        // The change is truncated to whole degrees. prev is kept until the change reaches one
        // degree, so slow turns build up over several events.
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

  final override fun draw(canvas: Canvas, thin: Boolean) {
    val scale = zoom * density
    canvas.save()
    val center = this.center
    canvas.translate(center.x, center.y)
    canvas.rotate(angle.toFloat())
    // A flipped shape is drawn mirrored top to bottom in its local frame.
    canvas.scale(scale, (if (flipped) -1 else 1) * scale)
    when (drawMode) {
      0 -> drawOutline(canvas, thin)
      1 -> drawFill(canvas, thin)
      // The fill is drawn first so the outline stands over it. Other drawMode values draw nothing.
      2 -> {
        drawFill(canvas, thin)
        drawOutline(canvas, thin)
      }
    }
    canvas.restore()
  }

  final override fun drawControls(canvas: Canvas, selectionHandles: SelectionHandles) {
    val selected = selectedHandle
    // The controls are hidden while a drag is under way.
    if (selected != 3 && selected != 200 && selected != 202 && selected != 5 && selected != 6 && selected != 205) {
      val rect = frameRect
      canvas.save()
      val center = this.center
      canvas.translate(center.x, center.y)
      canvas.rotate(angle.toFloat())
      selectionHandles.drawBoundsHint(canvas, rect)
      val handles = this.handles
      // The handles are drawn in reverse, so the first one hitTest checks ends up on top.
      for (index in handles.indices.reversed()) {
        when (handles[index]) {
          1 -> selectionHandles.drawRotateHandle(canvas, getScalePoint(rect))
          2 -> selectionHandles.drawRotateHandle(canvas, getRotatePoint(rect))
          3 -> selectionHandles.drawPoint(canvas, getStartPoint(rect))
          4 -> selectionHandles.drawPoint(canvas, getEndPoint(rect))
          7 -> {
            val offset = handleOffset
            // The mark is drawn at the same scaled point that hitTest tests for code 205.
            val markX = zoom * density * offset
            selectionHandles.drawPoint(canvas, PointF(markX, 0f))
          }
        }
      }
      canvas.restore()
    }
  }

  final override fun onCenterChanged(prevCenter: PointF) {
    super.onCenterChanged(prevCenter)
    if (selectedHandle == 205) {
      val mRadian = angle * 0.017453292519943295
      val width = size.width
      translate(mRadian, zoom * density * width * 0.5f)
    }
  }

  final override fun reset() {
    super.reset()
    // rebuild runs after the base reset so the shape reflects the restored state.
    rebuild()
  }
}
