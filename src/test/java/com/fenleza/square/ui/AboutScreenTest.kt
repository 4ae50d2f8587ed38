/*
 * Taps the about screen's rows with the network and installed apps set up through Robolectric
 * shadows. The helpers share one application, its ConnectivityManager and its package manager.
 * Because of that, install and wifi must run before start for the screen to see them. tap drains
 * the looper, taps a row and returns whatever dialog sits under "DialogTag". pickFirst combines
 * these: it checks a chooser's label order, picks its first row and returns the intent started.
 * The tests cover the offline dialogs, sharing, mailing, the developer page, the consent wait and
 * the version line in the contact mail.
 */
package com.fenleza.square.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import app.dialog.ContactChooserDialog
import app.dialog.NetworkErrorDialog
import app.dialog.ProcessingDialog
import com.fenleza.square.R
import controller.tapCentre
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The about screen's rows, as a user taps them, with the device's network and apps set up first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutScreenTest {
    private val app = org.robolectric.RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Builds and fully starts a new about screen for each call.
     */
    private fun start(): ApInfoActivity = Robolectric.buildActivity(ApInfoActivity::class.java).setup().get()

    /**
     * The looper is drained first so earlier work has settled before the tap. Pending fragment
     * transactions are then run so a dialog shown by the tap is already findable. The result is
     * null when no dialog is under "DialogTag".
     */
    private fun tap(activity: ApInfoActivity, rowId: Int): DialogFragment? {
        shadowOf(Looper.getMainLooper()).idle()
        tapCentre(activity.findViewById(rowId))
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag("DialogTag") as DialogFragment?
    }

    /**
     * Gives the current active network capabilities with the Wi-Fi transport, so the screen treats
     * the device as online on Wi-Fi.
     */
    private fun wifi() = shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })

    /** An installed app whose activity answers intent, under the given label. */
    private fun install(intent: Intent, label: String) {
        // The package name is built from the lowercased label, so "Alpha" becomes "example.alpha"
        // with the activity "example.alpha.Main". pickFirst later matches the started component
        // against this.
        val info = ResolveInfo()
        info.nonLocalizedLabel = label
        info.activityInfo = ActivityInfo().apply {
            packageName = "example." + label.lowercase()
            name = "$packageName.Main"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = this@apply.packageName }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, info)
    }

    /**
     * With Wi-Fi and two apps installed for intent (the later label first), taps the row: its
     * chooser must list them by label; returns the intent started when the first one is picked.
     */
    private fun pickFirst(rowId: Int, intent: Intent, first: String, second: String): Pair<ApInfoActivity, Intent> {
        // Installing the second label first means a chooser in first-then-second order was sorted
        // by label, not listed in install order.
        install(intent, second)
        install(intent, first)
        wifi()
        val activity = start()
        val chooser = tap(activity, rowId) as ContactChooserDialog
        // The chooser's list is found anywhere in the dialog window's view tree. The label of each
        // row is read from a freshly built adapter view.
        val list = findList(chooser.requireDialog().window!!.decorView)!!
        val labels = (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<android.widget.TextView>(R.id.label).text.toString()
        }
        assertEquals(listOf(first, second), labels)
        tapCentre(list.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a list takes a tap once its pressed state has shown
        val started = shadowOf(activity).nextStartedActivity
        // The started intent must target the package of the first label picked.
        assertEquals("example." + first.lowercase(), started.component!!.packageName)
        return activity to started
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    private fun findList(v: View): ListView? = when (v) {
        is ListView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun withNoNetworkShareContactAndMoreAppsShowTheNetworkErrorDialog() {
        // A null active network makes every network-needing row show the error dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = start()
        for (row in intArrayOf(R.id.ap_info_view__share_ap, R.id.ap_info_view__contact_us, R.id.ap_info_view__get_ap)) {
            assertTrue(tap(activity, row) is NetworkErrorDialog)
            // The dialog is dismissed and the transaction run so the next row's tap is checked
            // against a fresh dialog.
            activity.dismissDialog()
            activity.supportFragmentManager.executePendingTransactions()
        }
        // None of the three rows started an activity while offline.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withWifiShareAppListsTheSendersByLabelAndSendsTheStoreLinkToThePickedOne() {
        val (activity, started) = pickFirst(R.id.ap_info_view__share_ap, Intent(Intent.ACTION_SEND).setType("text/plain"), "Alpha", "Zeta")
        assertEquals(Intent.ACTION_SEND, started.action)
        // The shared text is the store page address that ends with this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName,
            started.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun withWifiContactUsListsTheMailAppsByLabelAndWritesToTheDeveloperInThePickedOne() {
        val (activity, started) = pickFirst(R.id.ap_info_view__contact_us, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), "Mailer", "Post")
        // The mail is addressed to exactly one recipient, and its subject is the app name in
        // brackets followed by "(Android)".
        assertArrayEquals(arrayOf("contact@mail.example"), started.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("[" + activity.getString(R.string.app_name) + "] (Android)", started.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun withWifiMoreAppsViewsTheDeveloperPage() {
        wifi()
        val activity = start()
        // With Wi-Fi, "get apps" shows no dialog and starts a VIEW intent whose data is the URI
        // held in a string resource.
        assertNull(tap(activity, R.id.ap_info_view__get_ap))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(activity.getString(R.string.fancielife)), started.data)
        assertTrue(started.data!!.scheme!!.startsWith("http"))
    }

    @Test
    fun aboutAdsWaitsForTheConsentFormWhichCannotLoadHereAndThenClosesTheWait() {
        val activity = start()
        writeScreenshot(activity.window.decorView, "about.png")
        val shown = ArrayList<androidx.fragment.app.Fragment>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, context: Context) { shown += f }
        }, false)
        // The tap runs the main looper: the wait shows, the form fails to load, the wait closes.
        assertNull(tap(activity, R.id.ap_info_view__about_ads))
        // Exactly one fragment was attached, the processing dialog. Since tap found nothing under
        // "DialogTag", that wait had already closed.
        assertTrue(shown.single() is ProcessingDialog)
    }

    private fun writeScreenshot(root: View, name: String) {
        // Each side is raised to at least 1 because a bitmap cannot have a zero size. The PNG is
        // written to "target" relative to the working directory, which must already exist.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target", name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The contact mail's version line carries the version the about screen's version row shows. */
    @Test
    fun contactMailCarriesTheVersionTheAboutScreenShows() {
        val (activity, started) = pickFirst(R.id.ap_info_view__contact_us, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), "Mailer", "Post")
        // Collects the text of every TextView inside the version row, so the check does not depend
        // on which child shows the value.
        val shown = activity.findViewById<View>(R.id.ap_info_view__version).allViews.filterIsInstance<android.widget.TextView>().map { it.text.toString() }.toList()
        val version = activity.getString(R.string.ap_version_value)
        assertTrue(shown.toString(), version in shown)
        // The mail body must contain "App version: <version> (1)" with the same version string the
        // row shows.
        assertTrue(started.getStringExtra(Intent.EXTRA_TEXT)!!, "App version: $version (1)" in started.getStringExtra(Intent.EXTRA_TEXT)!!)
    }
}
