package com.fenleza.common.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.gms.internal.ads.na0
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SeekBar2DirIntKtTest {
    @Test
    fun draggingTheThumbChangesTheValue() {
        val bar = SeekBar2DirIntKt(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        val heard = mutableListOf<Int>()
        bar.setOnSeekBarChangeListener(object : SeekBar2DirIntKt.SeekBar2DirIntListener {
            override fun onProgressChanged(seekBar: SeekBar2DirIntKt, progress: Int) { heard += progress }
        })
        bar.layout(0, 0, 200, 40)
        // Density 1: the track runs from 16 to 184 with its centre (0) at 100, so x 142 is half way to +100.
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 142f, 20f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 16f, 20f, 0))
        assertEquals(listOf(50, -100), heard)
    }

    @Test
    fun plusAndMinusOfTheLayerStepTheValue() {
        val context = RuntimeEnvironment.getApplication()
        val bar = SeekBar2DirIntKt(context, Robolectric.buildAttributeSet().build())
        bar.layout(0, 0, 200, 40)
        val minus = ImageView(context)
        val plus = ImageView(context)
        SeekBar2DirLayer(na0(LinearLayout(context), minus, plus, bar))
        plus.performClick(); plus.performClick(); minus.performClick(); plus.performClick()
        assertEquals(2, bar.getValue())
    }
}
