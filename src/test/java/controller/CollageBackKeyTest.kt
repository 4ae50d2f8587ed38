/*
 * Drives the collage editor's back key past each thing that can be open, from an add page to a
 * selected photo, added shapes and Group's mode, and checks after each press that the editor has
 * returned to its plain editing state. back() presses the key and then idles the main looper, so
 * that posted fragment transactions and bar switches finish before shown() reads them. Only the
 * last press, with nothing open, may bring up the cancel dialog.
 */
package controller

import android.os.Looper
import android.widget.AdapterView
import app.dialog.CancelConfirmDialog
import com.fenleza.square.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageBackKeyTest {
    /**
     * The back key closes what is open, one step a press: a page, a bar, the selected photo or item,
     * Group's region; with nothing open it asks to cancel and the editor stays.
     */
    @Test
    fun backClosesWhatIsOpenThenAsksToCancel() {
        val fragment = startCollageEditor(3)
        val editor = fragment.requireActivity()
        val fragments = editor.supportFragmentManager
        fun back() {
            editor.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Footer bar, title bar, an options bar shown, the mode, the selected cell.
        fun shown() = listOf(fragment.footerBar.displayedChild, fragment.titleBar.flipper.displayedChild,
            fragment.actionItemsBarContainer.isBarsShowing, fragment.clgController.mCollageMode, fragment.gridsContainerView.gridsContainer.selectedGridIndex)
        // These are shown()'s values with nothing open: the first child of both bars, no options
        // bar, mode 0 and no cell selected (-1).
        val editing = listOf(0, 0, false, 0, -1)

        tapAddPage(fragment, "Text")
        back()
        // A press, a tap on the right title button, then another press must leave no fragment
        // tagged SubFragment.
        tapCentre(fragment.titleBar.mMainBar.binding.btnRight)
        back()
        assertNull(fragments.findFragmentByTag("SubFragment"))

        tapFooterButton(fragment, "Background")
        back()
        assertEquals(editing, shown())

        val cell = fragment.gridsContainerView.gridsContainer.gridList[0].cropRect
        tapCanvas(fragment, cell.centerX(), cell.centerY())
        // Zoom on the selected cell's bar opens one more level; the first press closes only that
        // level, leaving cell 0 selected in mode 6, and the second clears the selection.
        tapCentre(labelled(fragment, "Zoom"))
        back()
        assertEquals(listOf(1, 1, false, 6, 0), shown())
        back()
        assertEquals(editing, shown())

        // Each shape is added selected, on its bar; back leaves it.
        for (shape in 0..1) {
            tapAddPage(fragment, "Geometric shape")
            // Shape 0 and then shape 1 are chosen by their position in the page's grid; each is
            // checked to be unselected after one press.
            tapItem(fragments.findFragmentByTag("SubFragment")!!.requireView().findViewById<AdapterView<*>>(R.id.grid).getChildAt(shape))
            back()
            assertNull(fragment.sbItemsContainerView.sbItemsContainer.selectedItem)
        }
        assertEquals(editing, shown())

        tapAddPage(fragment, "Group")
        // The mode Group sets is checked before the press, so the following assertion shows that
        // the press left that mode.
        assertEquals(18, fragment.clgController.mCollageMode)
        back()
        assertEquals(editing, shown())

        // With everything closed, one more press shows the cancel dialog and does not finish the
        // activity.
        back()
        assertTrue(fragments.findFragmentByTag("DialogTag") is CancelConfirmDialog)
        assertFalse(editor.isFinishing)
    }
}
