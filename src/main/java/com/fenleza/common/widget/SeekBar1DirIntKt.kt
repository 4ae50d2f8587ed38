/*
 * A custom slider View that holds an integer between min and max and draws it with a SliderIcon
 * whose thumb sits at a fraction of the track. Touches go through moveThumb, which maps the
 * position along the track to a value and passes it to applyValue; applyValue clamps and stores
 * it, moves the thumb, redraws and notifies the listener. onLayout sizes the drawable to the view
 * and re-places the thumb. setRange fixes min at 0 and takes scale from max.
 */
package com.fenleza.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.icons2.SliderIcon
import util.MathUtils

class SeekBar1DirIntKt(context: Context, attrs: AttributeSet)
	: View(context, attrs)
{
	private var width = 0
	private var height = 0

	/**
	 * The thumb fraction is (value - min) / scale, so the defaults map 0..100 onto 0..1.
	 */
	class SeekBar1DirIntBounds {
		var max = 100
		var min = 0
		var scale = 100f
	}

	private val mBoundsParams by lazy { SeekBar1DirIntBounds() }

	private var value = 0

	private val drawable = SliderIcon(context.resources.displayMetrics.scaledDensity)

	/**
	 * Clamps to [min, max] first, e.g. 150 becomes 100 with the defaults. internal forces the
	 * update even when the value is unchanged, which lets setRange re-place the thumb and notify.
	 */
	fun applyValue(v_: Int, fromTouch: Boolean, internal: Boolean) {
		val bp = mBoundsParams
		var v = v_
		if (v > bp.max) v = bp.max
		if (v < bp.min) v = bp.min
		if (value != v || internal) {
			value = v
			// When the drawable has no segment points yet, the value is kept but the thumb is not
			// moved and the listener is not told.
			@Suppress("SENSELESS_COMPARISON")
			if (drawable.segmentPoints === null) return
			// Int minus Int divided by a Float gives a Float, e.g. value 25, min 0, scale 100 puts
			// the thumb at 0.25.
			drawable.moveThumb((value - bp.min) / bp.scale)
			invalidate()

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

		// Only a size change resets the bounds and thumb, so a relayout at the same size leaves
		// the drawing alone.
		if (width != newWidth || height != newHeight) {
			width = newWidth
			height = newHeight

			drawable.setBounds(0, 0, width, height)

			val bp = mBoundsParams
			drawable.moveThumb((value - bp.min) / bp.scale)
		}
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (!isEnabled) return super.onTouchEvent(event)

		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				drawable.highlighted = true

				if (listener != null) listener!!.onStartTracking(this)

				moveThumb(event.x, event.y)
			}

			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				drawable.highlighted = false

				if (listener != null) listener!!.onStopTracking(this)

				invalidate()
			}

			MotionEvent.ACTION_MOVE -> moveThumb(event.x, event.y)
		}
		// Every event is consumed so that MOVE and UP keep arriving after a DOWN.
		return true
	}

	// Orientation 0 tracks the x axis, any other the y axis
	fun moveThumb(x: Float, y: Float) {
		var pos = if (drawable.orientation == 0) x else y

		val extent = if (drawable.orientation == 0)
			drawable.endPoint.x else drawable.endPoint.y

		val origin = if (drawable.orientation == 0)
			drawable.startPoint.x else drawable.startPoint.y

		// Clamps the touch to the track ends, so drags past either end pin the value at min or
		// max.
		if (pos < origin) pos = origin
		if (pos > extent) pos = extent

		val compare = if (drawable.orientation == 0)
			drawable.thumbPoint.x else drawable.thumbPoint.y

		// A touch exactly on the current thumb position changes nothing, so applyValue is skipped.
		if (pos != compare) {
			// e.g. start 10, end 110, touch at 60 gives 0.5; with min 0 and scale 100 this rounds
			// to value 50.
			val percent = if (drawable.orientation == 0)
				(pos - drawable.startPoint.x) / (drawable.endPoint.x - drawable.startPoint.x)
			else (pos - drawable.startPoint.y) / (drawable.endPoint.y - drawable.startPoint.y)

			val bp = mBoundsParams
			val max = bp.scale
			applyValue(MathUtils.round(percent * max + bp.min), true, false)
		}
	}

	/**
	 * onStartTracking and onStopTracking forward to the Touch variants, which do nothing by
	 * default, so an implementer only has to supply onProgressChanged.
	 */
	interface SeekBar1DirIntListener {
		fun onStartTracking(seekBar: SeekBar1DirIntKt) = onStartTrackingTouch(seekBar)
		fun onStopTracking(seekBar: SeekBar1DirIntKt) = onStopTrackingTouch(seekBar)
		fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt) {}
		fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt) {}
		fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int)
	}

	private var listener: SeekBar1DirIntListener? = null
	fun setOnSeekBarChangeListener(l: SeekBar1DirIntListener?) { listener= l }

	fun setValue(newValue: Int) {
		applyValue(newValue, false, false)
	}

	/**
	 * e.g. setRange(50, 20) gives min 0 and scale 50, then forces value 20 and places the thumb at
	 * 0.4.
	 */
	fun setRange(max: Int, newValue: Int) {
		with(mBoundsParams) {
			this.max = max
			min = 0
			scale = (this.max - min) * 1f
		}
		applyValue(newValue, false, true)
	}

	fun getValue(): Int { return value }
}
