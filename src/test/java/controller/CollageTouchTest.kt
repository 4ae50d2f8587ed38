package controller

import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollageTouchTest {
    /** A tap on a cell selects it for editing: mode 6, the photo's footer and the "Edit photo" prompt. */
    @Test
    fun tapOnACellSelectsIt() {
        val fragment = startCollageEditor(3)
        val cell = fragment.gridsContainerView.gridsContainer.gridList[1].cropRect
        tapCanvas(fragment, cell.centerX(), cell.centerY())
        assertEquals(6, fragment.clgController.mCollageMode)
        assertEquals(1, fragment.gridsContainerView.gridsContainer.selectedGridIndex)
        assertEquals(1, fragment.footerBar.displayedChild)
        assertEquals("Edit photo", fragment.titleBar.promptLabel.text.toString())
    }

    /** In swap mode, a tap on one cell and then on another swaps their photos. */
    @Test
    fun swapModeSwapsTheTwoTappedPhotos() {
        val fragment = startCollageEditor(3)
        val cells = fragment.gridsContainerView.gridsContainer.gridList
        val clips = cells.map { it.clip }
        tapFooterButton(fragment, "Swap")
        assertEquals(5, fragment.clgController.mCollageMode)
        tapCanvas(fragment, cells[0].cropRect.centerX(), cells[0].cropRect.centerY())
        tapCanvas(fragment, cells[2].cropRect.centerX(), cells[2].cropRect.centerY())
        assertSame(clips[2], cells[0].clip)
        assertSame(clips[0], cells[2].clip)
        assertSame(clips[1], cells[1].clip)
    }

    /** In bounds mode, a drag on the divider under the top cell moves it down: the top cell grows. */
    @Test
    fun boundsModeDragMovesADivider() {
        val fragment = startCollageEditor(3)
        val cells = fragment.gridsContainerView.gridsContainer.gridList
        val before = cells.map { Rect(it.viewRect) }
        tapFooterButton(fragment, "Bounds")
        assertEquals(1, fragment.clgController.mCollageMode)
        val at = IntArray(2).also { fragment.gridsContainerView.getLocationInWindow(it) }
        val x = (at[0] + before[1].centerX()).toFloat()
        val y = (at[1] + before[0].bottom).toFloat()
        drag(fragment.requireActivity().window.decorView, x, y, x, y + 40)
        assertEquals(before[0].bottom + 40, cells[0].viewRect.bottom)
        assertTrue(cells.drop(1).all { it.viewRect.top == before[0].bottom + 40 })
    }
}
