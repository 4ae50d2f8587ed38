package controller

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.view.allViews
import app.style.CollageFragment
import com.fenleza.common.widget.SeekBar1DirIntKt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The selected cell's photo bar, tried in the editor with three photos (one wide cell over two square ones). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageFooterTest {
    private val black = Paint().apply { color = Color.BLACK }

    private fun CollageFragment.cell(index: Int): Rect = gridsContainerView.gridsContainer.gridList[index].cropRect

    /** The colours drawn on screen at the given canvas points. */
    private fun CollageFragment.drawnAt(vararg points: Pair<Int, Int>): List<Int> {
        val shot = drawView(requireActivity().window.decorView)
        val at = IntArray(2).also { gridsContainerView.getLocationInWindow(it) }
        return points.map { (x, y) -> shot.getPixel(at[0] + x, at[1] + y) }
    }

    /** Zoom shows a slider; dragged to its far end, it zooms the wide cell's photo in: its dark left edge leaves the cell. */
    @Test
    fun zoomSliderZoomsIntoTheSelectedPhoto() {
        val fragment = startCollageEditor(3) { drawRect(0f, 0f, 10f, 40f, black) }
        val cell = fragment.cell(0)
        val edge = cell.left + 20 to cell.centerY()
        assertEquals(Color.BLACK, fragment.drawnAt(edge).single())
        tapCanvas(fragment, cell.centerX(), cell.centerY())
        tapCentre(labelled(fragment, "Zoom"))
        val slider = fragment.requireView().allViews.filterIsInstance<SeekBar1DirIntKt>().single { it.isShown }
        val at = IntArray(2).also { slider.getLocationInWindow(it) }
        val y = at[1] + slider.height / 2f
        drag(slider.rootView, at[0] + 1f, y, at[0] + slider.width - 1f, y)
        assertEquals(100, slider.getValue())
        assertEquals(listOf(Color.RED, Color.RED), fragment.drawnAt(edge, cell.centerX() to cell.centerY() + 20))
    }

    /** Rotate +90° turns the selected photo a quarter clockwise: its dark top half comes to the right; Back leaves the cell. */
    @Test
    fun rotateTurnsTheSelectedPhotoAQuarter() {
        val fragment = startCollageEditor(3) { drawRect(0f, 0f, 60f, 20f, black) }
        val cell = fragment.cell(1)
        val top = cell.centerX() to cell.top + 20
        val bottom = cell.centerX() to cell.bottom - 20
        val left = cell.left + 20 to cell.centerY()
        val right = cell.right - 20 to cell.centerY()
        assertEquals(listOf(Color.BLACK, Color.GREEN), fragment.drawnAt(top, bottom))
        tapCanvas(fragment, cell.centerX(), cell.centerY())
        tapCentre(labelled(fragment, "Rotate +90°"))
        assertEquals(listOf(Color.GREEN, Color.BLACK), fragment.drawnAt(left, right))
        // Back leaves the cell and returns to the main bar.
        tapCentre(labelled(fragment, "Back"))
        assertEquals(listOf(-1, 0), listOf(fragment.gridsContainerView.gridsContainer.selectedGridIndex, fragment.footerBar.displayedChild))
    }

    /** The photo bar's Swap, then a tap on another cell, trades the two cells' photos. */
    @Test
    fun photoBarSwapTradesPhotosWithTheNextTappedCell() {
        val fragment = startCollageEditor(3)
        val cells = (0..2).map { fragment.cell(it) }
        tapCanvas(fragment, cells[0].centerX(), cells[0].centerY())
        tapCentre(labelled(fragment, "Swap"))
        tapCanvas(fragment, cells[2].centerX(), cells[2].centerY())
        val drawn = fragment.drawnAt(*cells.map { it.centerX() to it.centerY() }.toTypedArray())
        assertEquals(listOf(Color.BLUE, Color.GREEN, Color.RED), drawn)
    }
}
