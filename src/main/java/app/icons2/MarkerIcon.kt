/*
 * Draws two numeric labels on either side of a pair of stacked dots. Underneath sits either an
 * ArcBadgeDrawable or two horizontal lines, chosen by useIcon. The constructor turns the numbers
 * into text once. updatePath then computes the dot and label positions, the paint sizes and the
 * optional line points, and drawIcon reads them.
 */
package app.icons2

import util.MathUtils
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface

class MarkerIcon(leftValue: Float, rightValue: Float, private val useIcon : Boolean) : BaseIconDrawable(0xFFFFFFFF.toInt()) {
	private var leftText = "1"
	private var rightText = "1"
	private var radius = 0f
	private lateinit var mLinePts : FloatArray

	private val icon : ArcBadgeDrawable by lazy {
		ArcBadgeDrawable()
	}
	private val leftLabelPoint : PointF by lazy {
		PointF()
	}
	private val rightLabelPoint : PointF by lazy {
		PointF()
	}
	private val centerPoint : PointF by lazy {
		PointF()
	}
	private val secondCenterPoint : PointF by lazy {
		PointF()
	}

    init {
        val tempLeftVal = leftValue
        val tempRightVal = rightValue

        // Whole numbers are shown without a decimal part
        val leftHasDecimal: Boolean = (tempLeftVal - MathUtils.round(tempLeftVal)) != 0.0f
        leftText = if (leftHasDecimal) tempLeftVal.toString() else tempLeftVal.toInt().toString()

        val rightHasDecimal: Boolean = (tempRightVal - MathUtils.round(tempRightVal)) != 0.0f
        rightText = if (rightHasDecimal) tempRightVal.toString() else tempRightVal.toInt().toString()
    }

	override fun onInit() {
		fillPaint!!.setShadowLayer(0f, 1f, 1f, 0xFF000000.toInt())
	}

	override fun drawIcon(canvas: Canvas) {
		canvas.drawCircle(centerPoint.x, centerPoint.y, radius, fillPaint!!)
		canvas.drawCircle(secondCenterPoint.x, secondCenterPoint.y, radius, fillPaint!!)

		// Right-aligning the left label and left-aligning the right label makes both grow outward
		// from the shared centre.
		fillPaint!!.textAlign = Paint.Align.RIGHT
		canvas.drawText(leftText, leftLabelPoint.x, leftLabelPoint.y, fillPaint!!)

		fillPaint!!.textAlign = Paint.Align.LEFT
		canvas.drawText(rightText, rightLabelPoint.x, rightLabelPoint.y, fillPaint!!)

		if (useIcon) {
			// The translate moves the badge 0.1·size down, to match the yOff applied to the labels
			// and dots in updatePath.
			canvas.translate(0f, size * 0.1f)
			icon.draw(canvas)
		} else {
			canvas.drawLines(mLinePts, strokePaint!!)
		}
	}

	override fun updatePath() {
		radius = 0.03f * size
		fillPaint!!.textSize = 0.3f * size

		var separator: Float = 0.05f * size
		var xOff: Float = 0.15f * size
		var center: Float = centerX
		var yOff: Float = 0f

		if (useIcon) {
			// The badge spans one size wide, centred on centerX, and covers the top 0.3·size
			// before translation.
			icon.setBounds(
				MathUtils.round(centerX - 0.5f * size),
				0,
				MathUtils.round(centerX + 0.5f * size),
				MathUtils.round(0.3f * size)
			)
			yOff = 0.1f * size
			// Style 1 is Typeface.BOLD, so labels are bold with the badge and normal (style 0)
			// with the lines.
			fillPaint!!.typeface = Typeface.create(Typeface.SANS_SERIF, 1)
		} else {
			mLinePts = floatArrayOf(
				0.1f * size,
				0.75f * size,
				0.9f * size,
				0.75f * size,
				0.1f * size,
				0.81f * size,
				0.9f * size,
				0.81f * size
			)
			strokePaint!!.strokeWidth = 0.03f * size
			fillPaint!!.typeface = Typeface.create(Typeface.SANS_SERIF, 0)
		}

		// Shift the labels when only one side has two digits
		if (leftText.length == 2 && rightText.length == 2) {
			xOff = 0.1f * size
		} else if (leftText.length == 2 && rightText.length == 1) {
			xOff = 0.13f * size
			center = centerX + 0.08f * size
		} else if (leftText.length == 1 && rightText.length == 2) {
			xOff = 0.13f * size
			center = centerX - 0.08f * size
		}

		// The dots sit 0.05·size above and below the centre, forming a colon between the labels.
		// The labels share a baseline at yOff + 0.6·size.
		centerPoint.set(center, centerY + yOff - separator)
		secondCenterPoint.set(center, centerY + yOff + separator)
		leftLabelPoint.set(center - xOff, yOff + 0.6f * size)
		rightLabelPoint.set(center + xOff, yOff + 0.6f * size)
	}
}
