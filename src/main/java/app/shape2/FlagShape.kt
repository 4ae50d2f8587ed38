/*
 * Builds a polygon outline from ShapePaths.addSlopedPoints, sized from sideLength, and tests hits
 * against that outline. updateSizes fills shapeSize, and buildPath turns that size into points
 * centred on the local origin. When isRounded is true, the points go to g0_2.j with a list of
 * per-corner radii; otherwise they are joined with straight lines. containsPoint brings the touch
 * into the unflipped local frame, then removes the bottom strip and two sloped top corners from
 * the bounds. The nested preview draws the same polygon, fitted into an icon.
 */
package app.shape2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

import androidx.lifecycle.g0_2

import app.crop2.IntSize
import app.dialog.ShapePaths
import app.icons2.BaseIconDrawable
import app.shapes3.BoxShape

class FlagShape(size: IntSize, x: Float, y: Float, anchor: PointF) : BoxShape(size, x, y, anchor) {

	/**
	 * Reused across rebuilds, so buildPath clears it before refilling it.
	 */
	private val points = ArrayList<PointF>()

	init {

		buildPath()
		linePaint.strokeJoin = Paint.Join.ROUND
	}

	override fun updateSizes() {

		// With sideLength 500 the width is 100 and the height 80; innerSize copies that size and
		// tipSize width becomes 150.
		val outerWidth = sideLength * getScale()
		val outerHeight = outerWidth * 0.8f
		with(shapeSize) {

			width = outerWidth
			height = outerHeight
		}
		with(innerSize) {

			width = outerWidth
			height = outerHeight
		}
		tipSize.width = outerWidth * 1.5f
	}

	override fun resetOrder() {

		// Cleared first so repeated resets never add duplicate entries.
		order.clear()
		order.add(1)
		order.add(2)
		order.add(3)
		order.add(4)
		order.add(0)
	}

	fun getScale(): Float {

		return 0.2f
	}

	override fun buildPath() {

		points.clear()
		val unrotatedWidth = shapeSize.width
		val unrotatedHeight = shapeSize.height
		// Passing minus half the width and height as the start puts the polygon's centre at the
		// origin.
		ShapePaths.addSlopedPoints(
			unrotatedWidth,
			unrotatedHeight,
			unrotatedWidth * -0.5f,
			unrotatedHeight * -0.5f,
			points
		)
		path.reset()

		if (isRounded()) {

			val radius = shapeSize.height * 0.05f
			val radii = ArrayList<Float>()

			// The list holds one radius per corner: the first three corners get 0 and the rest get
			// 5% of the height, e.g. 4 for a height of 80.
			for (i in points.indices) {

				radii.add(if (i < 3) 0f else radius)
			}
			g0_2.j(path, points, radii)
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

	override fun initDrawModes() {

		with(drawModes) {

			clear()
			add(0)
			add(2)
		}
	}

	override fun containsPoint(point: PointF, hitArea: Float): Boolean {

		val localPoint = mapPoint(point)
		// Negating a flipped axis maps the touch back into the unflipped geometry that the slope
		// checks below assume.
		localPoint.x *= if (flipX) -1f else 1f
		localPoint.y *= if (flipY) -1f else 1f
		val bounds = bounds()

		if (bounds.contains(localPoint.x, localPoint.y)) {

			// The bottom eighth is excluded; with bounds 80 high, any y deeper than bottom minus
			// 10 misses.
			if (localPoint.y > bounds.bottom - bounds.height() / 8f) {

				return false
			}

			// If the point is within the rect, then check if it's in the top left slope.
			var leftPoint = PointF(
				bounds.left + 0.04f * bounds.height(),
				bounds.top + 0.313f * bounds.height(),
			)
			var rightPoint = PointF(
				bounds.right - 0.27f * bounds.height(),
				bounds.top,
			)
			var slope = (rightPoint.y - leftPoint.y) / (rightPoint.x - leftPoint.x)
			var yIntercept = leftPoint.y - slope * leftPoint.x
			// A point left of the top vertex and above the line through the two slope points lies
			// in the cut-away top-left corner.
			if (localPoint.x < rightPoint.x && localPoint.y < slope * localPoint.x + yIntercept) {

				return false
			}

			// Points above the top right slope are outside as well.
			leftPoint = rightPoint
			rightPoint = PointF(
				bounds.right,
				bounds.top + 0.7375f * bounds.height(),
			)
			slope = (leftPoint.y - rightPoint.y) / (leftPoint.x - rightPoint.x)
			yIntercept = rightPoint.y - slope * rightPoint.x

			if (
				localPoint.x > leftPoint.x &&
				localPoint.y < slope * localPoint.x + yIntercept
			) {

				return false
			}
		} else {

			// The point is outside the bounding rect.
			return false
		}

		return true
	}

	class FlagPreview : BaseIconDrawable(-1) {

		private val pathCache = lazy { Path() }

		override fun drawIcon(canvas: Canvas) {

			// An alpha of 160 of 255 keeps the fill translucent, and the stroke is drawn after the
			// fill so the outline stays on top.
			fillPaint!!.alpha = 160
			canvas.drawPath(pathCache.value, fillPaint!!)
			canvas.drawPath(pathCache.value, strokePaint!!)
		}

		override fun updatePath() {

			// For an icon size of 100 the polygon is 84 by 67.2, placed 8 from the left and 16.4
			// from the top so it is centred.
			val shapeWidth = size * 0.84f
			val shapeHeight = shapeWidth * 0.8f
			val points = ArrayList<PointF>()
			with(ShapePaths) {

				addSlopedPoints(
					shapeWidth,
					shapeHeight,
					(size - shapeWidth) * 0.5f,
					(size - shapeHeight) * 0.5f,
					points,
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
