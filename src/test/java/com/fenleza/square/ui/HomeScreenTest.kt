package com.fenleza.square.ui

import androidx.fragment.app.DialogFragment
import com.fenleza.square.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun homeShowsOnlyTheLicenceDialogWhenTheCheckRefuses() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentByTag("DialogTag") as DialogFragment
        assertEquals(7, fragment.requireArguments().getInt("DialogId"))
        assertTrue(fragment.requireDialog().isShowing)
        assertFalse(activity.findViewById<android.view.View>(R.id.btn_go).hasOnClickListeners())
    }
}
