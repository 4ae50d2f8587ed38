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

    /**
     * The layout bar opened from the footer shows each preset's cells on its icon; a tap on
     * another preset re-lays the five photos in it.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun layoutBarIconsShowTheirCellsAndATapReLaysThePhotos() {
        val fragment = startCollageEditor(5)
        val grids = fragment.gridsContainerView.gridsContainer
        val before = grids.gridList.map { Rect(it.viewRect) }
        tapFooterButton(fragment, "Layout")
        val window = fragment.requireActivity().window.decorView
        val bar = fragment.viewBinding!!.root.findViewById<androidx.recyclerview.widget.RecyclerView>(com.fenleza.square.R.id.styles_bar)
        val preset = (0 until bar.childCount).map { bar.getChildAt(it) }.first { it.tag == 2 }
        val icon = drawView(preset)
        // Preset 2 of five cells is one cell over a row of four: the divider between the rows
        // crosses the icon's centre, in the outline colour; above it is the white cell.
        assertEquals(0xFFAAAAAA.toInt(), icon.getPixel(icon.width / 2, icon.height / 2))
        assertEquals(android.graphics.Color.WHITE, icon.getPixel(icon.width / 2, icon.height * 3 / 10))
        val at = IntArray(2).also { preset.getLocationInWindow(it) }
        tap(window, at[0] + preset.width / 2f, at[1] + preset.height / 2f)
        assertEquals(2, fragment.clgController.layoutItemIndex)
        assertEquals(5, grids.itemCount)
        assertNotEquals(before, grids.gridList.map { Rect(it.viewRect) })
        // The bar offers 32 presets for five photos: 31 differ, one repeats (the lost tables').
        val presets = (bar.adapter as app.crop2.IconGridAdapter).itemCount
        val layouts = (0 until presets).map { i ->
            fragment.clgController.onStyleSelected(i)
            grids.gridList.map { Rect(it.viewRect) }.sortedBy { it.toShortString() }
        }
        assertEquals(32, presets)
        assertEquals(31, layouts.toSet().size)
    }
}
