/*
 * Starts the home activity with its licence check refusing and checks that only the licence dialog
 * is in play. The dialog fragment under DialogTag carries DialogId 7 and is showing, the Go button
 * behind it starts no activity, and the dialog's button1 finishes the activity.
 */
package com.fenleza.square.ui

import androidx.fragment.app.DialogFragment
import com.fenleza.square.R
import controller.tapCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        // Runs pending main-thread work so the dialog fragment is added before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentByTag("DialogTag") as DialogFragment
        assertEquals(7, fragment.requireArguments().getInt("DialogId"))
        assertTrue(fragment.requireDialog().isShowing)
        tapCentre(activity.findViewById(R.id.btn_go)) // behind the dialog, Go starts nothing
        assertNull(shadowOf(activity).nextStartedActivity)
        // The dialog's Close closes the app.
        tapCentre(fragment.requireDialog().findViewById(android.R.id.button1))
        assertTrue(activity.isFinishing)
    }
}
