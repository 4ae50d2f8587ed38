/*
 * Supplies an action layer with two image slots, positions 0 and 1, each showing a lazily built
 * StateIconDrawable and keeping a per-slot flipped flag in a SparseArray. bindView tags each view
 * with its state value so a click listener can tell the slots apart, then marks the view selected
 * from that flag.
 */
package com.fenleza.common.widget

import android.util.SparseArray
import android.widget.ImageView
import app.icons2.StateIconDrawable
import app.icons2.ToggleIcon

class FlipStateAdapter : ActionLayerKt.Adapter
{
	val normalDrawable by lazy {
		StateIconDrawable(
				ToggleIcon(1),
				ToggleIcon(1),
				ToggleIcon(1),
				0.7f, 0.595f, 0.7f
		)
	}
	val pressedDrawable by lazy {
		StateIconDrawable(
				ToggleIcon(2),
				ToggleIcon(2),
				ToggleIcon(2),
				0.7f, 0.595f, 0.7f
		)
	}

	// States
	val states = intArrayOf(
			0,
			1
	)

	// Flip State
	val flipStates = SparseArray<Boolean>()
	init {
		for (i in 0..1) {
			flipStates.put(states[i], false)
		}
	}

	override fun getCount(): Int {
		return states.size
	}

	override fun bindView(view: ImageView, position: Int) {
		val element = states[position]

		val drawable: StateIconDrawable? =
			when (element) {
				0 -> normalDrawable
				1 -> pressedDrawable
				else -> null
			}
		view.setImageDrawable(drawable)
		view.tag = element
		// The false default covers any key that was never put.
		view.isSelected = flipStates.get(element, false)
	}

}
