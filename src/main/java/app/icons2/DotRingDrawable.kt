/*
 * Draws a ring icon with two arrowheads and a bar. updatePath scales all geometry to size and must
 * run before drawIcon, because mLinePts is lateinit and throws if read unset. drawIcon then paints
 * the outer circle, the colored inner circle over it, the arrowhead path and the bar, in that
 * order.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.paint.PaintUtils

class DotRingDrawable: BaseIconDrawable(-1) {

	// cached
	private val pathCache = lazy(RingPathFactory)

	private val path: Path get() = pathCache.value

	// ## input
	var color: Int = 0xff00c8ff.toInt()

	private val alpha: Int = 255

	// ## draw props
	private var outerRadius: Float = 0f
	private var innerRadius: Float = 0f
	private lateinit var mLinePts: FloatArray

	override fun drawIcon(canvas: Canvas) {
		PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
		fillPaint!!.setAlpha(alpha)
		// The inner circle covers the outer one except for a rim 0.05 × size wide, which forms the
		// ring.
		canvas.drawCircle(centerX, centerY, outerRadius, fillPaint!!)

		fillPaint!!.setColor(color)
		fillPaint!!.setAlpha(alpha)
		canvas.drawCircle(centerX, centerY, innerRadius, fillPaint!!)

		PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
		fillPaint!!.setAlpha(alpha)
		canvas.drawPath(path, fillPaint!!)

		strokePaint!!.setAlpha(alpha)
		canvas.drawLines(mLinePts, strokePaint!!)
	}

	override fun onInit() {
		strokePaint!!.strokeCap = Paint.Cap.ROUND
	}

	override fun updatePath() {
		// With size 100, the radii are 50 and 45, and the bar runs from (34, 50) to (66, 50) with
		// stroke width 8. The arrowheads point up from y 15 and down from y 85.
		val size = size
		path.reset()

		// top icon
		path.moveTo(size * 0.50f, size * 0.15f)
		path.lineTo(size * 0.30f, size * 0.35f)
		path.lineTo(size * 0.50f, size * 0.30f)
		path.lineTo(size * 0.70f, size * 0.35f)

		// bottom icon
		path.moveTo(size * 0.50f, size * 0.85f)
		path.lineTo(size * 0.30f, size * 0.65f)
		path.lineTo(size * 0.50f, size * 0.70f)
		path.lineTo(size * 0.70f, size * 0.65f)

		// line
		strokePaint!!.strokeWidth = size * 0.08f
		mLinePts = floatArrayOf(size * 0.34f, size * 0.50f, size * 0.66f, size * 0.50f)

		// ring
		outerRadius = size * 0.50f
		innerRadius = size * 0.45f
	}

	// ## cached object factories

	private object RingPathFactory: () -> Path {
		override fun invoke(): Path {
			return Path()
		}
	}
}
