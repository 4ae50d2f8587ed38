/*
 * Defines a wide six-corner shape centered on the origin. It draws the shape as a straight or
 * rounded path, hit-tests touches against it, and includes a small icon drawable with the same
 * outline. rebuildPaths, containsPoint and hitsBody all take their corners from buildPoints, so
 * the n0..n5 order set there is what their index lookups rely on. containsPoint works in
 * unmirrored local coordinates scaled by scale times extraScale, then picks a test by mode.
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
 * Altıgen şekil.
 */
class HexagonShape(containerSize: IntSize, width: Float, height: Float, center: PointF) : BoxShape(containerSize, width, height, center) {

	/**
	 * Builds the path at construction from the current shapeSize and rounded flag.
	 */
	init {
		rebuildPaths()
		setDefaultAngle(30)
	}

	/**
	 * Returns the same 0.11 factor that resetSize multiplies baseSize by.
	 */
	fun getScale(): Float {
		return 0.11f
	}

	override fun resetSize() {
		// Width is 3.5 units and height is one unit. For baseSize 100 the unit is 11, giving a
		// 38.5 by 11 shape and a 27.5 by 11 inner size.
		val unit = baseSize * 0.11f
		shapeSize.width = unit * 3.5f
		shapeSize.height = unit
		innerSize.width = unit * 2.5f
		innerSize.height = unit
	}

	override fun resetPoints() {
		pointOrder.clear()

		pointOrder.add(1)
		pointOrder.add(2)
		pointOrder.add(3)
		pointOrder.add(4)
		pointOrder.add(0)
	}

