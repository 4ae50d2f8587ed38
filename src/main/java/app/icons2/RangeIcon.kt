/*
 * Draws a stroke-only figure: two thin slanted lines at the top, above a rectangle outline with
 * two vertical bars inside. drawIcon depends on updatePath having filled the lateinit line arrays
 * and widths first.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

class RangeIcon : BaseIconDrawable(Color.WHITE) {
	private lateinit var mLinePts0 : FloatArray
	private lateinit var mLinePts1 : FloatArray
	private var strokeWidth0 : Float = 0f
	private var strokeWidth1 : Float = 0f

	private val bounds : RectF by lazy {
		RectF()
	}

	override fun getPaintTypes() = intArrayOf(2)

	override fun onInit() {
		// Round joins soften the corners of the stroked rectangle.
		strokePaint!!.strokeJoin = Paint.Join.ROUND
	}

	override fun drawIcon(canvas: Canvas) {
		// A single strokePaint serves both groups, so its width is switched before each group. The
		// rectangle and bars must come after the second switch to get the thicker 0.08·size
		// stroke.
		strokePaint!!.strokeWidth = strokeWidth0
		canvas.drawLines(mLinePts0, strokePaint!!)

		strokePaint!!.strokeWidth = strokeWidth1
		canvas.drawRect(bounds, strokePaint!!)
		canvas.drawLines(mLinePts1, strokePaint!!)
	}

	override fun updatePath() {
		strokeWidth0 = 0.05f * size
		strokeWidth1 = 0.08f * size
		mLinePts0 = floatArrayOf(
			0.38f * size, 0.185f * size,
			0.58f * size, 0.15f * size,
			0.19f * size, 0.3f * size,
			0.78f * size, 0.2f * size
		)
		bounds.set(
			0.27f * size,
			0.4f * size,
			0.73f * size,
			0.86f * size
		)
		// The bars at x 0.42 and 0.58 run from 0.42 to 0.84, just inside the rectangle's top and
		// bottom edges at 0.4 and 0.86.
		mLinePts1 = floatArrayOf(
			0.42f * size, 0.42f * size,
			0.42f * size, 0.84f * size,
			0.58f * size, 0.42f * size,
			0.58f * size, 0.84f * size
		)
	}
}
