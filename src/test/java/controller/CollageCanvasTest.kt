/*
 * Robolectric tests that render the collage editor's window to bitmaps and check what is drawn:
 * the photos in their cells between the bars, items added and dragged on the canvas, rounded cell
 * corners and the layout presets. Each test starts the editor through startCollageEditor, whose
 * photos are plain colours, so a pixel read at a cell's centre tells which photo fills it. Points
 * in canvas pixels, such as a cell's cropRect, become window pixels by adding the canvas view's
 * getLocationInWindow offset.
 */
package controller

import android.graphics.PointF
import app.sticker.EditableItem
import android.graphics.Typeface
import android.os.Looper
import com.fenleza.square.ui.SquareCollageActivityKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageCanvasTest {
    /**
     * The editor with three and with five photos draws on screen: the title bar on top, each photo
     * in its cell of the canvas, and the footer bar at the bottom of the window.
     */
    @Test
    fun photosDrawInTheirCellsBetweenTheBars() {
        for (count in listOf(3, 5)) {
            val fragment = startCollageEditor(count)
            val window = fragment.requireActivity().window.decorView
            val shot = drawView(window, "collage$count.png")
            val grids = fragment.gridsContainerView
            // at is the canvas's top-left corner in the window; each cell's cropRect centre is
            // added to it to read the screenshot.
            val at = IntArray(2).also { grids.getLocationInWindow(it) }
            val cells = grids.gridsContainer.gridList
            assertEquals(count, cells.size)
            val drawn = cells.map { shot.getPixel(at[0] + it.cropRect.centerX(), at[1] + it.cropRect.centerY()) }
            // There are count cells and count distinct colours, so equal sets mean each photo
            // fills exactly one cell, whichever cell that is; with three photos the colours read
            // must be exactly red, green and blue.
            assertEquals(photoColours.take(count).toSet(), drawn.toSet())
            val binding = fragment.viewBinding!!
            val title = binding.titleBar.a as android.view.View
            val footer = IntArray(2).also { binding.footerBar.getLocationInWindow(it) }
            // The canvas must start no higher than the title bar's height, so the bar does not
            // cover it; the footer must start at or below the canvas bottom and end inside the
            // window.
            assertTrue(title.height > 0 && at[1] >= title.height)
            assertTrue(binding.footerBar.height > 0 && at[1] + grids.height <= footer[1])
            assertTrue(footer[1] + binding.footerBar.height <= window.height)
        }
    }

    /**
     * A text typed in the text panel and a sticker picked on the sticker screen are added at the
     * canvas centre; a drag on the canvas moves the item on top (the sticker), and then the text.
     */
    @Test
    fun textAndStickerAreAddedAndDragged() {
        val fragment = startCollageEditor(3)
        val editor = fragment.requireActivity() as SquareCollageActivityKt
        // The text is added directly through the activity's font callback, not by taps.
        editor.onFontSelected("Hello", 0xFF000000.toInt(), Typeface.DEFAULT, 201)
        // The result code -1 is Activity.RESULT_OK, and the extras Category 0 and Index 1 are what
        // the editor reads as a sticker pick.
        val result = android.content.Intent().putExtra("Category", 0).putExtra("Index", 1)
        editor.onActivityResultReceived(200, androidx.activity.result.ActivityResult(-1, result))
        // Idling runs the additions the result posted before the items are counted.
        shadowOf(Looper.getMainLooper()).idle()
        val items = fragment.sbItemsContainerView.sbItemsContainer.items
        assertEquals(2, items.size)
        assertTrue(items.all { it.boundsTag == "BoundsView" })
        // The destructuring relies on the text being added first and the sticker second.
        val (text, sticker) = items.map { it as EditableItem }
        // The text's position is taken as the canvas centre, since both items are placed there.
        val centre = PointF(text.position.x, text.position.y)
        val at = IntArray(2).also { fragment.sbItemsContainerView.getLocationInWindow(it) }
        val window = fragment.requireActivity().window.decorView
        fun dragFromCentre(dx: Float, dy: Float) =
                drag(window, at[0] + centre.x, at[1] + centre.y, at[0] + centre.x + dx, at[1] + centre.y + dy)
        // Both drags start at the same window point, the old centre, converted from canvas to
        // window pixels through at.
        dragFromCentre(100f, 100f)
        assertEquals(PointF(centre.x + 100, centre.y + 100), sticker.position)
        assertEquals(centre, text.position)
        assertEquals(7, fragment.clgController.mCollageMode)
        // The sticker now lies 100 px away, so the second drag, started at the centre again, lands
        // only on the text and moves it.
        dragFromCentre(-50f, -40f)
        assertEquals(PointF(centre.x - 50, centre.y - 40), text.position)
    }

    /** The corner radius picked on the border bar's slider rounds each cell's drawn corners. */
    @Test
    fun cornerRadiusRoundsTheCells() {
        val fragment = startCollageEditor(3)
        val window = fragment.requireActivity().window.decorView
        tapFooterButton(fragment, "Border")
        val bar = fragment.viewBinding!!.root
        // withTag searches depth first for the first view whose tag equals the Int and returns
        // null when none does.
        fun withTag(v: android.view.View, tag: Int): android.view.View? = if (v.tag == tag) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withTag(g.getChildAt(it), tag) } }
        // The option tagged 3 in filter_list is the one this test treats as the corner radius; !!
        // fails if no view has that tag.
        val corner = withTag(bar.findViewById(com.fenleza.square.R.id.filter_list), 3)!!
        val at = IntArray(2).also { corner.getLocationInWindow(it) }
        tap(window, at[0] + corner.width / 2f, at[1] + corner.height / 2f)
        val slider = bar.findViewById<android.view.View>(com.fenleza.square.R.id.seek_bar_1d_layer)
            .findViewById<android.view.View>(com.fenleza.square.R.id.seek_bar)
        slider.getLocationInWindow(at)
        // The drag runs from 1 px inside the slider's left edge to 1 px inside its right edge,
        // along its middle, so the slider ends at or near its maximum.
        drag(window, at[0] + 1f, at[1] + slider.height / 2f, at[0] + slider.width - 1f, at[1] + slider.height / 2f)
        val grids = fragment.gridsContainerView
        val shot = drawView(window, "corners.png")
        grids.getLocationInWindow(at)
        val cell = grids.gridsContainer.gridList[0].cropRect
        assertEquals(photoColours[0], shot.getPixel(at[0] + cell.centerX(), at[1] + cell.centerY()))
        // A rounded corner leaves the pixel just inside the cell's top-left corner uncovered,
        // while the centre still shows the photo.
        assertTrue(shot.getPixel(at[0] + cell.left + 1, at[1] + cell.top + 1) != photoColours[0])
    }

    /**
     * The layout bar opened from the footer shows each preset's cells on its icon; a tap on
     * another preset re-lays the five photos in it.
     */
    @Test
    fun layoutBarIconsShowTheirCellsAndATapReLaysThePhotos() {
        val fragment = startCollageEditor(5)
        val grids = fragment.gridsContainerView.gridsContainer
        // Copies are taken so that a re-layout which updates the same Rect objects in place still
        // shows up as a change.
        val before = grids.gridList.map { android.graphics.Rect(it.viewRect) }
        tapFooterButton(fragment, "Layout")
        val window = fragment.requireActivity().window.decorView
        val bar = fragment.viewBinding!!.root.findViewById<androidx.recyclerview.widget.RecyclerView>(com.fenleza.square.R.id.styles_bar)
        // first throws if no laid-out child of the bar carries tag 2.
        val preset = (0 until bar.childCount).map { bar.getChildAt(it) }.first { it.tag == 2 }
        val icon = drawView(preset)
        // Preset 2 of five cells is one cell over a row of four: the divider between the rows
        // crosses the icon's centre, in the outline colour; above it is the white cell.
        assertEquals(0xFFAAAAAA.toInt(), icon.getPixel(icon.width / 2, icon.height / 2))
        // 3/10 of the height falls inside the top cell; for a 100 px icon that is row 30.
        assertEquals(android.graphics.Color.WHITE, icon.getPixel(icon.width / 2, icon.height * 3 / 10))
        val at = IntArray(2).also { preset.getLocationInWindow(it) }
        tap(window, at[0] + preset.width / 2f, at[1] + preset.height / 2f)
        assertEquals(2, fragment.clgController.layoutItemIndex)
        assertEquals(5, grids.itemCount)
        assertNotEquals(before, grids.gridList.map { android.graphics.Rect(it.viewRect) })
        // The bar offers 32 presets for five photos: 31 differ, one repeats (the lost tables').
        val presets = (bar.adapter as app.crop2.IconGridAdapter).itemCount
        // Each preset is applied directly through onStyleSelected; sorting the rects by their
        // string form makes each layout independent of which cell received which rect.
        val layouts = (0 until presets).map { i ->
            fragment.clgController.onStyleSelected(i)
            grids.gridList.map { android.graphics.Rect(it.viewRect) }.sortedBy { it.toShortString() }
        }
        assertEquals(32, presets)
        assertEquals(31, layouts.toSet().size)
    }
}
