/*
 * Draws a slider track along the longer side of its bounds, grey underneath and coloured from the
 * start to the thumb circle. updateGeometry must run first, because drawShape draws nothing
 * without segmentPoints and moveThumb interpolates between the ends that updateGeometry sets.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.PointF
import app.paint.PaintUtils

/**
 * The one-direction slider of SeekBar1DirIntKt: a track from startPoint to endPoint along the
 * longer side, filled from the start up to the thumb. Sizes and colours as SliderDrawable's.
 */
class SliderIcon(density: Float) : VectorIconDrawable(-1) {
	val startPoint = PointF()
	val endPoint = PointF()
	val thumbPoint = PointF()
	var orientation = 0
	var highlighted = false
	/** The track as drawLines points; null until the first bounds. */
	var segmentPoints: FloatArray? = null

	private val lineStrokeWidth = 4 * density
	private val thumbRadius = 14 * density
	/**
	 * Each end of the track is inset by this much, so a 14-density thumb sitting at either end
	 * stays 2 density units inside the bounds.
	 */
	private val outerThumbRadius = thumbRadius + 2 * density

	override fun drawShape(canvas: Canvas) {
		val points = segmentPoints ?: return
		PaintUtils.setColor(strokePaint!!, 0xFFC0C0C0L)
		strokePaint!!.strokeWidth = lineStrokeWidth
		canvas.drawLines(points, strokePaint!!)
		PaintUtils.setColor(strokePaint!!, 0xFFFFC800L)
		canvas.drawLine(startPoint.x, startPoint.y, thumbPoint.x, thumbPoint.y, strokePaint!!)
		PaintUtils.setColor(fillPaint!!, if (highlighted) 0xFF00C8FFL else 0xFF64D2FFL)
		canvas.drawCircle(thumbPoint.x, thumbPoint.y, thumbRadius, fillPaint!!)
	}

	override fun updateGeometry() {
		// A square bounds gets a vertical track.
		orientation = if (width > height) 0 else 1
		if (orientation == 0) {
			startPoint.set(outerThumbRadius, centerY)
			endPoint.set(width - outerThumbRadius, centerY)
		} else {
			startPoint.set(centerX, outerThumbRadius)
			endPoint.set(centerX, height - outerThumbRadius)
		}
		segmentPoints = floatArrayOf(startPoint.x, startPoint.y, endPoint.x, endPoint.y)
	}

	/** Puts the thumb at fraction 0 (start) to 1 (end) of the track. */
	fun moveThumb(fraction: Float) {
		// Example: fraction 0.25 on a track from (32, 50) to (232, 50) gives (82, 50). Values
		// outside 0 to 1 are not clamped.
		thumbPoint.set(startPoint.x + (endPoint.x - startPoint.x) * fraction, startPoint.y + (endPoint.y - startPoint.y) * fraction)
	}
}
