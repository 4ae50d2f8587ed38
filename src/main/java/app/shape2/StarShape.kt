/*
 * Defines a box shape whose outline comes from ShapePaths.addNotchPoints: a wider outer size, a
 * narrower inner size, and a notch height taken from innerSize. buildPath either joins the points
 * with straight lines or hands them, along with per-corner radii, to g0_2.j. containsPoint
 * rebuilds the same points at the current scale and tests hits with a rectangle between points 4
 * and 6 plus a triangle on points 0 to 2. Both tests need at least seven points. The nested
 * preview draws the straight-edged polygon in an icon.
 */
package app.shape2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

import androidx.lifecycle.g0_2

import app.crop2.IntSize
import app.dialog.ShapePaths
import app.geometry2.ShapeFactory
import app.icons2.BaseIconDrawable
import app.misc.ShapeKeyHelper
import app.shapes3.BoxShape

class StarShape(size: IntSize, x: Float, y: Float, anchor: PointF) : BoxShape(size, x, y, anchor) {

	init {

		buildPath()
	}

	override fun updateSizes() {

		val unit = sideLength * getScale()
		with(shapeSize) {

			// With sideLength 500 the unit is 90, so the shape is 162 by 90 and the inner size is
			// 126 by 90.
			width = 1.8f * unit
			height = unit
		}
		with(innerSize) {

			width = 1.4f * unit
			height = unit
		}
	}

	override fun resetOrder() {

		order.clear()
		order.add(1)
		order.add(2)
		order.add(3)
		order.add(4)
		order.add(0)
	}

	fun getScale(): Float {

		return 0.18f
	}

	override fun buildPath() {

		val points = ArrayList<PointF>()
		val unrotatedWidth = shapeSize.width
		val unrotatedHeight = shapeSize.height
		// The notch height is 18% of the inner height, e.g. 16.2 for a unit of 90; the negative
		// offsets centre the points on the origin.
		ShapePaths.addNotchPoints(
			points,
			unrotatedWidth,
			unrotatedHeight,
			0.18f * innerSize.height,
			unrotatedWidth * -0.5f,
			unrotatedHeight * -0.5f,
		)
		path.reset()

		if (isRounded()) {

			val radius = innerSize.height * 0.1f
			val radii = ArrayList<Float>()

			for (i in points.indices) {

				// The first three corners get radius 0 and the others 10% of the inner height,
				// e.g. 9.
				radii.add(if (i < 3) 0f else radius)
			}
			with(path) {

				g0_2.j(this, points, radii)
			}
		} else {

			with(path) {

				for (i in points.indices) {

					val point = points[i]
					val pointX = point.x
					val pointY = point.y

					when (i) {
						0 -> moveTo(pointX, pointY)
						else -> lineTo(pointX, pointY)
					}
				}
				close()
			}
		}
	}

	override fun containsPoint(point: PointF, hitArea: Float): Boolean {

		val localPoint = mapPoint(point)
		// Mirroring a flipped axis back lets the unflipped point layout serve for every
		// orientation.
		localPoint.x *= if (flipX) -1f else 1f
		localPoint.y *= if (flipY) -1f else 1f
		// Points are rebuilt from scaled sizes, so the hit geometry tracks the current scale
		// instead of the unscaled path.
		val scale = scaleX * scaleY
		val shapeWidth = shapeSize.width * scale
		val shapeHeight = shapeSize.height * scale
		val holeHeight = innerSize.height * scale * 0.18f
		val points = ArrayList<PointF>()
		ShapePaths.addNotchPoints(
			points,
			shapeWidth,
			shapeHeight,
			holeHeight,
			shapeWidth * -0.5f,
			shapeHeight * -0.5f,
		)

		// Variant 0 tests the filled area, 1 only the outline, 2 both.
		return when (variant) {

			0 -> containsPoint(points, localPoint)
			// Points inside the rectangle inset by 10% on each side are rejected; e.g. from
			// (-50,-20) to (50,20) the inset rectangle is (-40,-16) to (40,16). Only points
			// outside it are checked for closeness to the outline within hitArea.
			1 -> !RectF(
				points[4].x + (points[6].x - points[4].x) * 0.1f,
				points[4].y + (points[6].y - points[4].y) * 0.1f,
				points[6].x - (points[6].x - points[4].x) * 0.1f,
				points[6].y - (points[6].y - points[4].y) * 0.1f,
			).contains(localPoint.x, localPoint.y) &&
				ShapeFactory.isPointNearPolyline(
					points,
					localPoint,
					hitArea,
					true,
				)
			2 -> containsPoint(points, localPoint) ||
				ShapeFactory.isPointNearPolyline(
					points,
					localPoint,
					hitArea,
					true,
				)
			else -> false
		}
	}

	fun containsPoint(points: ArrayList<PointF>, point: PointF): Boolean {

		// RectF.contains returns false for an inverted rectangle, so this test only works when
		// point 4 is the top-left corner and point 6 the bottom-right.
		return RectF(
			points[4].x,
			points[4].y,
			points[6].x,
			points[6].y,
		).contains(point.x, point.y) ||
			ShapeKeyHelper.isPointInTriangle(
				point,
				points[0],
				points[1],
				points[2],
			)
	}

	class StarPreview : BaseIconDrawable(-1) {

		private val pathCache = lazy { Path() }

		override fun drawIcon(canvas: Canvas) {

			// Translucent fill first, then the outline drawn over it.
			fillPaint!!.alpha = 160
			canvas.drawPath(pathCache.value, fillPaint!!)
			canvas.drawPath(pathCache.value, strokePaint!!)
		}

		override fun updatePath() {

			val shapeWidth = size * 0.8f
			// For size 100 the polygon is 80 by 68.8, with a notch of about 12.4, centred at
			// offsets 10 and 15.6.
			val shapeHeight = shapeWidth * 0.86f
			val points = ArrayList<PointF>()
			with(ShapePaths) {

				addNotchPoints(
					points,
					shapeWidth,
					shapeHeight,
					shapeHeight * 0.18f,
					(size - shapeWidth) * 0.5f,
					(size - shapeHeight) * 0.5f,
				)
			}
			pathCache.value.reset()

			with(pathCache.value) {

				for (i in points.indices) {

					val point = points[i]
					val pointX = point.x
					val pointY = point.y

					when (i) {
						0 -> moveTo(pointX, pointY)
						else -> lineTo(pointX, pointY)
					}
				}
				close()
			}

			strokePaint!!.strokeWidth = size * 0.02f
		}
	}
}
