package com.fenleza.common.widget

import android.widget.ImageView
import app.binding.SeekBarBinding
import app.icons2.PlusIcon
import app.icons2.RectIcon

/**
 * Holds a one-direction seek bar layer and sets up its plus and minus buttons.
 */
class SeekBar1DirLayer(val seekBar: SeekBarBinding) {
    /**
     * Starts at -1 until a show call sets it, so it matches no valid index.
     */
    var selectedIndex: Int = -1

    init {
        val plusIcon = PlusIcon()
        // Icons are drawn at half scale inside their buttons.
        plusIcon.scale = 0.5f
        val plusButton = seekBar.plusButton as ImageView
        plusButton.setImageDrawable(plusIcon)

        val minusIcon = RectIcon()
        minusIcon.scale = 0.5f
        val minusButton = seekBar.minusButton as ImageView
        minusButton.setImageDrawable(minusIcon)

        // Plus and minus step the bar by one, as a user change.
        val bar = seekBar.seekBar as SeekBar1DirIntKt
        plusButton.setOnClickListener { bar.applyValue(bar.getValue() + 1, true, false) }
        minusButton.setOnClickListener { bar.applyValue(bar.getValue() - 1, true, false) }
    }
}
