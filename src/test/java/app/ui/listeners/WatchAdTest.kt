package app.ui.listeners

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.billing3.UpgradableActivity
import app.crop2.FragmentSwitchListener
import com.fenleza.square.R
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.fenleza.square.ui.SquareCollageActivityKt
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import upgrade.UpgradeFragment

@RunWith(RobolectricTestRunner::class)
class WatchAdTest {
    /** A host with the app's two host interfaces, for the upgrade button. */
    class Host : UpgradableActivity(), FragmentSwitchListener {
        val requested = ArrayList<Fragment>()
        override fun onFragmentAttached(position: Int, fragment: Fragment) {}
        override fun onProVersionRequested(fragment: Fragment) { requested += fragment }
        override fun onUpgradeCompleted() {}
        override fun createDialogFragment(bundle: Bundle?): DialogFragment? = null
    }

    private fun show(host: Host, fragment: Fragment) =
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    /** Issue 8: "watch an ad" in the collage editor, with no ad loaded, closes the prompt and shows nothing. */
    @Test
    fun watchAnAdInTheCollageEditorWithNoAdLoadedClosesThePrompt() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val image = File(app.filesDir, "a.png")
        image.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, SquareCollageActivityKt::class.java)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(Uri.fromFile(image)))
        val editor = Robolectric.buildActivity(SquareCollageActivityKt::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        editor.onViewsShown()
        assertNotNull(editor.adManager)

        val prompt = AdsOrUpgradeFragment()
        editor.showSubFragment(0, prompt)
        editor.supportFragmentManager.executePendingTransactions()
        prompt.requireView().findViewById<View>(R.id.btn_show_ads).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(editor.supportFragmentManager.findFragmentByTag("SubFragment"))
        assertNull(editor.adManager!!.interstitialAd)
        assertEquals(0, editor.counter)
    }

    @Test
    fun upgradeAsksForPro() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val upgrade = UpgradeFragment().apply { arguments = Bundle().apply { putBoolean("showBtnAds", true) } }
        show(host, upgrade)
        upgrade.requireView().findViewById<View>(R.id.btn_upgrade).performClick()
        assertEquals(listOf<Fragment>(upgrade), host.requested)
    }
}
