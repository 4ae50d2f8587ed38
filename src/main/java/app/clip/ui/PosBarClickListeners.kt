/*
 * All the logic sits in the X listener; BtnYClickListener only clears its axis flag, so both
 * update the selection, the seek bar and the label alike.
 */
package app.clip.ui

import android.view.View
import com.fenleza.common.widget.SeekBar1DirIntKt

/**
 * The free clip position bar's axis buttons: a click selects its axis and points the footer seek bar
 * (200 steps over 0..1) at the selected point's x (BtnX) or y (BtnY) step.
 */
open class BtnXClickListener(
	private val bar: FreeClipFragment.LinePtPosBar,
	private val fragment: FreeClipFragment,
	private val isXAxis: Boolean = true
) : View.OnClickListener {
	override fun onClick(v: View) {
		// Clicking the axis that is already selected leaves the seek bar's listener and position
		// as they are.
		if (v.isSelected) return
		bar.btnX.isSelected = isXAxis
		bar.btnY.isSelected = !isXAxis
		// X reads the clip line's currentAnchorIndex and Y its currentSelectedIndex; that one
		// value then sets both the seek bar and the label.
		val step = fragment.mFreeClipView.clipLine.let { if (isXAxis) it.currentAnchorIndex else it.currentSelectedIndex }
		(fragment.mFooterBar.seekBarHolder.seekBar.seekBar as SeekBar1DirIntKt).run {
			setOnSeekBarChangeListener(fragment.PosSeekBarListener(isXAxis))
			setRange(200, step)
		}
		bar.setPosIndex(step)
	}
}

class BtnYClickListener(bar: FreeClipFragment.LinePtPosBar, fragment: FreeClipFragment) :
	BtnXClickListener(bar, fragment, false)

/** The position value label takes its clicks, so they do not reach the clip view under it. */
class PosIndexClickListener : View.OnClickListener {
	override fun onClick(v: View) {}
}
