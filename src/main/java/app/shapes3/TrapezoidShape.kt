/*
 * Defines a slanted four-corner shape centered on the origin, with its top edge shifted right of
 * the bottom edge by half the height. It is drawn rounded or straight, is hit-tested, and has a
 * matching icon. Corners come from buildPoints in the order the index lookups use, and hitsBody
 * relies on the edge slope that follows from that half-height shift. containsPoint unmirrors the
 * touch, scales the corners by scale times extraScale and picks a test by mode.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable

/**
 * Eğik dörtgen şekil.
 */
class TrapezoidShape(containerSize: IntSize, width: Float, height: Float, center: PointF) : BoxShape(containerSize, width, height, center) {

	/**
	 * Builds the path at construction from the current shapeSize and rounded flag.
	 */
	init {
		rebuildPaths()
	}

	fun getScale(): Float {
		return 0.1f
	}

	override fun resetPoints() {
		pointOrder.clear()

		pointOrder.add(1)
		pointOrder.add(2)
		pointOrder.add(3)
		pointOrder.add(4)
		pointOrder.add(0)
	}

	override fun resetSize() {
		// Width is twice the height; for baseSize 100 both the shape and inner size are 20 by 10.
		val unit = baseSize * 0.1f
		val length = unit * 2

		shapeSize.width = length
		shapeSize.height = unit
		innerSize.width = length
		innerSize.height = unit
	}

	override fun rebuildPaths() {
		val pointList = ArrayList<PointF>()
		val w = shapeSize.width
		val h = shapeSize.height
		TrapezoidPoints.buildPoints(pointList, w, h, w * -0.5f, h * -0.5f)

		// Resetting before the branch clears old contents for both rounded and straight drawing.
		path.reset()

		if (rounded) {
			g0_2.i(path, pointList, h * 0.15f, true)
		}
		else {
			for (i in 0 until pointList.size) {
				val point = pointList[i]

				if (i == 0) {
					path.moveTo(point.x, point.y)
				}
				else {
					path.lineTo(point.x, point.y)
				}
			}

			path.close()
		}
	}

	override fun containsPoint(position: PointF, radius: Float): Boolean {
		val localPos = toLocal(position)

		// Flipping the touch lets the test reuse unmirrored corners built at the current scale.
		localPos.x *= if (mirrorX) -1f else 1f
		localPos.y *= if (mirrorY) -1f else 1f

		val currentScale = scale * extraScale
		val w = shapeSize.width * currentScale
		val h = shapeSize.height * currentScale

		val pointList = ArrayList<PointF>()
		TrapezoidPoints.buildPoints(pointList, w, h, w * -0.5f, h * -0.5f)

		// Mode 2 accepts body hits or touches within radius of the closed outline. Mode 0 accepts
		// only body hits, and other modes never hit.
		return when (mode) {
			2 -> {
				if (hitsBody(pointList, localPos)) true
				else ShapeFactory.isPointNearPolyline(pointList, localPos, radius, true)
			}
			1 -> {
				// Mode 1 rejects touches inside the box from n0 to n2, with top and bottom inset
				// by a tenth of its height, then tests outline distance. For 20 by 10 that box
				// covers x -5 to 5 and y -4 to 4.
				val bounds = RectF(pointList[0].x, pointList[0].y, pointList[2].x, pointList[2].y)
				val border = (bounds.bottom - bounds.top) * 0.1f

				bounds.top += border
				bounds.bottom -= border

				if (bounds.contains(localPos.x, localPos.y)) {
					false
				}
				else {
					ShapeFactory.isPointNearPolyline(pointList, localPos, radius, true)
				}
			}
			0 -> {
				hitsBody(pointList, localPos)
			}
			else -> {
				false
			}
		}
	}

	/**
	 * Requires the touch to lie between top and bottom, then between the slanted edges through n0
	 * and n2, each solved for x at the touch's y. The slope -2 holds only while buildPoints shifts
	 * by half the height (rise h over run -h/2). For 20 by 10, b1 is -15 and b2 is 15, so at y = 0
	 * x must lie in -7.5..7.5.
	 */
	fun hitsBody(points: ArrayList<PointF>, touchPt: PointF): Boolean {
		var yes = false

		// Eğik kenarlar: y = m * x + b, m = -2
		val m1 = -2.0f
		val m2 = -2.0f
		val p0 = points[0]
		val p2 = points[2]
		val b1 = p0.y - (m1 * p0.x)
		val b2 = p2.y - (m2 * p2.x)

		val cont = !(touchPt.y < p0.y || touchPt.y > p2.y)

		if (cont) {
			val minX = (touchPt.y - b1) / m1
			val maxX = (touchPt.y - b2) / m2

			yes = touchPt.x in minX..maxX
		}

		return yes
	}

	fun isSelectable(): Boolean {
		return false
	}

	companion object TrapezoidPoints {

		/**
		 * Appends four corners without clearing points. With border at half the height, a centered
		 * 20 by 10 shape gives (-5,-5), (10,-5), (5,5), (-10,5).
		 */
		fun buildPoints(points: ArrayList<PointF>, width: Float, height: Float, translateX: Float, translateY: Float) {
			val border = height * 0.5f

			val left = translateX + 0f
			val top = 0f + translateY
			val right = width + left
			val bottom = top + height

			// n0: Sol üst
			points.add(PointF(left + border, top))

			// n1: Sağ üst
			points.add(PointF(right, top))

			// n2: Sağ alt
			points.add(PointF(right - border, bottom))

			// n3: Sol alt
			points.add(PointF(left, bottom))
		}

	}

	/**
	 * Icon drawable drawing a similar slanted outline, with a semi-transparent fill under the
	 * stroke.
	 */
	class TrapezoidIcon : BaseIconDrawable(Color.WHITE) {

		override fun drawIcon(canvas: Canvas) {
			fillPaint!!.alpha = 160
			canvas.drawPath(path, fillPaint!!)
			canvas.drawPath(path, strokePaint!!)
		}

		private val path: Path get() = pathInstance
		private val pathInstance by lazy { Path() }

		override fun updatePath() {
			// The top edge extends past the box on the right and the bottom edge past it on the
			// left. For size 100 the corners are (23,23), (92,23), (77,77), (8,77), stroked 4
			// wide.
			val rect = RectF(size * 0.23f, size * 0.23f, size * 0.77f, size * 0.77f)
			val border = size * 0.15f

			path.reset()
			path.moveTo(rect.left, rect.top)
			path.lineTo(rect.right + border, rect.top)
			path.lineTo(rect.right, rect.bottom)
			path.lineTo(rect.left - border, rect.bottom)
			path.close()

			strokePaint!!.strokeWidth = size * 0.04f
		}

	}

}
