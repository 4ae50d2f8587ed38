/*
 * Builds two scaled paths: a stroked outline and a small filled triangle. drawIcon fills innerPath
 * first so that the outline strokes over its edges.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class HouseIcon : BaseIconDrawable(0xFFFFFFFF.toInt()) {
	private val outerPaths : Path by lazy {
		Path()
	}
	private val innerPaths : Path by lazy {
		Path()
	}

	val outerPath : Path
		get() = outerPaths

	val innerPath : Path
		get() = innerPaths

	override fun drawIcon(canvas: Canvas) {
		canvas.drawPath(innerPath, fillPaint!!)
		canvas.drawPath(outerPath, strokePaint!!)
	}

	override fun updatePath() {
		// The first subpath is a closed five-sided outline with its top-right corner cut
		// diagonally from (0.85, 0.45) to (0.67, 0.27).
		outerPath.reset()
		outerPath.moveTo(0.85f * size, 0.87f * size)
		outerPath.lineTo(0.85f * size, 0.45f * size)
		outerPath.lineTo(0.67f * size, 0.27f * size)
		outerPath.lineTo(0.37f * size, 0.27f * size)
		outerPath.lineTo(0.37f * size, 0.87f * size)
		outerPath.close()

		// This subpath is left open, so stroking draws three separate segments offset up and to
		// the left of the main outline rather than a closed box.
		outerPath.moveTo(0.58f * size, 0.13f * size)
		outerPath.lineTo(0.15f * size, 0.13f * size)
		outerPath.lineTo(0.15f * size, 0.73f * size)
		outerPath.lineTo(0.3f * size, 0.73f * size)

		strokePaint!!.strokeWidth = 0.04f * size

		// The triangle fills the area under the diagonal cut of the outline.
		innerPath.reset()
		innerPath.moveTo(0.85f * size, 0.45f * size)
		innerPath.lineTo(0.67f * size, 0.27f * size)
		innerPath.lineTo(0.67f * size, 0.45f * size)
		innerPath.close()
	}
}
