package controller

import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        val before = grids.gridList.map { Rect(it.cropRect) }

        controller.onStyleSelected(1)
        assertEquals(1, controller.layoutItemIndex)
        assertEquals(2, grids.itemCount)
        assertNotEquals(before, grids.gridList.map { Rect(it.cropRect) })
        assertTrue(grids.gridList.all { it.clip != null })
    }
}
