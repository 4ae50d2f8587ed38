/*
 * Shows the rectangular clip screen in a test host activity and checks that a ratio button, and
 * then the orientation button, shape the rect handed back on apply. The host supplies a 400x300
 * bitmap and a clip spec with mode 0, and records the rect passed to setClipShape. Each apply tap
 * overwrites that record, so the two ratio checks read two separate applies.
 */
package app.clip.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.crop2.SizeF
import app.crop3.ClipController
import app.crop3.ClipRectHolder
import app.crop3.CropSpec
import com.fenleza.square.R
import controller.tapCentre
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RectClipFragmentTest {
    /** Stands for the collage editor: gives the rect clip screen a 400x300 image with a free clip, hears the apply. */
    class Host : FragmentActivity(), RectClipFragment.ClipHost, ClipController {
        override val bitmap2: Bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        override val clip2 = CropSpec(0, Rect(0, 0, 400, 300))
        override val targetSize: SizeF? = null
        var applied: Rect? = null
        override fun setMode(mode: Int) {}
        /**
         * A copy is kept so that later changes to the holder's rect cannot alter what the test
         * reads.
         */
        override fun setClipShape(shape: ClipRectHolder) { applied = Rect(shape.rect) }
        override fun reset() {}
    }

    @Test
    fun pickedRatioShapesTheClipRect() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val clip = RectClipFragment.newInstance(false, true, true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, clip).commitNow()
        // Running posted main-thread work lets the fragment finish creating its views before any
        // button is tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val view = clip.requireView()
        fun applyRatio(): Float {
            tapCentre(view.findViewById<View>(R.id.btn_apply))
            // Width over height of the applied rect, so a 400x300 rect gives 1.333 and a 300x400
            // rect 0.75.
            return host.applied!!.run { width() * 1f / height() }
        }

        tapCentre(view.findViewById<View>(R.id.btn_34))
        assertEquals(4f / 3f, applyRatio(), 0.02f)
        tapCentre(view.findViewById<View>(R.id.btn_orientation))
        assertEquals(3f / 4f, applyRatio(), 0.02f)
        // The spec was built with mode 0, so reading 4 here shows the screen writes its mode into
        // the spec the host gave it.
        assertEquals(4, host.clip2.mode)
    }
}
