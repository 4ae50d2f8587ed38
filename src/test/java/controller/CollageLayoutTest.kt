/*
 * Drives the collage editor under Robolectric and checks two paths: switching layout presets on a
 * two-photo collage, and the title bar's close and done buttons. Each test starts an editor, reads
 * state from the returned fragment's controller, grids container and fragment manager, then taps
 * views and compares state before and after the tap.
 */
package controller

import android.graphics.Rect
import android.os.Looper
import app.dialog.CancelConfirmDialog
import app.ui.listeners.DoneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollageLayoutTest {
    /** Two photos open in the two-cell layout; picking another preset re-lays the same two cells. */
    @Test
    fun collageOfTwoPhotosTakesAnotherLayoutPreset() {
        val fragment = startCollageEditor(2)
        val controller = fragment.clgController
        val grids = controller.gridsView.gridsContainer
        assertEquals(2, grids.itemCount)
        assertTrue(grids.gridList.all { it.clip != null })
        // Each crop rect is copied into a new Rect, so the snapshot cannot follow later changes
        // made to the same rect objects by the new layout.
        val before = grids.gridList.map { Rect(it.cropRect) }

        // The footer's Layout shows the layout presets; the second is tapped.
        tapFooterButton(fragment, "Layout")
        // Adapter position 1 of the styles bar is the second preset; the index assert below checks
        // that the controller took that same index.
        tapCentre(fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.fenleza.square.R.id.styles_bar).findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(1, controller.layoutItemIndex)
        assertEquals(2, grids.itemCount)
        assertNotEquals(before, grids.gridList.map { Rect(it.cropRect) })
        assertTrue(grids.gridList.all { it.clip != null })
    }

    /** The title bar's close asks to confirm (FileListClickListener case 3); done opens the done page (ListVisibilityClickListener case 4). */
    @Test
    fun titleBarCloseAsksToConfirmAndDoneOpensTheDonePage() {
        val fragment = startCollageEditor(1)
        val fragments = fragment.requireActivity().supportFragmentManager
        val bar = fragment.titleBar.mMainBar.binding

        tapCentre(bar.btnLeft)
        assertTrue(fragments.findFragmentByTag("DialogTag") is CancelConfirmDialog)

        tapCentre(bar.btnRight)
        // The done page is added by a fragment transaction that runs on the main looper, so the
        // looper is drained before the tag lookup; the confirm dialog above is checked without
        // this step.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments.findFragmentByTag("SubFragment") is DoneFragment)
    }
}
