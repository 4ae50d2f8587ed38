/*
 * Robolectric tests of the photo bar and of touch gestures on a selected cell. Each test starts
 * from photos whose left or top part the mark argument paints black, so a pixel read tells which
 * part of a photo a cell shows. Private extensions on CollageFragment read a cell's rect, take
 * screenshots at canvas points, drive the Zoom slider and send a two-finger pinch. All input goes
 * through the window, and each helper idles the looper before the screen is read.
 */
package controller

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.view.InputDevice
import android.view.MotionEvent
import androidx.core.view.allViews
import app.style.CollageFragment
import com.fenleza.common.widget.SeekBar1DirIntKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The selected cell's photo bar and touches on its photo, tried in the editor with three photos (one wide cell over two square ones). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageFooterTest {
    /**
     * Black is not among photoColours, so a black pixel can only come from a mark.
     */
    private val black = Paint().apply { color = Color.BLACK }

    /**
     * cropRect is in canvas pixels, the same coordinates that drawnAt and tapCanvas take.
     */
    private fun CollageFragment.cell(index: Int): Rect = gridsContainerView.gridsContainer.gridList[index].cropRect

    /** The colours drawn on screen at the given canvas points. */
    private fun CollageFragment.drawnAt(vararg points: Pair<Int, Int>): List<Int> {
        val shot = drawView(requireActivity().window.decorView)
        val at = IntArray(2).also { gridsContainerView.getLocationInWindow(it) }
        // One screenshot serves every point, so all the reads see the same frame.
        return points.map { (x, y) -> shot.getPixel(at[0] + x, at[1] + y) }
    }

    /** Selects [cell] by a tap and slides its Zoom bar to [percent] % of its width; returns the bar. */
    private fun CollageFragment.zoom(cell: Rect, percent: Int): SeekBar1DirIntKt {
        tapCanvas(this, cell.centerX(), cell.centerY())
        tapCentre(labelled(this, "Zoom"))
        // single { it.isShown } fails unless exactly one slider is showing.
        val slider = requireView().allViews.filterIsInstance<SeekBar1DirIntKt>().single { it.isShown }
        val at = IntArray(2).also { slider.getLocationInWindow(it) }
        val y = at[1] + slider.height / 2f
        // The percentage maps onto the slider's width less 2 px, starting 1 px in; with width 202
        // and 50 %, the finger moves 100 px.
        drag(slider.rootView, at[0] + 1f, y, at[0] + 1f + (slider.width - 2) * percent / 100f, y)
        return slider
    }

    /** Zoom shows a slider; dragged to its far end, it zooms the wide cell's photo in: its dark left edge leaves the cell. */
    @Test
    fun zoomSliderZoomsIntoTheSelectedPhoto() {
        // The black strip is the left 10 of the photo's 60 px.
        val fragment = startCollageEditor(3) { drawRect(0f, 0f, 10f, 40f, black) }
        val cell = fragment.cell(0)
        // 20 px inside the cell's left edge falls on the black strip while the photo is unzoomed.
        val edge = cell.left + 20 to cell.centerY()
        assertEquals(Color.BLACK, fragment.drawnAt(edge).single())
        // A value of 100 shows the drag reached the slider's far end.
        assertEquals(100, fragment.zoom(cell, 100).getValue())
        assertEquals(listOf(Color.RED, Color.RED), fragment.drawnAt(edge, cell.centerX() to cell.centerY() + 20))
    }

    /** A zoomed photo follows a finger dragged across its cell, and stops at the photo's edge; the other cells stay. */
    @Test
    fun dragMovesTheSelectedPhotoUpToItsEdge() {
        // The mark is wider here, the left 30 of 60 px, so moving the photo right can bring black
        // under the probe.
        val fragment = startCollageEditor(3) { drawRect(0f, 0f, 30f, 40f, black) }
        val cell = fragment.cell(0)
        fragment.zoom(cell, 50)
        // 20 px right of centre shows red after the zoom to 50, before any drag.
        val probe = cell.centerX() + 20 to cell.centerY()
        val others = fragment.cell(1).let { it.centerX() to it.centerY() } to fragment.cell(2).let { it.centerX() to it.centerY() }
        val before = fragment.drawnAt(probe, others.first, others.second)
        assertEquals(Color.RED, before[0])
        val at = IntArray(2).also { fragment.gridsContainerView.getLocationInWindow(it) }
        val window = fragment.requireActivity().window.decorView
        val x = at[0] + cell.centerX().toFloat()
        val y = at[1] + cell.centerY().toFloat()
        // A 40 px drag to the right carries the photo's black left part under the probe.
        drag(window, x, y, x + 40, y)
        assertEquals(listOf(Color.BLACK) + before.drop(1), fragment.drawnAt(probe, others.first, others.second))
        // frame is read again after the drag below through this same object.
        val frame = fragment.gridsContainerView.gridsContainer.gridList[0].frameRect
        val width = frame.width()
        // A 1000 px drag is more than the photo can travel; the frame must stop at left 0 with its
        // width unchanged.
        drag(window, x, y, x + 1000, y)
        assertEquals(listOf(0, width), listOf(frame.left, frame.width()))
    }

    /** Two fingers put down [from] px either side of canvas point ([x], [y]), spread in steps to [to] px, and lifted. */
    private fun CollageFragment.pinch(x: Int, y: Int, from: Float, to: Float) {
        val at = IntArray(2).also { gridsContainerView.getLocationInWindow(it) }
        val start = android.os.SystemClock.uptimeMillis()
        // Pointer ids 0 and 1, both fingers, are reused by every event.
        val fingers = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun send(action: Int, t: Int, count: Int, half: Float) {
            // Pointer 0 sits half to the left of the point and pointer 1 half to the right, so the
            // fingers are 2 × half apart; with from = 20 they start 40 px apart.
            val points = Array(count) { MotionEvent.PointerCoords().apply { this.x = at[0] + x + if (it == 0) -half else half; this.y = at[1] + y.toFloat(); pressure = 1f; size = 1f } }
            val event = MotionEvent.obtain(start, start + 20L * t, action, count, fingers, points, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
            requireActivity().window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        // The pointer index shifted into the action marks pointer 1 as the one going down or up.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // The sequence is down, second down, five moves spreading half from 20 to 40 px in 4 px
        // steps, then the two ups in reverse order, 20 ms apart.
        send(MotionEvent.ACTION_DOWN, 0, 1, from)
        send(MotionEvent.ACTION_POINTER_DOWN or second, 1, 2, from)
        for (i in 1..5) send(MotionEvent.ACTION_MOVE, 1 + i, 2, from + (to - from) * i / 5)
        send(MotionEvent.ACTION_POINTER_UP or second, 7, 2, to)
        send(MotionEvent.ACTION_UP, 8, 1, to)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fingers spread on the selected photo zoom it in: its dark left edge leaves the cell, the other cells stay; Zoom then opens at that zoom. */
    @Test
    fun pinchOutZoomsIntoTheSelectedPhoto() {
        val fragment = startCollageEditor(3) { drawRect(0f, 0f, 10f, 40f, black) }
        val cell = fragment.cell(0)
        val edge = cell.left + 20 to cell.centerY()
        val others = fragment.cell(1).let { it.centerX() to it.centerY() } to fragment.cell(2).let { it.centerX() to it.centerY() }
        val before = fragment.drawnAt(edge, others.first, others.second)
        assertEquals(Color.BLACK, before[0])
        // The cell is selected by a tap first, because the pinch acts on the selected photo.
        tapCanvas(fragment, cell.centerX(), cell.centerY())
        fragment.pinch(cell.centerX(), cell.centerY(), 20f, 40f)
        assertEquals(listOf(Color.RED) + before.drop(1), fragment.drawnAt(edge, others.first, others.second))
        val progress = fragment.gridsContainerView.gridsContainer.gridList[0].clipTool!!.progress
        // A progress strictly between the ends shows that the pinch zoomed part way and that
        // clipTool recorded it.
        assertTrue(progress in 1..99)
        tapCentre(labelled(fragment, "Zoom"))
        assertEquals(progress, fragment.requireView().allViews.filterIsInstance<SeekBar1DirIntKt>().single { it.isShown }.getValue())
    }

    /** Rotate +90° turns the selected photo a quarter clockwise: its dark top half comes to the right; Back leaves the cell. */
    @Test
    fun rotateTurnsTheSelectedPhotoAQuarter() {
        // The top 20 of the photo's 40 rows are black.
        val fragment = startCollageEditor(3) { drawRect(0f, 0f, 60f, 20f, black) }
        val cell = fragment.cell(1)
        // Each probe lies 20 px inside one edge of cell 1.
        val top = cell.centerX() to cell.top + 20
        val bottom = cell.centerX() to cell.bottom - 20
        val left = cell.left + 20 to cell.centerY()
        val right = cell.right - 20 to cell.centerY()
        // Before the turn, the top probe shows black and the bottom probe shows photo 1's green.
        assertEquals(listOf(Color.BLACK, Color.GREEN), fragment.drawnAt(top, bottom))
        tapCanvas(fragment, cell.centerX(), cell.centerY())
        tapCentre(labelled(fragment, "Rotate +90°"))
        // A quarter turn clockwise moves the top to the right, so the left probe shows green and
        // the right probe shows black.
        assertEquals(listOf(Color.GREEN, Color.BLACK), fragment.drawnAt(left, right))
        // Back leaves the cell and returns to the main bar.
        tapCentre(labelled(fragment, "Back"))
        // -1 means no cell is selected, and child 0 is the footer's main bar.
        assertEquals(listOf(-1, 0), listOf(fragment.gridsContainerView.gridsContainer.selectedGridIndex, fragment.footerBar.displayedChild))
    }

    /** The photo bar's Swap, then a tap on another cell, trades the two cells' photos. */
    @Test
    fun photoBarSwapTradesPhotosWithTheNextTappedCell() {
        val fragment = startCollageEditor(3)
        val cells = (0..2).map { fragment.cell(it) }
        tapCanvas(fragment, cells[0].centerX(), cells[0].centerY())
        tapCentre(labelled(fragment, "Swap"))
        // The tap on cell 2 completes the swap rather than selecting that cell.
        tapCanvas(fragment, cells[2].centerX(), cells[2].centerY())
        val drawn = fragment.drawnAt(*cells.map { it.centerX() to it.centerY() }.toTypedArray())
        // Cells 0 and 2 trade red and blue, and cell 1 keeps green.
        assertEquals(listOf(Color.BLUE, Color.GREEN, Color.RED), drawn)
    }
}
