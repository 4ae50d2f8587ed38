/*
 * The integer form of the two-sided slider: values run from min through an origin of 0 to max, and
 * each side maps onto its own half of the track. Touches convert the clamped point to a signed
 * fraction and round the scaled result to an Int before applyValue clamps it, stores it, moves the
 * thumb, redraws and notifies the listener. setRange rebuilds both side scales from new bounds and
 * forces a redraw with the given value.
 */
package com.fenleza.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.icons2.SliderDrawable
import util.MathUtils

class SeekBar2DirIntKt(context: Context, attrs: AttributeSet)
	: View(context, attrs)
{
	private var width = 0
	private var height = 0

	class SeekBar2DirIntBounds {
		var max = 100
		var min = -100
		var origin = 0
		var positiveScale = 100f
		var negativeScale = 100f
	}

	private val mBoundsParams by lazy { SeekBar2DirIntBounds() }

	private var value = 0

	private val drawable = SliderDrawable(context.resources.displayMetrics.scaledDensity)

	fun applyValue(v_: Int, fromTouch: Boolean, internal: Boolean) {
		val bp = mBoundsParams
		var v = v_
		if (v > bp.max) v = bp.max
		if (v < bp.min) v = bp.min
		// internal lets setRange push the value through even when it is unchanged, so the thumb
		// moves to match the new scales.
		if (value != v || internal) {
			value = v
			// With no line points yet the value is stored, but the thumb is not moved and no
			// listener is told.
			@Suppress("SENSELESS_COMPARISON")
			if (drawable.linePoints === null) return
			// Multiplying by 1f makes the division use floats, e.g. value 3 over positiveScale 10
			// gives 0.3.
			val delta = 1f * (value - bp.origin)
			drawable.setFraction(delta / if (delta > 0) bp.positiveScale else bp.negativeScale)
			invalidate()

			// Receives the clamped value, not the one passed in.
			if (listener !== null) {
				listener!!.onProgressChanged(this, v)
			}
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		drawable.draw(canvas)
	}

	override fun onLayout(
			changed: Boolean,
			left: Int,
			top: Int,
			right: Int,
			bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)

		val newWidth = right - left
		val newHeight = bottom - top

		if (width != newWidth || height != newHeight) {
			width = newWidth
			height = newHeight

			drawable.setBounds(0, 0, width, height)

			val bp = mBoundsParams
			val delta = 1f * (value - bp.origin)
			drawable.setFraction(delta / if (delta > 0) bp.positiveScale else bp.negativeScale)
		}
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (!isEnabled) return super.onTouchEvent(event)

		when (event.action) {
			MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
				drawable.highlighted = true

				val proposed_value = drawable.clampValue(event.x, event.y)
				// Orientation 0 tracks the x axis, any other the y axis
				val compare = if (drawable.orientation == 0)
					drawable.thumbPoint.x else drawable.thumbPoint.y
				if (proposed_value != compare) {
					val f = drawable.fractionOf(proposed_value)
					val bp = mBoundsParams
					val b = bp.origin
					// The signed fraction is scaled by the matching side and rounded, e.g. f -0.26
					// with negativeScale 50 gives -13.
					applyValue(MathUtils.round(f * (if (f > 0) bp.positiveScale else bp.negativeScale) + b), true, false)
				}
			}

			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				drawable.highlighted = false
				invalidate()
			}
		}
		return true
	}

	interface SeekBar2DirIntListener {
		fun onProgressChanged(seekBar: SeekBar2DirIntKt, progress: Int)
	}
	private var listener: SeekBar2DirIntListener? = null
	fun setOnSeekBarChangeListener(l: SeekBar2DirIntListener?) { listener = l }

	fun setValue(newValue: Int) {
		applyValue(newValue, false, false)
	}

	/**
	 * e.g. setRange(200, -50, 10) gives positiveScale 200 and negativeScale 50, then places value
	 * 10 at fraction 0.05.
	 */
	fun setRange(max: Int, min: Int, newValue: Int) {
		with(mBoundsParams) {
			this.max = max
			origin = 0
			this.min = min
			positiveScale = (this.max - origin) * 1f
			negativeScale = (origin - this.min) * 1f
		}
		applyValue(newValue, false, true)
	}

	fun getValue(): Int { return value }
}
