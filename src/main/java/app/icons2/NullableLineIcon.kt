/*
 * Draws an X and a diagonal line as raw line segments, each group stroked at its own width.
 */
package app.icons2

import android.graphics.Canvas

class NullableLineIcon : BaseIconDrawable(-1) {

	/**
	 * These are lateinit, so updatePath must run before onDrawIcon, or reading them throws.
	 */
	private lateinit var mLinePts0: FloatArray
	private lateinit var mLinePts1: FloatArray
	private var topStrokeWidth: Float = 1f
	private var bottomStrokeWidth: Float = 1f

	override fun getPaintTypes(): IntArray = intArrayOf(2)

	override fun onDrawIcon(canvas: Canvas) {
		strokePaint!!.strokeWidth = topStrokeWidth
		canvas.drawLines(mLinePts0, strokePaint!!)

		strokePaint!!.strokeWidth = bottomStrokeWidth
		canvas.drawLines(mLinePts1, strokePaint!!)
	}

	override fun updatePath() {
		// The two diagonals of the box from 0.22 to 0.48 of size, crossing at (0.35, 0.35).
		mLinePts0 = floatArrayOf(
			size * 0.22f, size * 0.22f, size * 0.48f, size * 0.48f,
			size * 0.48f, size * 0.22f, size * 0.22f, size * 0.48f
		)
		topStrokeWidth = size * 0.06f

		mLinePts1 = floatArrayOf(
			size * 0.85f, size * 0.45f, size * 0.35f, size * 0.85f
		)
		bottomStrokeWidth = size * 0.04f
	}

}
