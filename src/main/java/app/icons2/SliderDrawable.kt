/*
 * Draws a center-anchored slider track with a thumb, laid out horizontally or vertically from the
 * current bounds. updateGeometry rewrites four cached points in place and builds the track
 * segments. setFraction positions the thumb. drawShape paints the track, a colored bar from the
 * center to the thumb, and the thumb circles. clampValue and fractionOf turn a touch position into
 * a value along the active axis. Nothing is drawn until updateGeometry sets linePoints, and the
 * thumb stays at (0, 0) until setFraction runs.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.PointF
import androidx.fragment.app.p0_2
import app.paint.PaintUtils

/**
 * All sizes below are base values multiplied by density.
 */
class SliderDrawable(density: Float): VectorIconDrawable(-1) {

	// cached
	private val startPoints = lazy(StartPointFactory)
	private val endPoints = lazy(EndPointFactory)
	private val limitPoints = lazy(LimitPointFactory)
	private val thumbPoints = lazy(ThumbPointFactory)

	val startPoint: PointF get() = startPoints.value
	val endPoint: PointF get() = endPoints.value
	val limitPoint: PointF get() = limitPoints.value
	val thumbPoint: PointF get() = thumbPoints.value

	// ## constants
	private val backgroundColor = 0xffc0c0c0.toInt()
	private val strokeWidth = 1 * density
	private val lineStrokeWidth = 4 * density
	private val thumbStroke = 2 * density
	private val thumbRadius = 14 * density
	private val innerThumbRadius = 5 * density
	/**
	 * The track ends are inset by the thumb radius plus its stroke, so the whole thumb stays
	 * inside the bounds.
	 */
	private val outerThumbRadius = (thumbRadius + thumbStroke)
	private val maxTrack = 30 * density

	// ## input
	var orientation = 0
	var highlighted = false

	// ## draw props
	var linePoints: FloatArray? = null

	override fun drawShape(canvas: Canvas) {
		// 1) Draw the full track
		val currentLinePoints = linePoints ?: return
		strokePaint!!.color = backgroundColor
		strokePaint!!.strokeWidth = strokeWidth
		canvas.drawLines(currentLinePoints, strokePaint!!)

		// 2) Determine whether the thumb lies past the center
		val backwardPin = if (orientation == 0) {
			thumbPoint.x > endPoint.x
		} else {
			thumbPoint.y > endPoint.y
		}

		// 3) Draw the line from center to the thumb
		PaintUtils.setColor(strokePaint!!, if (backwardPin) 0xFF50BE28L else 0xFFFFC800L)
		strokePaint!!.strokeWidth = lineStrokeWidth
		canvas.drawLine(endPoint.x, endPoint.y, thumbPoint.x, thumbPoint.y, strokePaint!!)

		if (highlighted) {
			// 4) Draw the circle for the thumb
			PaintUtils.setColor(fillPaint!!, 0x88C8F0FFL)
			canvas.drawCircle(thumbPoint.x, thumbPoint.y, thumbRadius, fillPaint!!)

			PaintUtils.setColor(fillPaint!!, 0xFF00C8FFL)
			canvas.drawCircle(thumbPoint.x, thumbPoint.y, innerThumbRadius, fillPaint!!)

			PaintUtils.setColor(strokePaint!!, 0xFF00C8FFL)
			strokePaint!!.strokeWidth = thumbStroke
			canvas.drawCircle(thumbPoint.x, thumbPoint.y, thumbRadius, strokePaint!!)
		} else {
			// 4) Draw the circle for the thumb
			PaintUtils.setColor(fillPaint!!, 0x8864D2FFL)
			canvas.drawCircle(thumbPoint.x, thumbPoint.y, thumbRadius, fillPaint!!)

			PaintUtils.setColor(fillPaint!!, 0xFF00C8FFL)
			canvas.drawCircle(thumbPoint.x, thumbPoint.y, innerThumbRadius, fillPaint!!)
		}
	}

