/*
 * Builds, once from the given resources, the shared paints, sizes and two hint drawables that
 * drag-point and hint drawing read. All values are fixed in init; callers change the fill paint's
 * color before each circle they draw, so that color is shared mutable state.
 */
package app.gridview

import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.Paint
import app.icons2.DotRingDrawable
import com.fenleza.square.R
import util.MathUtils

class DragHintDrawer(resources: Resources) {
	val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

	val dragRadius: Float

	val hintHalfSize: Float

	val firstHintDrawable: DotRingDrawable
	val secondHintDrawable: DotRingDrawable

	val halfStrokeWidth: Float
	val dashEffect: DashPathEffect

	init {
		fillPaint.style = Paint.Style.FILL

		val md = resources.displayMetrics
		val mw = md.widthPixels
		val mh = md.heightPixels
		// The radius is 1.8% of the shorter screen side; the value is doubled before rounding and
		// halved after, so the diameter is whole; e.g. shorter side 1080 gives 38.88, rounded to
		// 39, radius 19.5.
		dragRadius = MathUtils.round(0.018f * (if (mw > mh) mh else mw) * 2f) * 0.5f

		val hintSize = resources.getDimensionPixelSize(R.dimen.drag_bounds_length)
		// Half the hint size is subtracted from a centre point so that a hint drawable, bounded
		// from 0, is drawn centred on that point.
		hintHalfSize = hintSize * 0.5f

		val rotationDegree = 90
		firstHintDrawable = DotRingDrawable()
		firstHintDrawable.setBounds(0, 0, hintSize, hintSize)
		secondHintDrawable = DotRingDrawable()
		secondHintDrawable.setBounds(0, 0, hintSize, hintSize)
		secondHintDrawable.rotation = rotationDegree

		firstHintDrawable.color = 0xFF4385D4.toInt()
		secondHintDrawable.color = 0xFF3CAE48.toInt()

		halfStrokeWidth = 0.5f * resources.getDimension(R.dimen.collage_bounds_hint_stroke_width)

		val repeatDash = 3f // x half stroke width as dash length
		val repeatGap = 1.5f // x half stroke width as gap length
		val dashLen = repeatDash * halfStrokeWidth
		val gapLen = repeatGap * halfStrokeWidth
		// With a stroke width of 4, the half width is 2, which gives dashes of 6 and gaps of 3.
		dashEffect = DashPathEffect(floatArrayOf(dashLen, gapLen), 0f)
		strokePaint.style = Paint.Style.STROKE
	}
}
