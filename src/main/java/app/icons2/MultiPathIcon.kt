/*
 * Draws a rectangular frame split by inner lines, with two filled arrowheads to its right whose
 * tips point toward each other. The stroke paint is shared. drawIcon first sets it to the
 * translucent fillColor for the divider lines, then to the fill paint's colour for the frame
 * border. The arrowheads are filled last.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

// Block drawing a divided frame with a pair of arrows.
class MultiPathIcon : BaseIconDrawable(Color.WHITE) {

	// White at a third of full alpha.
	var fillColor = Color.argb(85, Color.red(-1), Color.green(-1), Color.blue(-1))
	private val outlinePath by lazy { Path() }
	private val boundsRect by lazy { RectF() }
	private val detailPath by lazy { Path() }

	override fun onInit() {
		// Round joins soften the corners where the stroked frame edges meet.
		strokePaint!!.strokeJoin = Paint.Join.ROUND
	} // end fun

	override fun drawIcon(canvas: Canvas) {
		val line = strokePaint!!
		line.color = fillColor
		canvas.drawPath(detailPath, line)
		line.color = fillPaint!!.color
		canvas.drawRect(boundsRect, line)
		canvas.drawPath(outlinePath, fillPaint!!)
	} // end fun

	override fun updatePath() {

		strokePaint!!.strokeWidth = extent * 0.05f

		outlinePath.reset()
		outlinePath.apply {
			// The left-pointing head has its tip at x 0.8 and a notched back at 0.92. The other
			// head below points right, with its tip at 0.77.
			moveTo(extent * 0.8f, extent * 0.4f)
			lineTo(extent * 0.95f, extent * 0.3f)
			lineTo(extent * 0.92f, extent * 0.4f)
			lineTo(extent * 0.95f, extent * 0.5f)
			close()

			moveTo(extent * 0.77f, extent * 0.4f)
			lineTo(extent * 0.62f, extent * 0.3f)
			lineTo(extent * 0.65f, extent * 0.4f)
			lineTo(extent * 0.62f, extent * 0.5f)
			close()
		} // end apply

		boundsRect.set(extent * 0.08f, extent * 0.15f, extent * 0.78f, extent * 0.85f)

		detailPath.reset()
		detailPath.apply {
			// The dividers end exactly on the frame edges at x 0.08 and 0.78 and y 0.15 and 0.85.
			// One vertical line at x 0.43 has a branch right at y 0.6 and a branch left at y 0.45.
			moveTo(extent * 0.43f, extent * 0.15f)
			lineTo(extent * 0.43f, extent * 0.85f)

			moveTo(extent * 0.43f, extent * 0.6f)
			lineTo(extent * 0.78f, extent * 0.6f)

			moveTo(extent * 0.43f, extent * 0.45f)
			lineTo(extent * 0.08f, extent * 0.45f)
		} // end apply

	} // end fun
	
} // end class
