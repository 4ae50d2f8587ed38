package com.fenleza.common.widget

import app.binding.SeekBarBinding
import app.colorpicker.LayerVisibilityListener
import app.icons2.PlusIcon
import app.icons2.RectIcon
import app.listener.ArModeClickListener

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
        val plusButton = seekBar.plusButton
        plusButton.setImageDrawable(plusIcon)

        val minusIcon = RectIcon()
        minusIcon.scale = 0.5f
        val minusButton = seekBar.minusButton
        minusButton.setImageDrawable(minusIcon)

        // Each listener receives this layer plus its own number.
        plusButton.setOnClickListener(ArModeClickListener(4, this))
        minusButton.setOnClickListener(LayerVisibilityListener(3, this))
    }
}