	override fun rebuildPaths() {
		if (rounded) {
			val pointList = ArrayList<PointF>()
			val w = shapeSize.width
			val h = shapeSize.height
			// Offsets of minus half the width and height center the corners on the origin.
			HexagonPoints.buildPoints(pointList, w, h, w * -0.5f, h * -0.5f)

			path.reset()
			g0_2.i(path, pointList, h * 0.1f, true)
		}
		else {
			val pointList = ArrayList<PointF>()
			val w = shapeSize.width
			val h = shapeSize.height
			HexagonPoints.buildPoints(pointList, w, h, w * -0.5f, h * -0.5f)

			path.reset()

			// The straight outline joins the six corners in order and closes back to n0.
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

		// Flipping the touch instead of the corners lets the test reuse the unmirrored corner
		// list.
		localPos.x *= if (mirrorX) -1f else 1f
		localPos.y *= if (mirrorY) -1f else 1f

		// Corners are rebuilt at the current scale rather than read from path, which is built from
		// unscaled shapeSize.
		val currentScale = scale * extraScale
		val w = shapeSize.width * currentScale
		val h = shapeSize.height * currentScale

		val pointList = ArrayList<PointF>()
		HexagonPoints.buildPoints(pointList, w, h, w * -0.5f, h * -0.5f)

		return when (mode) {
			// Mode 2 counts a touch inside the body or within radius of the closed outline.
			2 -> {
				if (hitsBody(pointList, localPos)) true
				else ShapeFactory.isPointNearPolyline(pointList, localPos, radius, true)
			}
			1 -> {
				// Mode 1 counts only the outline. Touches inside the box from n0 to n3, shrunk on
				// every side by a tenth of its width, are rejected before the distance test.
				val bounds = RectF(pointList[0].x, pointList[0].y, pointList[3].x, pointList[3].y)
				val border = (bounds.right - bounds.left) * 0.1f

				bounds.left += border
				bounds.top += border
				bounds.right -= border
				bounds.bottom -= border

				if (bounds.contains(localPos.x, localPos.y)) {
					false
				}
				else {
					ShapeFactory.isPointNearPolyline(pointList, localPos, radius, true)
				}
			}
			// Mode 0 tests the filled body alone, and any other mode never hits.
			0 -> {
				hitsBody(pointList, localPos)
			}
			else -> {
				false
			}
		}
	}

	/**
	 * Rejects touches outside the box spanning n5 to n2 across and n0 to n3 down. It then writes
	 * each slanted edge on the touch's half as y = m*x + b and solves for x at the touch's y. With
	 * 38.5 by 11 corners, a touch at (-17, -2) gives x limits of about -18.05 and 18.05, so it
	 * hits.
	 */
	fun hitsBody(points: ArrayList<PointF>, touchPt: PointF): Boolean {
		val poly5X = points[5].x
		val poly0Y = points[0].y
		val poly2X = points[2].x
		val poly3Y = points[3].y
		val polyRect = RectF(poly5X, poly0Y, poly2X, poly3Y)

		if (!polyRect.contains(touchPt.x, touchPt.y)) {
			return false
		}

		// At or above the middle row, the left limit comes from edge n0-n5 and the right from edge
		// n1-n2.
		if (touchPt.y <= points[5].y) {
			// Üst yarı: sol ve sağ eğik kenarlar arasında mı
			val p0 = points[0]
			val p1 = points[1]
			val p2 = points[2]
			val p5 = points[5]

			val m1 = (p5.y - p0.y) / (p5.x - p0.x)
			val m2 = (p2.y - p1.y) / (p2.x - p1.x)

			val b1 = p0.y - m1 * p0.x
			val b2 = p1.y - m2 * p1.x

			val minX = (touchPt.y - b1) / m1
			val maxX = (touchPt.y - b2) / m2

			"touchPt.x  = ${touchPt.x}, minX = $minX, maxX = $maxX"

			return touchPt.x in minX..maxX
		}
		else {
			// Alt yarı: sol ve sağ eğik kenarlar arasında mı
			val p5 = points[5]
			val p4 = points[4]
			val p2 = points[2]
			val p3 = points[3]

			// Below the middle, the limits come from edges n5-n4 and n2-n3.
			val m1 = (p4.y - p5.y) / (p4.x - p5.x)
			val m2 = (p3.y - p2.y) / (p3.x - p2.x)

			val b1 = p5.y - m1 * p5.x
			val b2 = p2.y - m2 * p2.x

			val minX = (touchPt.y - b1) / m1
			val maxX = (touchPt.y - b2) / m2

			"touchPt.x  = ${touchPt.x}, minX = $minX, maxX = $maxX"

			return touchPt.x in minX..maxX
		}
	}

	fun isSelectable(): Boolean {
		return false
	}

	override fun canRotate(): Boolean {
		return false
	}

	companion object HexagonPoints {

		/**
		 * Appends six corners without clearing points, so callers pass a new list. The top and
		 * bottom edges are inset by 0.3 of the height at each end; for 38.5 by 11 that inset is
		 * 3.3.
		 */
		fun buildPoints(points: ArrayList<PointF>, width: Float, height: Float, translateX: Float, translateY: Float) {
			val indent = height * 0.3f

			val left = translateX + 0f
			val right = width + left
			val top = 0f + translateY
			val bottom = height + top
			val centerY = (top + bottom) * 0.5f

			// n0: Üst sol
			points.add(PointF(left + indent, top))

			// n1: Üst sağ
			points.add(PointF(right - indent, top))

			// n2: Sağ orta
			points.add(PointF(right, centerY))

			// n3: Alt sağ
			points.add(PointF(right - indent, bottom))

			// n4: Alt sol
			points.add(PointF(left + indent, bottom))

			// n5: Sol orta
			points.add(PointF(left, centerY))
		}

	}

	/**
	 * Icon drawable drawing the same hexagon outline, filled and then stroked.
	 */
	class HexagonIcon : BaseIconDrawable(Color.WHITE) {

		override fun drawIcon(canvas: Canvas) {
			// Alpha 160 of 255 lets the fill show through, and drawing the stroke afterwards keeps
			// it on top.
			fillPaint!!.alpha = 160
			canvas.drawPath(path, fillPaint!!)
			canvas.drawPath(path, strokePaint!!)
		}

		private val path: Path get() = pathInstance
		private val pathInstance by lazy { Path() }

		override fun updatePath() {
			// Here w is the half height and h is the left x. For size 100 the corners span x 8 to
			// 92 and cy plus or minus 22, and the inset of 13.2 keeps the 0.3-of-height ratio used
			// by buildPoints.
			val sx = size.toFloat()

			val w = sx * 0.22f
			val h = sx * 0.08f
			val cy = centerY

			val top = cy - w
			val bottom = cy + w
			val left = h
			val right = sx * 0.92f
			val indent = (w * 2f) * 0.3f

			path.reset()
			path.moveTo(left + indent, top)
			path.lineTo(right - indent, top)
			path.lineTo(right, centerY)
			path.lineTo(right - indent, bottom)
			path.lineTo(left + indent, bottom)
			path.lineTo(left, centerY)
			path.close()

			strokePaint!!.strokeWidth = size * 0.03f
		}

	}

}
