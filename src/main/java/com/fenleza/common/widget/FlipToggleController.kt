/*
 * Shows the two flip buttons in the host's action layer and toggles their flags on click.
 * setFlipStates must run before any click because it stores the lateinit listener, seeds both
 * flags and then hands the adapter and click listener to the host. A click on tag 0 or 1 inverts
 * that flag and refreshes the layer so bindView re-reads it, then reports the tag.
 */
package com.fenleza.common.widget

import android.view.View

class FlipToggleController(val host: EditPanelController) {

	private val stateHolder by lazy { FlipStateAdapter() }

	private val adapterLazy by lazy { FlipClickListener() }

	private lateinit var listener: FlipListener

	fun setFlipStates(isFirstFlipped: Boolean, isSecondFlipped: Boolean, listener: FlipListener) {
		this.listener = listener

		val flipStates = stateHolder.flipStates
		flipStates.put(0, isFirstFlipped)
		flipStates.put(1, isSecondFlipped)

		host.showActionLayer(stateHolder, adapterLazy)
	}

	inner class FlipClickListener : View.OnClickListener
	{
		override fun onClick(view: View) {
			val tag = view.tag
			when (tag) {
				is Int -> {
					when (tag) {
						0 -> {
							val flipStates = stateHolder.flipStates
							val isFlipH = flipStates.get(0, false)
							flipStates.put(0, !isFlipH)
							(host.adapterBinding.actionLayer as ActionLayerKt).updateActions()
						}

						1 -> {
							val flipStates = stateHolder.flipStates
							val isFlipV = flipStates.get(1, false)
							flipStates.put(1, !isFlipV)
							(host.adapterBinding.actionLayer as ActionLayerKt).updateActions()
						}
					}
					// Reached for any Int tag, so tags other than 0 or 1 are reported without
					// toggling anything.
					listener.onButtonClick(tag)
				}
			}
		}
	}

	interface FlipListener {
		fun onButtonClick(index: Int)
	}

}
