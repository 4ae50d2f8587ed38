/*
 * Checks SeekBar2DirIntKt, a two-way integer slider centred on 0. The first test places the bar
 * 200 px wide in an activity and drags its thumb across the track, recording every progress value
 * reported. The second test puts the bar between minus and plus images. It builds a
 * SeekBar2DirLayer over them and steps the value by tapping.
 */
package com.fenleza.common.widget

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.internal.ads.na0
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import controller.drag
import controller.tapCentre

@RunWith(RobolectricTestRunner::class)
class SeekBar2DirIntKtTest {
    @Test
    fun draggingTheThumbChangesTheValue() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = SeekBar2DirIntKt(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(LinearLayout(activity).apply { addView(bar, 200, 40) })
        shadowOf(Looper.getMainLooper()).idle()
        val heard = mutableListOf<Int>()
        bar.setOnSeekBarChangeListener(object : SeekBar2DirIntKt.SeekBar2DirIntListener {
            override fun onProgressChanged(seekBar: SeekBar2DirIntKt, progress: Int) { heard += progress }
        })
        // Density 1: the track runs from 16 to 184 with its centre (0) at 100, so x 142 is half way to +100.
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // The drag starts at x 142: 42 px right of the centre over a half-track of 84 px is +50.
        // It ends at x 16, the left end of the track, which is −100.
        drag(bar.rootView, at[0] + 142f, at[1] + 20f, at[0] + 16f, at[1] + 20f)
        // Only the first and last reports are checked, so the values passed through in between are
        // not pinned.
        assertEquals(listOf(50, -100), listOf(heard.first(), heard.last()))
    }

    @Test
    fun plusAndMinusOfTheLayerStepTheValue() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = SeekBar2DirIntKt(context, Robolectric.buildAttributeSet().build())
        val minus = ImageView(context)
        val plus = ImageView(context)
        val layer = LinearLayout(context).apply { addView(minus, 48, 48); addView(bar, 200, 48); addView(plus, 48, 48) }
        context.setContentView(layer)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the layer is built over this row, taps on the plus and minus images step the bar.
        SeekBar2DirLayer(na0(layer, minus, plus, bar))
        tapCentre(plus); tapCentre(plus); tapCentre(minus); tapCentre(plus)
        // From 0, three plus taps and one minus tap leave 1 + 1 − 1 + 1 = 2.
        assertEquals(2, bar.getValue())
    }
}
