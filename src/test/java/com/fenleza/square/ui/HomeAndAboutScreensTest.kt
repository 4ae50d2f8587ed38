package com.fenleza.square.ui

import android.content.Intent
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
class HomeAndAboutScreensTest {
    @Test
    fun shareRowSendsTheStoreLinkThroughAChooser() {
        val activity = Robolectric.buildActivity(ApInfoActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.ap_info_view__share_ap).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName,
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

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
