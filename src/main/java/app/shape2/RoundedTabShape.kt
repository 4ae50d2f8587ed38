/*
 * Defines a box shape whose outline is produced by ShapePaths.makeSegmentPath from the width
 * alone, then shifted so its centre sits on the local origin. The height is tied to the width by a
 * 0.9375 ratio, both here and in the preview's vertical centring. The shape opts out of stroke
 * drawing, and the nested preview builds the same path centred in an icon.
 */
package app.shape2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF

import app.crop2.IntSize
import app.dialog.ShapePaths
import app.icons2.BaseIconDrawable
import app.shapes3.BoxShape

class RoundedTabShape(size: IntSize, x: Float, y: Float, anchor: PointF) : BoxShape(size, x, y, anchor) {

	init {

		buildPath()
	}

	override fun updateSizes() {

		val outerWidth = sideLength * getScale()
		shapeSize.width = outerWidth
		// With sideLength 400 the width is 80 and the height 75.
		shapeSize.height = outerWidth * 0.9375f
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
		ShapePaths.makeSegmentPath(path, outerWidth)
		// The path is built from the top-left corner, so shifting it by half its size centres it.
		path.offset(shapeSize.width * -0.5f, shapeSize.height * -0.5f)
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

	class RoundedTabPreview(iconSize: Int) : BaseIconDrawable(iconSize) {

		/**
		 * The delegate creates the Path on first access and exposes it through the path getter
		 * below.
		 */
		private val pathCache by lazy { Path() }

		override fun drawIcon(canvas: Canvas) {

			fillPaint!!.alpha = 160
			// The translucent fill is drawn first, then the outline on top.
			canvas.drawPath(path, fillPaint!!)
			canvas.drawPath(path, strokePaint!!)
		}

		override fun updatePath() {

			path.reset()
			val shapeWidth = size * 0.8f
			ShapePaths.makeSegmentPath(path, shapeWidth)
			path.offset(
				(size - shapeWidth) * 0.5f,
				(size - shapeWidth * 0.9375f) * 0.5f,
			)
			strokePaint!!.strokeWidth = size * 0.02f
		}

		val path: Path
			get() = pathCache
	}
}
