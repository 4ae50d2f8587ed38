package app.ui.listeners

import android.os.Looper
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdHost
import app.crop2.ImageEntry
import app.square.AdUnitConfigPrimary
import com.fenleza.square.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FolderListBannerTest {
    /** Stands for the picker (SingleImagePickerActivityKt) until its base classes build: an ad host with no folders. */
    class Host : FragmentActivity(), AdHost, FolderListFragment.FolderDataSource {
        override fun getAdConfig() = AdUnitConfigPrimary()
        override fun isAdEnabled() = false
        override fun getFolderCount() = 0
        override fun getFolder(position: Int): ImageEntry = throw IndexOutOfBoundsException()
    }

    @Test
    fun folderListKeepsItsBannerContainerEmptyWhenTheAdNeverLoads() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val list = FolderListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list, "TagFolderList").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Each failure removes the banner view and retries platform 0, three times, then gives up.
        val container = list.requireView().findViewById<RelativeLayout>(R.id.ad_view_container)
        val ads = list.adManager!!
        assertEquals(0, container.childCount)
        assertNull(ads.adView)
        assertEquals(4, ads.retryCount)
    }
}
