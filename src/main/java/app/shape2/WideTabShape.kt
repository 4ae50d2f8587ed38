/*
 * Defines a box shape whose outline is produced by ShapePaths.makeSquigglePath from the width and
 * a start offset, with the height fixed at 0.925 of the width. buildPath passes minus half the
 * size so the path is centred on the origin, and the preview passes the icon margins instead.
 * Stroke drawing is disabled, and the nested preview renders the same outline fitted into an icon.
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

class WideTabShape(size: IntSize, x: Float, y: Float, anchor: PointF) : BoxShape(size, x, y, anchor) {

	init {

		buildPath()
		// A round join keeps corners smooth when linePaint outlines the path.
		linePaint.strokeJoin = Paint.Join.ROUND
	}

	override fun updateSizes() {

		val outerWidth = sideLength * getScale()
		shapeSize.width = outerWidth
		// With sideLength 500 the shape is 100 wide and 92.5 high.
		shapeSize.height = outerWidth * 0.925f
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

		// The path is cleared first because makeSquigglePath draws into whatever Path it is given.
		path.reset()

		with(path) {

			ShapePaths.makeSquigglePath(
				this,
				shapeSize.width,
				shapeSize.width * -0.5f,
				shapeSize.height * -0.5f,
			)
		}
	}

	override fun initDrawModes() {

		with(drawModes) {

			clear()
			add(0)
			// Only modes 0 and 2 are offered for this shape.
			add(2)
		}
	}

	override fun canDrawStroke(): Boolean {

		return false
	}

	class WideTabPreview : BaseIconDrawable(-1) {

		private val pathCache = lazy { Path() }

		override fun drawIcon(canvas: Canvas) {

			// An alpha of 160 of 255 keeps the fill translucent, and the outline is drawn after
			// it.
			fillPaint!!.alpha = 160
			canvas.drawPath(pathCache.value, fillPaint!!)
			canvas.drawPath(pathCache.value, strokePaint!!)
		}

		override fun updatePath() {

			val shapeWidth = size * 0.8f
			pathCache.value.reset()

			with(pathCache.value) {

				ShapePaths.makeSquigglePath(
					this,
					shapeWidth,
					(size - shapeWidth) * 0.5f,
					(size - shapeWidth * 0.925f) * 0.5f,
				)
			}

			strokePaint!!.strokeWidth = size * 0.02f
		}
	}
}
