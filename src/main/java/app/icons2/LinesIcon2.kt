/*
 * Draws two horizontal bars with strokes only, spanning 20% to 80% of the width at 35% and 65% of
 * the height.
 */
package app.icons2

import android.graphics.Canvas

class LinesIcon2 : BaseIconDrawable(0xFF000000.toInt()) {
	private lateinit var mLinePts : FloatArray
	override fun getPaintTypes(): IntArray {
		return intArrayOf(2)
	}

	override fun drawIcon(canvas: Canvas) {
		// Canvas.drawLines reads four floats per segment, so the eight values give two lines.
		// updatePath must run first, or the lateinit array throws.
		canvas.drawLines(mLinePts, strokePaint!!)
	}

	override fun updatePath() {
		strokePaint!!.strokeWidth = 0.1f * size
		mLinePts = floatArrayOf(
			0.2f * size, 0.35f * size,
			0.8f * size, 0.35f * size,
			0.2f * size, 0.65f * size,
			0.8f * size, 0.65f * size
		)
	}
}
