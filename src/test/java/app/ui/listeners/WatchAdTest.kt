package app.ui.listeners

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ads.InterstitialAdManager
import app.billing3.UpgradableActivity
import app.crop2.FragmentSwitchListener
import app.square.AdUnitConfigSecondary
import com.fenleza.square.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import upgrade.UpgradeFragment

@RunWith(RobolectricTestRunner::class)
class WatchAdTest {
    /** Stands for the collage editor (SquareCollageActivityKt) until it builds: the app's two host interfaces. */
    class Host : UpgradableActivity(), FragmentSwitchListener {
        val ads by lazy { InterstitialAdManager(this, AdUnitConfigSecondary(), false) }
        val closed = ArrayList<Fragment>()
        val requested = ArrayList<Fragment>()
        override fun onFragmentAttached(position: Int, fragment: Fragment) { closed += fragment }
        override fun onProVersionRequested(fragment: Fragment) { requested += fragment }
        override fun onUpgradeCompleted() {}
        override fun createDialogFragment(bundle: Bundle?): DialogFragment? = null
    }

    private fun show(host: Host, fragment: Fragment) =
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    @Test
    fun showPanelClosesThePromptWithNoAdLoadedAndUpgradeAsksForPro() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val ads = host.ads
        shadowOf(Looper.getMainLooper()).idle()

        val prompt = AdsOrUpgradeFragment()
        show(host, prompt)
        prompt.requireView().findViewById<View>(R.id.btn_show_ads).performClick()
        assertEquals(listOf<Fragment>(prompt), host.closed)
        assertNull(ads.interstitialAd)

        val upgrade = UpgradeFragment().apply { arguments = Bundle().apply { putBoolean("showBtnAds", true) } }
        show(host, upgrade)
        upgrade.requireView().findViewById<View>(R.id.btn_upgrade).performClick()
        assertEquals(listOf<Fragment>(upgrade), host.requested)
    }
}
