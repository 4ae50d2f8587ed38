package app.border.panel

import android.content.res.Resources
import android.view.View
import com.fenleza.common.widget.EditPanelController
import com.fenleza.common.widget.SeekBar1DirIntKt

class BorderPanelController(seekBar: EditPanelController, resources: Resources) {
	interface BorderManager {
		fun getSeekBarConfig(border: Int): SeekBar1DirIntKt.SeekBar1DirIntListener
		fun getStartValue(border: Int): Int
		fun getEndValue(border: Int): Int
	}
	/**
	 * This and mBarStyleManager must be assigned before the first click, because refreshSeekBar
	 * reads both.
	 */
	lateinit var mManager: BorderManager

	interface BarStyleProvider
	{
		fun getBarValue(border: Int): Int
	}
	lateinit var mBarStyleManager: BarStyleProvider

	lateinit var borderItems: IntArray

	val resources = resources
	val seekBar = seekBar

	// the adapter is created on first use
	val manager by lazy { BorderAdapter(resources, BorderClickListener()) }


	inner class BorderClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			val b = v.tag
			if (b == null || b !is Int) {
				return
			}
			setSelectedIndex(b)
		}

	}

	// Selecting the border that is already selected does nothing: no rebind and no seek bar reset.
	fun setSelectedIndex(border: Int) {
		if (manager.selectedBorder != border) {
			manager.selectedBorder = border
			manager.notifyDataSetChanged()
			refreshSeekBar(border)
		}
	}

	// points the seek bar at the given border's listener and range
	fun refreshSeekBar(border: Int) {
		val listener = mManager.getSeekBarConfig(border)
		// The listener is set before the range is shown, so the bar reports to the new border's
		// listener.
		seekBar.setSeekBar1ChangeListener(listener)
		val value = mBarStyleManager.getBarValue(border)
		val startValue = mManager.getStartValue(border)
		val endValue = mManager.getEndValue(border)
		seekBar.showSeekBar1(value, startValue, endValue)
	}

}
