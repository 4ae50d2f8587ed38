/*
 * Draws a shape icon. updatePath fits the outline for shapeType into a centered box of 70% of the
 * icon size, keeps its aspect ratio, and rebuilds the cached path through ShapeClip.Shapes.
 * drawIcon then fills that path with the fill paint, so updatePath must run before drawing.
 */
package app.shape5

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import app.crop3.ShapeClip
import app.icons2.BaseIconDrawable

class PathShape(val shapeType: Int) : BaseIconDrawable(Color.WHITE) {
	val pathCache: Lazy<Path> = lazy(PathFactory)

	override fun getPaintTypes(): IntArray = intArrayOf(1)

	override fun drawIcon(canvas: Canvas) {
		canvas.drawPath(pathCache.value, fillPaint!!)
	}

	override fun updatePath() {
		val type = shapeType
		val shape = ShapeClip.Shapes.scaleFor(type)
		val size = size.toFloat()
		val shapeSize = size * 0.7F
		var w: Float = shapeSize
		var h: Float = shapeSize * shape.height / shape.width
		// A shape at least as wide as it is tall spans the full 70% in width; a taller one spans
		// it in height. For example, at size 100 a 2×1 shape gives w 70, h 35, left 15 and top
		// 32.5.
		if (shape.width / shape.height < 1.0F) {
			h = shapeSize
			w = shape.width * shapeSize / shape.height
		}
		val left = (size - w) * 0.5F
		val top = (size - h) * 0.5F
		val bounds = RectF(left, top, left+w, top+h)
		pathCache.value.reset()
		ShapeClip.Shapes.addShapePath(pathCache.value, type, bounds)
	}
}
