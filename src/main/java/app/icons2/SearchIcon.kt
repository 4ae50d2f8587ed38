/*
 * Draws a magnifying glass: a stroked circular lens, a filled sign inside it and a two-part
 * handle. mode 0 selects a plus sign and any other value a minus. updatePath computes all geometry
 * from extent. drawIcon strokes the lens and draws the sign. It then moves the canvas to the lens
 * centre and rotates it, so handle lines defined straight down along x = 0 point diagonally.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.paint.PathCurves

// Block representing a search look up magnifying glass.
class SearchIcon(private val mode: Int) : BaseIconDrawable(Color.WHITE) {

	private val circleBounds by lazy { RectF() }
	val pathHolder by lazy { Path() }
	val handleOffset by lazy { PointF() }
	var thinStroke = 0.0f
	var thickStroke = 0.0f
	var strokeWidth = 0.0f
	lateinit var mLinePts0: FloatArray
	lateinit var mLinePts1: FloatArray

	override fun onInit() {

		val stroke = strokePaint!!
		stroke.strokeCap = Paint.Cap.ROUND
	} // end fun

	override fun drawIcon(canvas: Canvas) {

		val stroke = strokePaint!!
		// Set again on every draw because the handle strokes below overwrite this shared paint's
		// width.
		stroke.strokeWidth = strokeWidth

		val bounds = circleBounds
		canvas.drawOval(bounds, stroke)

		val path = pathHolder
		val fill = fillPaint
		PathCurves.drawPathAndSave(fill, canvas, path, fill)

		// Handle of the glass, drawn diagonally below the lens.
		val handlePt = handleOffset
		canvas.translate(handlePt.x, handlePt.y)
		// A -45 degree rotation turns the local downward axis toward the lower right, so the
		// handle extends below and right of the lens.
		canvas.rotate(-45.0f)

		stroke.strokeWidth = thinStroke
		canvas.drawLines(mLinePts0, stroke)
		stroke.strokeWidth = thickStroke
		canvas.drawLines(mLinePts1, stroke)

		canvas.restore()
	} // end fun

	override fun updatePath() {

		val bounds = circleBounds
		// The lens is centred at 0.45 with radius 0.29 of extent.
		bounds.set(extent * 0.16f, extent * 0.16f, extent * 0.74f, extent * 0.74f)
		strokeWidth = extent * 0.08f

		val path = pathHolder
		path.reset()

		if (mode == 0) {
			// Draw a plus shaped magnifying glass icon.

			path.apply {

				// The plus bars are 0.07 thick and span 0.28 to 0.62, centred on the lens centre
				// at 0.45.
				moveTo(extent * 0.28f, extent * 0.415f)
				lineTo(extent * 0.415f, extent * 0.415f)
				lineTo(extent * 0.415f, extent * 0.28f)
				lineTo(extent * 0.485f, extent * 0.28f)
				lineTo(extent * 0.485f, extent * 0.415f)
				lineTo(extent * 0.62f, extent * 0.415f)
				lineTo(extent * 0.62f, extent * 0.485f)
				lineTo(extent * 0.485f, extent * 0.485f)
				lineTo(extent * 0.485f, extent * 0.62f)
				lineTo(extent * 0.415f, extent * 0.62f)
				lineTo(extent * 0.415f, extent * 0.485f)
				lineTo(extent * 0.28f, extent * 0.485f)
				close()

			} // end apply
		} else {
			// Minus shaped magnifying glass icon.
			path.apply {
				moveTo(extent * 0.28f, extent * 0.415f)
				lineTo(extent * 0.62f, extent * 0.415f)
				lineTo(extent * 0.62f, extent * 0.485f)
				lineTo(extent * 0.28f, extent * 0.485f)
				close()
			} // end apply
		}

		handleOffset.set(extent * 0.45f, extent * 0.45f)

		thinStroke = extent * 0.06f
		thickStroke = extent * 0.12f

		// Distances are measured from the lens centre. The thin part starts at 0.33, which is the
		// lens radius 0.29 plus half the 0.08 stroke, so it touches the rim. The thick grip runs
		// from 0.46 to 0.59.
		mLinePts0 = floatArrayOf(0.0f, extent * 0.33f, 0.0f, extent * 0.45f)
		mLinePts1 = floatArrayOf(0.0f, extent * 0.46f, 0.0f, extent * 0.59f)

	} // end fun

} // end class
