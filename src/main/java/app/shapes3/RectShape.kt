/*
 * Base for a bracket-like shape: a filled box on one side of a movable offset, plus an open stroke
 * outline that also runs along the full bottom edge. rebuildPaths and containsPoint both take
 * their geometry from RectGeometry, so changing boundsOf or outlinePoints changes drawing and
 * hit-testing together. Horizontal mirroring is applied inside that geometry through flipX, while
 * vertical mirroring flips the touch.
 */
package app.shapes3

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.crop2.SizeF
import app.geometry2.ShapeFactory

/**
 * Dikdörtgen şekil.
 */
abstract class RectShape(containerSize: IntSize, width: Float, height: Float, center: PointF) : RotatingShape(containerSize, width, height, center) {

	/**
	 * Resets point order and size at construction, so offset starts at 0 and minOffset at one
	 * unit.
	 */
	init {
		resetPoints()
		resetSize()
	}

	fun getScale(): Float {
		return 0.1f
	}

	override fun resetSize() {
		// For baseSize 100 the unit is 10: the shape is 40 by 10, the inner size is 20 by 10, and
		// minOffset is 10.
		val unit = baseSize * 0.1f
		shapeSize.width = unit * 4
		shapeSize.height = unit
		innerSize.width = unit * 2
		innerSize.height = unit
		offset = 0F
		minOffset = unit
	}

	override fun resetPoints() {
		pointOrder.clear()

		pointOrder.add(1)
		pointOrder.add(2)
		pointOrder.add(3)
		pointOrder.add(4)
		pointOrder.add(7)
		pointOrder.add(0)
	}

	override fun rebuildPaths() {
		// Paths are created on first use and reused afterwards.
		fillPath = fillPath ?: Path()
		fillPath!!.reset()

		val bounds = RectGeometry.boundsOf(shapeSize, offset, mirrorX)
		fillPath!!.addRect(bounds, Path.Direction.CW)

		strokePath = strokePath ?: Path()
		strokePath!!.reset()

		// The outline is never closed, so its last point stays at the far end of the bottom edge.
		val pointList = RectGeometry.outlinePoints(shapeSize, offset, mirrorX)

		for (i in 0 until pointList.size) {
			val point = pointList[i]

			if (i == 0) {
				strokePath!!.moveTo(point.x, point.y)
			}
			else {
				strokePath!!.lineTo(point.x, point.y)
			}
		}
	}

	override fun canDrawStroke(): Boolean {
		return false
	}

	override fun containsPoint(position: PointF, radius: Float): Boolean {
		val localPos = toLocal(position)

		// Only Y is flipped here; mirrorX goes to RectGeometry, which swaps which side of offset
		// is filled.
		localPos.y *= if (mirrorY) -1f else 1f

		val currentScale = scale * extraScale
		val currentSize = SizeF(shapeSize.width * currentScale, shapeSize.height * currentScale)
		val currentOffset = offset * currentScale

		val bounds = RectGeometry.boundsOf(currentSize, currentOffset, mirrorX)
		val pointList = RectGeometry.outlinePoints(currentSize, currentOffset, mirrorX)

		val bborder = bounds.width() * 0.1f
		val vborder = bounds.height() * 0.1f

		// On the open side of the box, touches beyond a tenth of its width and above the band near
		// the bottom edge miss in every mode, since only the bottom outline reaches there.
		if (
			if (mirrorX)
				localPos.x < bounds.left - bborder && localPos.y < bounds.bottom - vborder
			else
				localPos.x > bounds.right + bborder && localPos.y < bounds.bottom - vborder
		) {
			return false
		}

		return when (mode) {
			1 -> {
				// Mode 1 ignores the box interior, inset by a tenth on each side, and tests only
				// the distance to the outline.
				val innerBounds = RectF(
					bounds.left + bborder, bounds.top + vborder,
					bounds.right - bborder, bounds.bottom - vborder
				)

				if (innerBounds.contains(localPos.x, localPos.y)) {
					false
				}
				else {
					ShapeFactory.isPointNearPolyline(pointList, localPos, radius, false)
				}
			}
			// Mode 2 accepts anything inside the box or near the outline. Other modes, including
			// 0, never hit.
			2 -> {
				if (bounds.contains(localPos.x, localPos.y)) {
					true
				}
				else {
					ShapeFactory.isPointNearPolyline(pointList, localPos, radius, false)
				}
			}
			else -> {
				false
			}
		}
	}

	companion object RectGeometry {

		/**
		 * Unflipped, the box spans left to offset; flipped, it spans offset to right. For 40 by 10
		 * with offset 0 that gives (-20,-5,0,5) or (0,-5,20,5).
		 */
		fun boundsOf(shapeSize: SizeF, offset: Float, flipX: Boolean): RectF {
			val halfWidth = shapeSize.width * 0.5f
			val halfHeight = shapeSize.height * 0.5f

			val translateX = 0f
			val translateY = 0f

			val left = -halfWidth + translateX
			val top = -halfHeight + translateY
			val right = halfWidth + translateX
			val bottom = halfHeight + translateY

			return if (flipX) {
				RectF(offset, top, right, bottom)
			}
			else {
				RectF(left, top, offset, bottom)
			}
		}

		/**
		 * Starts at offset on the bottom edge, rises to the top, crosses to the filled side, goes
		 * down it, then runs along the whole bottom. Unflipped, 40 by 10 with offset 0 gives
		 * (0,5), (0,-5), (-20,-5), (-20,5), (20,5).
		 */
		fun outlinePoints(shapeSize: SizeF, offset: Float, flipX: Boolean): ArrayList<PointF> {
			val halfWidth = shapeSize.width * 0.5f
			val halfHeight = shapeSize.height * 0.5f

			val translateX = 0f
			val translateY = 0f

			val left = -halfWidth + translateX
			val top = -halfHeight + translateY
			val right = halfWidth + translateX
			val bottom = halfHeight + translateY

			val list = ArrayList<PointF>()

			if (flipX) {
				list.add(PointF(offset, bottom))

				list.add(PointF(offset, top))
				list.add(PointF(right, top))
				list.add(PointF(right, bottom))

				list.add(PointF(left, bottom))
			}
			else {
				list.add(PointF(offset, bottom))

				list.add(PointF(offset, top))
				list.add(PointF(left, top))
				list.add(PointF(left, bottom))

				list.add(PointF(right, bottom))
			}

			return list
		}

	}

}