	/**
	 * A square drawable counts as vertical, because only width > height picks horizontal.
	 */
	override fun updateGeometry() {
		// Choose orientation based on the wider dimension
		orientation = if (width > height) 0 else 1

		if (orientation == 0) {
			// Horizontal slider
			startPoint.set(outerThumbRadius, centerY)
			endPoint.set(centerX, centerY)
			limitPoint.set(width - outerThumbRadius, centerY)

			// limit track length
			val lineSize = if (maxTrack >= height * 1f) height * 1f else maxTrack
			// The center tick is at most maxTrack long and never longer than the cross dimension.
			// With density 2, width 200, height 40 and centerX 100: outerThumbRadius is 32, the
			// track runs from x 32 to 168, and since 60 >= 40 the tick spans centerY−20 to
			// centerY+20.
			val tw2 = lineSize * 0.5f
			linePoints = floatArrayOf(startPoint.x, startPoint.y, limitPoint.x, limitPoint.y,
				endPoint.x, endPoint.y - tw2, endPoint.x, endPoint.y + tw2)
		} else {
			// Vertical slider
			startPoint.set(centerX, outerThumbRadius)
			endPoint.set(centerX, centerY)
			limitPoint.set(centerX, height - outerThumbRadius)

			// limit track length
			val lineSize = if (maxTrack >= width * 1f) width * 1f else maxTrack
			val tw2 = lineSize * 0.5f
			linePoints = floatArrayOf(startPoint.x, startPoint.y, limitPoint.x, limitPoint.y,
				endPoint.x - tw2, endPoint.y, endPoint.x + tw2, endPoint.y)
		}
	}

	// ## API

	fun clampValue(currentX: Float, currentY: Float): Float {
		// Takes the coordinate on the active axis and clamps it to the start..limit range. In the
		// example, x 10 gives 32 and x 190 gives 168. If limit is below start, the upper bound is
		// applied last and wins.
		var coordinate = if (orientation == 0) currentX else currentY
		val maxValue = if (orientation == 0) {
			limitPoint.x
		} else {
			limitPoint.y
		}
		val minValue = if (orientation == 0) {
			startPoint.x
		} else {
			startPoint.y
		}
		if (coordinate < minValue) {
			coordinate = minValue
		}
		return if (coordinate > maxValue) maxValue else coordinate
	}

	/**
	 * Measured from the center, not from the start. In the example, x 168 gives 1, x 100 gives 0,
	 * and x 32 gives (32−100)/68 = −1.
	 */
	fun fractionOf(position: Float): Float {
		return if (orientation == 0) {
			(position - endPoint.x) / (limitPoint.x - endPoint.x)
		} else {
			(position - endPoint.y) / (limitPoint.y - endPoint.y)
		}
	}

	/**
	 * Only the active-axis coordinate comes from p0_2.d, given the limit, the center and the
	 * fraction. The other coordinate is pinned to the center point's.
	 */
	fun setFraction(fraction: Float) {
		if (orientation == 0) {
			// horizontal slider fraction between endPoint.x & limitPoint.x
			thumbPoint.set(p0_2.d(limitPoint.x, endPoint.x, fraction, endPoint.x), endPoint.y)
		} else {
			// vertical slider fraction between endPoint.y & limitPoint.y
			thumbPoint.set(endPoint.x, p0_2.d(limitPoint.y, endPoint.y, fraction, endPoint.y))
		}
	}

	// ## cached object factories

	private object StartPointFactory: () -> PointF {
		override fun invoke(): PointF {
			return PointF()
		}
	}

	private object EndPointFactory: () -> PointF {
		override fun invoke(): PointF {
			return PointF()
		}
	}

	private object LimitPointFactory: () -> PointF {
		override fun invoke(): PointF {
			return PointF()
		}
	}

	private object ThumbPointFactory: () -> PointF {
		override fun invoke(): PointF {
			return PointF()
		}
	}
}
