/*
 * Draws four horizontal list lines of varied length beside two filled arrows, one pointing up and
 * one pointing down. updatePath builds the line coordinates and the arrow outlines from extent. It
 * must run before drawIcon, which reads the lateinit mLinePts.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path

// Block representing a list with up and down arrows.
class ListIcon2 : BaseIconDrawable(Color.WHITE) {

	private val pathHolder by lazy { Path() }
	lateinit var mLinePts: FloatArray

	override fun drawIcon(canvas: Canvas) {
		canvas.drawLines(mLinePts, strokePaint!!)
		canvas.drawPath(pathHolder, fillPaint!!)
	} // end fun

	override fun updatePath() {

		strokePaint!!.strokeWidth = extent * 0.05f

		// drawLines takes each group of four values as one segment x0, y0, x1, y1. The lines start
		// at x 0.35 and end at different lengths.
		mLinePts = floatArrayOf(
			extent * 0.35f, extent * 0.23f, extent * 0.9f, extent * 0.23f, // 1
			extent * 0.35f, extent * 0.41f, extent * 0.65f, extent * 0.41f, // 2
			extent * 0.35f, extent * 0.59f, extent * 0.9f, extent * 0.59f, // 3
			extent * 0.35f, extent * 0.77f, extent * 0.75f, extent * 0.77f // 4
		)

		// Reset so repeated calls replace the arrows instead of appending more.
		pathHolder.reset()

		pathHolder.apply {
			// 1
			moveTo(extent * 0.2f, extent * 0.13f)
			// The up arrow's tip is at (0.2, 0.13). Its shaft spans x 0.18 to 0.22 and reaches
			// down to y 0.43.
			lineTo(extent * 0.09f, extent * 0.305f)
			lineTo(extent * 0.18f, extent * 0.265f)
			lineTo(extent * 0.18f, extent * 0.43f)
			lineTo(extent * 0.22f, extent * 0.43f)
			lineTo(extent * 0.22f, extent * 0.265f)
			lineTo(extent * 0.31f, extent * 0.305f)
			close()

			// 2
			moveTo(extent * 0.2f, extent * 0.87f)
			// This is the mirrored down arrow, with its tip at y 0.87 and its shaft rising to
			// 0.57.
			lineTo(extent * 0.09f, extent * 0.695f)
			lineTo(extent * 0.18f, extent * 0.745f)
			lineTo(extent * 0.18f, extent * 0.57f)
			lineTo(extent * 0.22f, extent * 0.57f)
			lineTo(extent * 0.22f, extent * 0.745f)
			lineTo(extent * 0.31f, extent * 0.695f)
			close()

		} // end apply

	} // end fun

} // end class
