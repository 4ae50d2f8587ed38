/*
 * Defines a box shape drawn by ShapePaths.makeCloudOutlinePath, with the height fixed at 0.95 of
 * the width and the path centred on the origin. The shape disables stroke drawing. containsPoint
 * squeezes the mapped point's x by the height-to-width ratio and compares the result against a
 * circle whose radius is half the height, times scaleX and scaleY. The nested preview draws the
 * same outline centred in an icon.
 */
package app.shape2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

import app.crop2.IntSize
import app.dialog.ShapePaths
import app.icons2.BaseIconDrawable
import app.shapes3.BoxShape

class SlimTabShape(size: IntSize, x: Float, y: Float, anchor: PointF) : BoxShape(size, x, y, anchor) {

	init {

		buildPath()
		// A round join softens corners wherever linePaint strokes the outline.
		linePaint.strokeJoin = Paint.Join.ROUND
	}

	override fun updateSizes() {

		val outerWidth = sideLength * getScale()
		shapeSize.width = outerWidth
		// With sideLength 500 the shape is 100 wide and 95 high.
		shapeSize.height = outerWidth * 0.95f
	}

	override fun resetOrder() {

		order.clear()
		order.add(1)
		order.add(2)
		order.add(0)
	}

	fun getScale(): Float {

		return 0.2f
	}

	override fun buildPath() {

		val outerWidth = shapeSize.width
		path.reset()
		// The last two arguments are minus half the size, which places the outline's centre on the
		// origin.
		ShapePaths.makeCloudOutlinePath(path, outerWidth, shapeSize.width * -0.5f, shapeSize.height * -0.5f)
	}

	override fun initDrawModes() {

		with(drawModes) {

			clear()
			add(0)
			add(2)
		}
	}

	override fun canDrawStroke(): Boolean {

		return false
	}

	override fun containsPoint(point: PointF, hitArea: Float): Boolean {

		val localPoint = mapPoint(point)
		// With unit scales and a height of 95, the radius is 47.5.
		val radius = scaleX * scaleY * (0.5f * shapeSize.height)
		// Scale x so the ellipse becomes a circle of the shape's height.
		val px = localPoint.x / shapeSize.width * shapeSize.height
		localPoint.x = px
		val py = localPoint.y

		// Example: with a size of 100 by 95, the point (40, 30) becomes (38, 30); 38² + 30² = 2344
		// exceeds 47.5² ≈ 2256, so it misses.
		return px * px + py * py <= radius * radius
	}

	class SlimTabPreview : BaseIconDrawable(-1) {

		private val pathCache = lazy { Path() }

		override fun drawIcon(canvas: Canvas) {

			// Translucent fill first, then the outline over it.
			fillPaint!!.alpha = 160
			canvas.drawPath(pathCache.value, fillPaint!!)
			canvas.drawPath(pathCache.value, strokePaint!!)
		}

		override fun updatePath() {

			val shapeWidth = size * 0.8f
			pathCache.value.reset()

			with(pathCache.value) {

				ShapePaths.makeCloudOutlinePath(
					this,
					shapeWidth,
					(size - shapeWidth) * 0.5f,
					(size - shapeWidth * 0.95f) * 0.5f,
				)
			}
			strokePaint!!.strokeWidth = size * 0.02f
		}
	}
}
