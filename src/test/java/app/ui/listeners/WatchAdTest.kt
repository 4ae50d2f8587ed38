/*
 * Drives the collage editor's ads-or-upgrade prompt end to end. startEditor builds a real editor
 * intent around one small PNG and drains the looper. Each test then shows AdsOrUpgradeFragment in
 * sub-fragment slot 0 and taps one of its buttons. One path covers "watch an ad" with no ad
 * loaded. The other covers the upgrade page, reached offline, where the network error dialog must
 * replace it.
 */
package app.ui.listeners

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.dialog.NetworkErrorDialog
import com.fenleza.square.R
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.fenleza.square.ui.SquareCollageActivityKt
import controller.tapCentre
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import upgrade.UpgradeFragment

@RunWith(RobolectricTestRunner::class)
class WatchAdTest {
    /**
     * Writes an 8×6 ARGB PNG into the app's files folder and passes its file URI as a one-item
     * EXTRA_STREAM list, so the editor starts with a single image. The looper is drained so its
     * startup work has finished before any tap.
     */
    private fun startEditor(): SquareCollageActivityKt {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val image = File(app.filesDir, "a.png")
        image.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, SquareCollageActivityKt::class.java)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(Uri.fromFile(image)))
        val editor = Robolectric.buildActivity(SquareCollageActivityKt::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    /** Issue 8: "watch an ad" in the collage editor, with no ad loaded, closes the prompt and shows nothing. */
    @Test
    fun watchAnAdInTheCollageEditorWithNoAdLoadedClosesThePrompt() {
        val editor = startEditor()
        // The ad manager is expected to exist once the views are reported shown, as the next line
        // checks.
        editor.onViewsShown()
        assertNotNull(editor.adManager)

        val prompt = AdsOrUpgradeFragment()
        editor.showSubFragment(0, prompt)
        shadowOf(Looper.getMainLooper()).idle()
        tapCentre(prompt.requireView().findViewById<View>(R.id.btn_show_ads))
        shadowOf(Looper.getMainLooper()).idle()
        // The empty "SubFragment" slot shows the prompt closed. A null interstitial and a counter
        // still at 0 show that no ad was shown or counted.
        assertNull(editor.supportFragmentManager.findFragmentByTag("SubFragment"))
        assertNull(editor.adManager!!.interstitialAd)
        assertEquals(0, editor.counter)
    }

    /** Upgrade on the ads prompt opens the upgrade page; its Upgrade, with no network, warns and starts nothing. */
    @Test
    fun upgradeFromTheAdsPromptReachesTheUpgradeFlow() {
        val editor = startEditor()
        // A null active network makes the editor see the device as offline before the prompt
        // opens.
        shadowOf(editor.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        editor.showSubFragment(0, AdsOrUpgradeFragment())
        shadowOf(Looper.getMainLooper()).idle()
        tapCentre(editor.findViewById(R.id.btn_upgrade))
        val upgrade = editor.supportFragmentManager.findFragmentByTag("SubFragment") as UpgradeFragment
        // The upgrade page opened from the ads prompt gets showBtnAds set to true in its
        // arguments.
        assertTrue(upgrade.requireArguments().getBoolean("showBtnAds"))
        tapCentre(upgrade.requireView().findViewById(R.id.btn_upgrade))
        shadowOf(Looper.getMainLooper()).idle()
        // Offline, the upgrade tap removes the upgrade page and puts the network error dialog
        // under "DialogTag" instead of starting a purchase.
        assertNull(editor.supportFragmentManager.findFragmentByTag("SubFragment"))
        assertTrue(editor.supportFragmentManager.findFragmentByTag("DialogTag") is NetworkErrorDialog)
    }
}
