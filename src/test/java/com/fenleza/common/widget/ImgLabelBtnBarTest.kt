/*
 * Builds an ImgLabelBtnBar by hand and checks its layout, click routing and selection state.
 * setSizeInfo fixes the bar's size and colour before buildButtons lays out three buttons with one
 * divider. setBtnContent and setBtnSelected then address a button by index. The bar is put in an
 * activity and laid out so that a real tap on button 1 reaches the listener registered for that
 * index.
 */
package com.fenleza.common.widget

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import app.crop2.IntSize
import com.fenleza.square.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import controller.tapCentre

@RunWith(RobolectricTestRunner::class)
class ImgLabelBtnBarTest {
    @Test
    fun buttonClickReachesItsListenerWithItsIndexAndSelectionFollows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = ImgLabelBtnBar(activity)
        // The 311×48 size set here drives the per-button widths checked below.
        bar.setSizeInfo(IntSize(311, 48), Color.BLACK)
        bar.buildButtons(3, arrayListOf(0)) // a divider after button 0
        bar.setBtnContent(1, ColorDrawable(Color.RED), R.string.app_name)
        val clicked = ArrayList<Any>()
        // The listener receives the clicked view. Its tag holds the button's index, so the list
        // records 1.
        bar.setBtnOnClickListener(1) { clicked.add(it.tag) }

        val row = bar.getChildAt(0) as LinearLayout // button 0, divider, button 1, button 2
        assertEquals(4, row.childCount)
        assertEquals(103, row.getChildAt(0).layoutParams.width) // (311 - 2) / 3
        // (311 − 2) / 3 is exactly 103, so the last button ends up with the same width as the
        // first.
        assertEquals(103, row.getChildAt(3).layoutParams.width) // the last takes the remainder
        val button1 = row.getChildAt(2) as ImgLabelBtnKt
        // The label text comes from the string resource given to setBtnContent.
        assertEquals("Square Photo", button1.label.text.toString())

        // The bar must be attached and laid out before tapCentre can hit the button.
        activity.setContentView(bar)
        shadowOf(Looper.getMainLooper()).idle()
        tapCentre(button1)
        assertEquals(listOf<Any>(1), clicked)
        bar.setBtnSelected(1, true)
        assertTrue(button1.isSelected)
        // clearSelection drops the selection set just before, so button 1 is no longer selected.
        bar.clearSelection()
        assertFalse(button1.isSelected)
    }
}
