package com.fenleza.common.widget

import android.widget.ImageView
import app.icons2.PlusIcon
import app.icons2.RectIcon
import com.google.android.gms.internal.ads.na0

/**
 * Holds a two-direction seek bar layer and sets up its plus and minus buttons.
 */
class SeekBar2DirLayer(val seekBar: na0) {
    /**
     * Starts at -1 until a show call sets it, so it matches no valid index.
     */
    var selectedIndex = -1

    init {
        val plusIcon = PlusIcon()
        // Icons are drawn at half scale inside their buttons.
        plusIcon.scale = 0.5f
        (seekBar.j as ImageView).setImageDrawable(plusIcon)

        val minusIcon = RectIcon()
        minusIcon.scale = 0.5f
        (seekBar.i as ImageView).setImageDrawable(minusIcon)

        // Plus and minus step the bar by one, as a user change.
        val bar = seekBar.k as SeekBar2DirIntKt
        (seekBar.j as ImageView).setOnClickListener { bar.applyValue(bar.getValue() + 1, true, false) }
        (seekBar.i as ImageView).setOnClickListener { bar.applyValue(bar.getValue() - 1, true, false) }
    }
}
