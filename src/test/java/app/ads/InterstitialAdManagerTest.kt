/*
 * Checks under Robolectric that an interstitial ad manager built with the secondary ad unit config
 * stops retrying after repeated failed loads and ends with no ad held.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import app.square.AdUnitConfigSecondary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    @Test
    fun interstitialThatNeverLoadsIsRetriedThreeTimesThenLeftUnloaded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Nothing else is called on the manager, so building it alone must set off the first load
        // and every retry counted below.
        val manager = InterstitialAdManager(activity, AdUnitConfigSecondary(), false)

        shadowOf(Looper.getMainLooper()).idle() // the failures arrive on the main thread

        assertNull(manager.interstitialAd)
        assertEquals(4, manager.failCount) // the first load and three retries all failed
    }
}
