/*
 * Checks that the folder list in the single-image picker leaves its banner area empty when no ad
 * ever loads. The picker is started and told its data is ready, and the main looper is drained so
 * the list fragment is attached and its queued ad attempts have all run. The test then reads the
 * fragment's container, ad view and retry count. The fragment is found under the tag
 * "TagFolderList".
 */
package app.ui.listeners

import android.os.Looper
import android.widget.RelativeLayout
import com.fenleza.square.R
import com.fenleza.square.ui.SingleImagePickerActivityKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FolderListBannerTest {
    @Test
    fun folderListKeepsItsBannerContainerEmptyWhenTheAdNeverLoads() {
        val host = Robolectric.buildActivity(SingleImagePickerActivityKt::class.java).setup().get()
        host.onDataReady() // the folders are loaded: the picker adds its list
        // Draining the looper runs the fragment transaction queued by onDataReady and every ad
        // retry posted after it, so the lookup below finds an attached fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.supportFragmentManager.findFragmentByTag("TagFolderList") as FolderListFragment

        // Each failure removes the banner view and retries platform 0, three times, then gives up.
        val container = list.requireView().findViewById<RelativeLayout>(R.id.ad_view_container)
        val ads = list.adManager!!
        assertEquals(0, container.childCount)
        assertNull(ads.adView)
        // The count is pinned at 4 after the last failure. A change to how attempts are counted
        // shows up here.
        assertEquals(4, ads.retryCount)
    }
}
