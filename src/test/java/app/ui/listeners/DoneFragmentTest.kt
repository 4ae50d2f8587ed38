package app.ui.listeners

import android.util.SparseArray
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenleza.square.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
    }

    @Test
    fun saveButtonReachesTheHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val done = DoneFragment.DoneFragmentFactory.create(intArrayOf(0, 1, 2), SparseArray<String>().apply { put(2, "/Pictures") })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, done).commitNow()

        done.requireView().findViewById<View>(R.id.btn_save).performClick()
        assertEquals(listOf("save"), host.heard)
    }
}
