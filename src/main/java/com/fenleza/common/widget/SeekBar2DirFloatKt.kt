/*
 * A two-sided float slider whose value runs from min through an origin to max, drawn by a
 * SliderDrawable that takes a signed fraction. Touch down and move ask the drawable to clamp the
 * touch point and convert it to a fraction, which is turned back into a value and passed to
 * applyValue to clamp, store and draw. onLayout re-places the thumb only when the size changes.
 */
package com.fenleza.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.icons2.SliderDrawable

class SeekBar2DirFloatKt(context: Context, attrs: AttributeSet)
	: View(context, attrs)
{
	private var width = 0
	private var height = 0

	/**
	 * Separate scales per side let the origin sit anywhere in the range: the fraction is delta /
	 * positiveScale above the origin and delta / negativeScale at or below it.
	 */
	class SeekBar2DirFloatBounds {
		var max = 100f
		var min = -100f
		var origin = 0f
		var positiveScale = 100f
		var negativeScale = 100f
	}

	private val mBoundsParams by lazy { SeekBar2DirFloatBounds() }

	private var value = 0f

	private val drawable = SliderDrawable(context.resources.displayMetrics.scaledDensity)

	fun applyValue(v_: Float) {
		val bp = mBoundsParams
		var v = v_
		if (v > bp.max) v = bp.max
		if (v < bp.min) v = bp.min
		// There is no forcing flag here, so setting the current value again does not redraw.
		if (value != v) {
			value = v
			// Returns before drawing when the drawable has no line points yet, though the new
			// value is already stored.
			@Suppress("SENSELESS_COMPARISON")
			if (drawable.linePoints === null) return
			val delta = value - bp.origin
			// e.g. value -50 with origin 0 gives delta -50 and, with negativeScale 100, a fraction
			// of -0.5.
			drawable.setFraction(delta / if (delta > 0) bp.positiveScale else bp.negativeScale)
			invalidate()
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
			val delta = value - bp.origin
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
				// A touch that lands on the current thumb position leaves the value unchanged.
				if (proposed_value != compare) {
					val f = drawable.fractionOf(proposed_value)
					val bp = mBoundsParams
					val b = bp.origin
					// The inverse of the fraction mapping, e.g. f 0.3 with origin 0 and
					// positiveScale 100 gives 30.
					applyValue(b + f * if (f > 0) bp.positiveScale else bp.negativeScale)
				}
			}

			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				drawable.highlighted = false
				// Redraws so the thumb loses its highlight once the touch ends.
				invalidate()
			}
		}
		return true
	}

	interface SeekBar2DirFloatListener
	fun setOnSeekBarChangeListener(l: SeekBar2DirFloatListener?) {  }

	fun setValue(newValue: Float) {
		applyValue(newValue)
	}

	fun getValue(): Float { return value }
}
