/*
 * Draws a 4x4 checkerboard of two greys centred in the icon, then covers it with a vertical white
 * gradient. The gradient fades from opaque at the top to nearly clear at the bottom. updatePath
 * derives cell size, origin, frame and shader from extent. drawIcon walks rows and columns by
 * translating the canvas, so one cell rectangle at the local origin is reused for every square.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import app.paint.PaintUtils

// Block representing a checkerboard grid under a fading white gradient.
class GradientGrid : BaseIconDrawable(Color.WHITE) {

	// Grey tones alternating between the grid cells.
	private val colorDark = 0xFF555555L
	private val colorLight = 0xFF888888L

	private val gridCount = 4.0f
	val frameRect by lazy { RectF() }
	lateinit var mShader: LinearGradient
	val origin by lazy { PointF() }
	var cellSize = 0.0f
	val cellRect by lazy { RectF() }

	override fun getPaintTypes() = intArrayOf(1)

	override fun drawIcon(canvas: Canvas) {

		canvas.save()
		canvas.translate(origin.x, origin.y)

		val fill = fillPaint!!
		PaintUtils.setColor(fill, colorLight)

		// Place small colored squares.

		for (i in 0 until gridCount.toInt()) {

			canvas.save()

			for (j in 0 until gridCount.toInt()) {
				val rect = cellRect
				canvas.drawRect(rect, fill)
				canvas.translate(cellSize, 0.0f)
				// Flip the grey after every cell. A row of four flips it four times and ends on
				// its starting colour.
				PaintUtils.setColor(fill, if (fill.color == colorLight.toInt()) colorDark else colorLight)
			} // end for j

			// Undo this row's column shifts so the next row starts back at the left edge.
			canvas.restore()

			canvas.translate(0.0f, cellSize)
			// This extra flip per row makes each row start with the opposite grey, giving the
			// checker pattern.
			PaintUtils.setColor(fill, if (fill.color == colorLight.toInt()) colorDark else colorLight)

		} // end for i

		canvas.restore()

		fill.shader = mShader

		val rect = frameRect
		canvas.drawRect(rect, fill)
		// Clear the shader so later fills with this paint are not gradient-tinted.
		fill.shader = null
	} // end fun

	override fun updatePath() {

		// For example, extent 100 gives cells of 18 and a grid of 72. That leaves margins of 14,
		// so the frame runs from 14 to 86.
		cellSize = extent * 0.18f
		val len = cellSize * gridCount

		val halfMargin = (extent - len) * 0.5f
		origin.set(halfMargin, halfMargin)

		val frame = frameRect
		val frameRight = halfMargin + len
		val frameTop = halfMargin + len
		frame.set(halfMargin, halfMargin, frameRight, frameTop)

		val cell = cellRect
		cell.set(0.0f, 0.0f, cellSize, cellSize)

		mShader = LinearGradient(
			origin.x,
			origin.y,
			origin.x,
			origin.y + len,
			0xFFFFFFFF.toInt(),
			0x11FFFFFF,
			Shader.TileMode.CLAMP
		)
	} // end fun

} // end class
