/*
 * Adds the done screen to a test host activity that logs each listener call as a word, taps the
 * save button and three option rows, and compares the log.
 */
package app.ui.listeners

import android.os.Looper
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import com.fenleza.square.R
import controller.tapCentre
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DoneFragmentTest {
    /** Stands for the collage editor (SquareCollageActivityKt) until it builds: it hears the done screen. */
    class Host : FragmentActivity(), DoneFragment.DoneListener {
        val heard = ArrayList<String>()
        override fun onShareClick() { heard += "share" }
        override fun onCloseClick() { heard += "close" }
        override fun onDoneClick() { heard += "done" }
        override fun onBackClick() { heard += "back" }
        override fun onSaveClick() { heard += "save" }
        override fun showOutputSizeDialog() { heard += "size" }
        override fun onFormatPickRequested() { heard += "format" }
        override fun initSaveDir() { heard += "folder" }
    }

    @Test
    fun saveButtonAndEachRowReachTheirOwnHostMember() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The factory takes an int array and a sparse array of strings, and here key 2 holds a
        // folder path.
        val done = DoneFragment.DoneFragmentFactory.create(intArrayOf(0, 1, 2), SparseArray<String>().apply { put(2, "/Pictures") })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, done).commitNow()
        // Idling finishes the fragment's setup, so its view and buttons exist before the taps.
        shadowOf(Looper.getMainLooper()).idle()

        for (id in intArrayOf(R.id.btn_save, R.id.btn_img_size, R.id.btn_compress_format, R.id.btn_save_dir)) {
            tapCentre(done.requireView().findViewById(id))
        }
        // Only these four words appear, in tap order, so no tap also set off share, close, done or
        // back.
        assertEquals(listOf("save", "size", "format", "folder"), host.heard)
    }
}
