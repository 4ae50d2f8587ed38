/*
 * Draws a callout outline: a body with rounded top corners and a pointed arrow rising from its top
 * edge, with sides running down to the bottom of the bounds. onBoundsChange rebuilds two lazily
 * created paths in place, and draw replays them, fill first and stroke over it. The stroke path
 * stays open along the bottom, while the fill path is closed. Before any bounds are set, both
 * paths are empty.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.paint.PaintUtils
import kotlin.math.sqrt

/**
 * arrowOffset is the wanted x of the arrow center in path coordinates, which start at 0 rather
 * than at bounds.left. It is clamped when the path is built.
 */
class CalloutDrawable(private val horizontalInset: Float, strokeWidth: Float, arrowOffset: Float, private val bottomInset: Float, private val arrowHeight: Float, private val cornerRadius: Float): Drawable() {
	private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

	// ## cached
	private val strokePathCache = lazy(StrokePathFactory)
	private val fillPathCache = lazy(FillPathFactory)

	private val fillPath: Path get() = fillPathCache.value
	private val strokePath: Path get() = strokePathCache.value

	// ## input
	private val arrowOffset: Float

	init {
		fillPaint.style = Paint.Style.FILL
		strokePaint.style = Paint.Style.STROKE
		strokePaint.strokeWidth = strokeWidth
		PaintUtils.setColor(fillPaint, 0xFFFFFFFFL)
		PaintUtils.setColor(strokePaint, 0xFFFFFFFFL)

		// init fields
		this.arrowOffset = arrowOffset
	}

	override fun draw(canvas: Canvas) {
		canvas.drawPath(fillPath, fillPaint)
		canvas.drawPath(strokePath, strokePaint)
	}

	override fun onBoundsChange(bounds: Rect) {
		super.onBoundsChange(bounds)

		val fullWidth = bounds.width().toFloat()
		val fullHeight = bounds.height().toFloat()

		// body outline
		val left = horizontalInset
		// Smaller y is higher: bodyTop sits bottomInset above the bottom edge, and arrowTip sits
		// arrowHeight above bodyTop.
		val right = fullWidth - horizontalInset
		val bodyTop = fullHeight - bottomInset
		val arrowTip = bodyTop - arrowHeight

		// arrow geometry
		val arrowWidth = arrowHeight * 1.2f
		val leftCornerEnd = left + cornerRadius
		val arrowHalfWidth = arrowWidth * 0.5f
		val minCenter = leftCornerEnd + arrowHalfWidth
		val rightCornerStart = right - cornerRadius
		val maxCenter = rightCornerStart - arrowHalfWidth
		// The center is kept half a base width clear of both corners. With inset 4, cornerRadius 8
		// and arrowHeight 10 (base 12), minCenter is 4+8+6 = 18, so an offset of 0 becomes 18. If
		// maxCenter falls below minCenter, the second test runs last and wins.
		var arrowCenter = arrowOffset
		if (arrowCenter < minCenter) {
			arrowCenter = minCenter
		}
		if (arrowCenter > maxCenter) {
			arrowCenter = maxCenter
		}
		// The knee, where a straight side meets the curved tip, lies 10% of the height below the
		// tip and 10% of the base width in from it.
		val arrowKneeDip = arrowHeight * 0.10f
		val arrowKneeInset = 0.10f * arrowWidth
		val centeredArrowLeft = arrowCenter - arrowHalfWidth
		var arrowRight = centeredArrowLeft + arrowWidth
		val arrowLeft: Float
		val arrowKneePoint: PointF
		val arrowTipPoint: PointF
		val arrowResumePoint: PointF
		// After clamping, this branch runs whenever the center is within half a width of
		// minCenter. Center 18 gives a left edge of 12 < 18, so the arrow spans x 18 to 30 with
		// its tip above its left end.
		if (centeredArrowLeft < minCenter) {
			// arrow starts at the center and leans to the right
			val kneeLength = sqrt(arrowKneeInset * arrowKneeInset + arrowKneeDip * arrowKneeDip)
			arrowRight = arrowWidth + arrowCenter
			arrowKneePoint = PointF(arrowCenter, kneeLength + arrowTip)
			arrowTipPoint = PointF(arrowCenter, arrowTip)
			arrowResumePoint = PointF(arrowKneeInset + arrowCenter, arrowTip + arrowKneeDip)
			arrowLeft = arrowCenter
		} else if (arrowRight > maxCenter) {
			// arrow ends at the center and leans to the left
			val kneeLength = sqrt(arrowKneeInset * arrowKneeInset + arrowKneeDip * arrowKneeDip)
			arrowKneePoint = PointF(arrowCenter - arrowKneeInset, arrowKneeDip + arrowTip)
			arrowTipPoint = PointF(arrowCenter, arrowTip)
			arrowResumePoint = PointF(arrowCenter, arrowTip + kneeLength)
			arrowRight = arrowCenter
			arrowLeft = arrowCenter - arrowWidth
		} else {
			// symmetric arrow around the center
			val halfKneeInset = arrowKneeInset * 0.5f
			val kneeY = arrowKneeDip + arrowTip
			arrowKneePoint = PointF(arrowCenter - halfKneeInset, kneeY)
			arrowTipPoint = PointF(arrowCenter, arrowTip)
			arrowResumePoint = PointF(arrowCenter + halfKneeInset, kneeY)
			arrowLeft = centeredArrowLeft
		}

		val cornerBottom = cornerRadius + bodyTop

		// The outline goes up the left side, over the corner, through the arrow (line to the knee,
		// curve via the tip, line back to the base), then down the right side. It is never closed,
		// so the bottom edge is not stroked.
		strokePath.reset()
		strokePath.moveTo(left, fullHeight)
		// left outline
		strokePath.lineTo(left, cornerBottom)
		strokePath.quadTo(left, bodyTop, leftCornerEnd, bodyTop)
		// top with arrow
		strokePath.lineTo(arrowLeft, bodyTop)
		strokePath.lineTo(arrowKneePoint.x, arrowKneePoint.y)
		strokePath.quadTo(arrowTipPoint.x, arrowTipPoint.y, arrowResumePoint.x, arrowResumePoint.y)
		strokePath.lineTo(arrowRight, bodyTop)
		strokePath.lineTo(rightCornerStart, bodyTop)
		strokePath.quadTo(right, bodyTop, right, cornerBottom)
		// right outline
		strokePath.lineTo(right, fullHeight)

		// fill path
		fillPath.also {
			it.reset()
			// left outline
			it.moveTo(left, fullHeight)
			it.lineTo(left, cornerBottom)
			it.quadTo(left, bodyTop, leftCornerEnd, bodyTop)
			// top with arrow
			it.lineTo(arrowLeft, bodyTop)
			it.lineTo(arrowKneePoint.x, arrowKneePoint.y)
			it.quadTo(arrowTipPoint.x, arrowTipPoint.y, arrowResumePoint.x, arrowResumePoint.y)
			it.lineTo(arrowRight, bodyTop)
			it.lineTo(rightCornerStart, bodyTop)
			it.quadTo(right, bodyTop, right, cornerBottom)
			// close outline
			it.lineTo(right, fullHeight)
			// Closing adds the bottom edge so the region can be filled.
			it.close()
		}
	}

	// ## overrides

	override fun setAlpha(alpha: Int) { }

	override fun setColorFilter(colorFilter: ColorFilter?) { }

	override fun getOpacity(): Int {
		return PixelFormat.TRANSLUCENT
	}

	// ## cached object factories

	private object StrokePathFactory: () -> Path {
		override fun invoke(): Path {
			return Path()
		}
	}

	private object FillPathFactory: () -> Path {
		override fun invoke(): Path {
			return Path()
		}
	}
}
