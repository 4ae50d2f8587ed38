/*
 * Exercises the collage editor's sub-pages and item bars through taps and drags, each test
 * starting an editor with three photos. The private helpers find controls by the listener they
 * carry rather than by id: footer buttons by their ActionClickListener's action list, border
 * buttons by BorderClickListener, and the back button by FooterBackClickListener. Sub-pages are
 * looked up in the activity's fragment manager under the "SubFragment" tag. After most taps the
 * main looper is advanced so posted work and fragment transactions run before any assert. Colours
 * are compared by hue, within 3 degrees, through colorToHSV.
 */
package controller

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.clip.ui.RectClipFragment
import app.crop2.ActionClickListener
import app.factory.EffectFactory
import app.sticker.BaseShape
import app.sticker.DashSpec
import app.sticker.TextSticker
import app.style.CollageFragment
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.square.R
import com.fenleza.square.ui.SquareCollageActivityKt
import filter.factory.FilterFactory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import square.filter.FilterFragment

/** The collage editor's pages and item bars, tried in the editor with three photos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollagePagesTest {
    /**
     * Advances the main looper's clock by 50 ms instead of only running tasks already due, so
     * short delayed posts that follow a tap also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    /**
     * The cast throws unless the fragment is hosted by SquareCollageActivityKt, so every helper
     * built on it needs that activity.
     */
    private val CollageFragment.editor get() = requireActivity() as SquareCollageActivityKt
    private fun CollageFragment.subPage(): Fragment? = editor.supportFragmentManager.findFragmentByTag("SubFragment")

    /** Drags the shown seek bar's thumb from its left end to half its width, through the window; gives the value it takes. */
    private fun slide(bar: SeekBar1DirIntKt): Int {
        // getLocationInWindow fills [x, y] of the bar's top-left corner; the drag runs along the
        // bar's vertical middle, from x to x + width / 2.
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val y = at[1] + bar.height / 2f
        drag(bar.rootView, at[0].toFloat(), y, at[0] + bar.width / 2f, y)
        // The value is read back after the drag, so the result is whatever the bar mapped half its
        // width to, not a computed expectation.
        return bar.getValue()
    }

    /** Taps the shown footer bar's button that stands for [id] (its tag indexes its listener's ids). */
    private fun CollageFragment.tapFooter(id: Int) {
        // Searches every view of the current footer page for one whose Int tag, used as an index
        // into its listener's actions array, gives id; for example, a button tagged 2 whose
        // listener has actions[2] == 8 matches tapFooter(8). first throws if no button matches.
        footerBar.currentView.allViews.first { v ->
            val listener = shadowOf(v).onClickListener as? ActionClickListener
            v.tag is Int && listener != null && listener.actions[v.tag as Int] == id
        }.let { swipeIntoView(it); tapCentre(it) }
        idle()
    }

    /** Taps cell [index], which selects it and opens the photo's footer bar. */
    private fun CollageFragment.selectCell(index: Int) {
        // The centre of the cell's crop rect lies inside that cell, so the tap selects it and not
        // a neighbour.
        val cell = gridsContainerView.gridsContainer.gridList[index].cropRect
        tapCanvas(this, cell.centerX(), cell.centerY())
        idle()
    }

    /** Taps the item at [position] of [grid] (shown on screen), through the window; a list takes it once its pressed state has shown. */
    private fun clickItem(grid: AdapterView<*>, position: Int) {
        // getChildAt counts only attached rows, so the adapter position is shifted by
        // firstVisiblePosition; an item that is not on screen gives null here.
        val item = grid.getChildAt(position - grid.firstVisiblePosition)
        val at = IntArray(2).also { item.getLocationInWindow(it) }
        tap(item.rootView, at[0] + item.width / 2f, at[1] + item.height / 2f)
        // 200 ms covers the delay before the click is delivered; the 50 ms idle would leave it
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    }

    /** Opens the add page (main footer button 8; the item bar's back leads there) and picks [category]. */
    private fun CollageFragment.addPage(category: Int) {
        // Button 8 is only looked up in the main footer, child 0, so any other bar is left first
        // through its back button.
        if (footerBar.displayedChild != 0) {
            tapCentre(footerBar.currentView.allViews.first { shadowOf(it).onClickListener is CollageFragment.FooterBackClickListener })
            idle()
        }
        tapFooter(8)
        val page = subPage()!!.requireView()
        val grid = page.findViewById<AdapterView<*>>(R.id.grid)
        // The page's newSbItemCategories argument gives the category of each grid position, so
        // indexOf turns the category into the position to click; with [1, 3, 5], category 5 is
        // position 2. A category missing from the list gives -1.
        clickItem(grid, subPage()!!.requireArguments().getIntArray("newSbItemCategories")!!.indexOf(category))
    }

    /**
     * Cell 1 is selected and footer action 3 opens RectClipFragment on it; after btn_11 and apply,
     * the cell's clip must have equal width and height and lie within the photo.
     */
    @Test
    fun rectClipCropsTheSelectedCellsPhoto() {
        val fragment = startCollageEditor(3)
        fragment.selectCell(1)
        val cell = fragment.gridsContainerView.gridsContainer.gridList[1]
        // frameRect is copied before the page opens, so the value compared below is the part shown
        // before cropping.
        val shown = android.graphics.Rect(cell.frameRect)
        fragment.tapFooter(3)
        val page = fragment.subPage() as RectClipFragment
        // The page crops the cell's own 60x40 photo, starting from the part the cell shows.
        assertEquals(60, fragment.editor.bitmap2.width)
        assertEquals(shown, fragment.editor.clip2.rect)
        tapCentre(page.requireView().findViewById<View>(R.id.btn_11))
        tapCentre(page.requireView().findViewById<View>(R.id.btn_apply))
        idle()
        // Apply closes the page, uncovering the editor.
        assertNull(fragment.subPage())
        // The rect is read from the cell's clip after apply, so it is what the page wrote back to
        // the cell.
        val rect = cell.clip!!.getClip().rect!!
        assertEquals(rect.width(), rect.height())
        // With a 60x40 photo, a square inside 0,0-60,40 has a side of at most 40.
        assertTrue(android.graphics.Rect(0, 0, 60, 40).contains(rect))
    }

    /**
     * Footer action 7 opens the filter page on cell 0; the vignette slider is dragged halfway and
     * applied, and reopening the page for the same cell must show that value again.
     */
    @Test
    fun filterVignetteChangesThatCellOnlyAndReopens() {
        val fragment = startCollageEditor(3)
        fragment.selectCell(0)
        fragment.tapFooter(7)
        var page = fragment.subPage() as FilterFragment
        val view = page.requireView()
        tapCentre(view.findViewById(R.id.btn_vignette))
        idle()
        val vignette = slide(view.findViewById(R.id.vignette_seek_bar))
        assertTrue(vignette > 0)
        // btn_apply confirms the vignette panel and the title bar's apply confirms the page; the
        // tints are only checked after both taps.
        tapCentre(view.findViewById(R.id.btn_apply))
        tapCentre(view.findViewById(R.id.main_title_bar_btn_apply))
        idle()
        val cells = fragment.gridsContainerView.gridsContainer.gridList
        // The other two cells keep tint 0, so the filter reaches only the selected cell's image
        // data.
        assertEquals(listOf(vignette, 0, 0), cells.map { it.clip!!.imageData.tint })

        fragment.selectCell(0)
        fragment.tapFooter(7)
        page = fragment.subPage() as FilterFragment
        // The reopened page must start from the cell's applied vignette, not from zero.
        assertEquals(vignette, page.requireView().findViewById<SeekBar1DirIntKt>(R.id.vignette_seek_bar).getValue())
    }

    /**
     * Footer action 6 shows the actions layer: flips[0] toggles the horizontal flip and flips[1]
     * the vertical one, so a second tap on flips[0] turns horizontal off and leaves vertical on.
     */
    @Test
    fun flipButtonsMirrorTheSelectedCellsPhoto() {
        val fragment = startCollageEditor(3)
        fragment.selectCell(0)
        fragment.tapFooter(6)
        val flips = fragment.requireView().findViewById<com.fenleza.common.widget.ActionLayerKt>(R.id.actions_layer).actionViews
        // The same imageData object is read after every tap, so the flips must change it in place.
        val image = fragment.gridsContainerView.gridsContainer.gridList[0].clip!!.imageData
        tapCentre(flips[0])
        tapCentre(flips[1])
        assertEquals(listOf(true, true), listOf(image.isHorizontalFlipped, image.isVerticalFlipped))
        tapCentre(flips[0])
        assertEquals(listOf(false, true), listOf(image.isHorizontalFlipped, image.isVerticalFlipped))
    }

    @Test
    fun shapeAndDecorationAddTheItemTheirIconShowsAndTheirBarRecolours() {
        val fragment = startCollageEditor(3)
        val items = fragment.sbItemsContainerView.sbItemsContainer.items
        fragment.addPage(3)
        clickItem(fragment.subPage()!!.requireView().findViewById(R.id.grid), 1)
        val shape = items.last()
        assertTrue(shape is DashSpec)
        // The added item's class must be the class that encloses what EffectFactory.create(1)
        // returns.
        assertEquals(EffectFactory.create(1).javaClass.enclosingClass, shape.javaClass)
        // The shape is selected: a colour confirmed on its bar's picker page fills it.
        fragment.tapFooter(3)
        // pickColour(1 / 3f) taps a third of the way down the hue bar; the fill's hue must equal
        // the bar's hue within 3 degrees.
        assertEquals(fragment.pickColour(1 / 3f), hsv((shape as DashSpec).fillStyle.color)[0], 3f)

        fragment.addPage(5)
        clickItem(fragment.subPage()!!.requireView().findViewById(R.id.grid), 1)
        val deco = items.last()
        assertTrue(deco is BaseShape)
        assertEquals(FilterFactory.create(1).javaClass.enclosingClass, deco.javaClass)
        // Adding the decoration leaves the shape in place, so the container now holds both items.
        assertEquals(2, items.size)
        // The decoration is selected and its bar is shown (type 4): its colour button recolours it.
        fragment.tapFooter(3)
        val before = (deco as BaseShape).paintConfig.color
        val swatches = fragment.requireView().allViews.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter is app.picker.ColorSwatchAdapter }
        // Taps the fourth swatch: of the swatch list's views that have an Int tag and a click
        // listener, the first three are skipped.
        tapCentre(swatches.allViews.filter { it.tag is Int && shadowOf(it).onClickListener != null }.drop(3).first())
        assertNotEquals(before, deco.paintConfig.color)
        // So does a colour confirmed on the picker page.
        assertEquals(fragment.pickColour(2 / 3f), hsv(deco.paintConfig.color)[0], 3f)
    }

    /**
     * Every decoration the add page offers, plus shape ids 7 to 17 without 12 and 100, is drawn
     * alone; each one must cover from 1 to 29 percent of its enlarged bounds in its exact colour.
     */
    @Test
    fun eachDecorationDrawsItsOutlineInItsColour() {
        val fragment = startCollageEditor(3)
        val items = fragment.sbItemsContainerView.sbItemsContainer.items
        // Share of the item's padded bounds drawn in its colour: its lines show, and no filled block.
        fun drawnShare(item: BaseShape): Pair<String, Int> {
            // A fresh transparent bitmap the size of the items layer, so only this item's pixels
            // can match its colour.
            val bitmap = android.graphics.Bitmap.createBitmap(fragment.sbItemsContainerView.width, fragment.sbItemsContainerView.height, android.graphics.Bitmap.Config.ARGB_8888)
            item.draw(android.graphics.Canvas(bitmap), false)
            // frameRect is taken relative to the item's centre, so offsetting by center gives
            // layer coordinates; the negative inset widens it by half its width and heightens it
            // by its full height, so a 100x20 frame becomes 150x40 and lines drawn just outside
            // the frame are still counted.
            val bounds = android.graphics.RectF(item.frameRect).apply { offset(item.center.x, item.center.y); inset(-width() / 4, -height() / 2) }
            var inColour = 0
            // Both loop ends are inclusive and not clamped, so the enlarged bounds must lie inside
            // the bitmap for getPixel to accept every point.
            for (y in bounds.top.toInt()..bounds.bottom.toInt()) for (x in bounds.left.toInt()..bounds.right.toInt()) {
                if (bitmap.getPixel(x, y) == item.paintConfig.color) inColour++
            }
            // Integer percent of the enlarged area; a shape filling its whole frame covers 100 /
            // (1.5 * 2), about 33 percent, which the 30 bound rejects, and a shape that draws
            // nothing gives 0.
            return item.javaClass.simpleName to inColour * 100 / (bounds.width() * bounds.height()).toInt()
        }
        fragment.addPage(5)
        val count = fragment.subPage()!!.requireView().findViewById<AdapterView<*>>(R.id.grid).adapter.count
        // addPage is called again before each later position to bring the grid back, and the
        // newest item is always the last in the container.
        val drawn = (0 until count).map { position ->
            if (position > 0) fragment.addPage(5)
            clickItem(fragment.subPage()!!.requireView().findViewById(R.id.grid), position)
            drawnShare(items.last() as BaseShape)
        } + listOf(7, 8, 9, 10, 11, 13, 14, 15, 16, 17, 100).map { id ->
            fragment.sbItemsContainerView.addShapeItem(id)
            drawnShare(items.last() as BaseShape)
        }
        // Filtering to the out-of-range entries and comparing with an empty list makes a failure
        // print every class name and share at once.
        assertEquals(emptyList<Pair<String, Int>>(), drawn.filter { it.second !in 1 until 30 })
    }

    @Test
    fun deleteAsksAndRemovesTheItem() {
        val fragment = startCollageEditor(3)
        fragment.addPage(3)
        clickItem(fragment.subPage()!!.requireView().findViewById(R.id.grid), 0)
        assertEquals(1, fragment.sbItemsContainerView.sbItemsContainer.items.size)
        // Footer action 0 on the selected item's bar opens a confirm dialog; single() also
        // requires that exactly one DialogFragment is shown.
        fragment.tapFooter(0)
        val dialog = fragment.editor.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        tapCentre(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        idle()
        assertEquals(0, fragment.sbItemsContainerView.sbItemsContainer.items.size)
    }

    @Test
    fun textIsAddedCentredEditedAndTakesAFontFromAPickedFolder() {
        val fragment = startCollageEditor(3)
        fragment.addPage(1)
        var page = fragment.subPage()!!.requireView()
        page.findViewById<EditText>(R.id.edit_text_area).setText("Hello")
        tapCentre(page.findViewById(R.id.btn_apply))
        idle()
        assertEquals(null, fragment.subPage())
        val text = fragment.sbItemsContainerView.sbItemsContainer.items.single() as TextSticker
        assertEquals(1, text.body.align)

        // Edit opens the text page on the text; a font from a picked folder is applied.
        fragment.tapFooter(2)
        page = fragment.subPage()!!.requireView()
        assertEquals("Hello", page.findViewById<EditText>(R.id.edit_text_area).text.toString())
        page.findViewById<EditText>(R.id.edit_text_area).setText("Hi")
        tapCentre(page.findViewById(R.id.btn_fonts_folder))
        tapCentre(page.findViewById(R.id.btn_pick_fonts_folder))
        // The folder button starts DocPickerActivityKt for a result; the test reads that pending
        // intent and answers it itself.
        val started = shadowOf(fragment.editor).nextStartedActivityForResult
        assertEquals(com.fenleza.common.ui.DocPickerActivityKt::class.java.name, started.intent.component!!.className)
        // A font folder is made under filesDir, and the first file of the app's font assets is
        // copied into it as Mine.ttf, overwriting any earlier copy.
        val dir = File(fragment.editor.filesDir, "myfonts").apply { mkdirs() }
        File("src/main/assets/fonts").listFiles()!!.first().copyTo(File(dir, "Mine.ttf"), true)
        // The folder's path is returned with RESULT_OK under the DocFilePathPicked extra.
        shadowOf(fragment.editor).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("DocFilePathPicked", dir.path))
        // idleUntil repeats until the font manager lists an external font; the idle after it lets
        // the font list update.
        idleUntil { fragment.editor.getFontManager().externalFontNames.isNotEmpty() }
        idle()
        val list = page.findViewById<ListView>(R.id.font_list)
        // List item 1 must hold the folder's font, since the typeface is compared below with
        // getExternalTypeface(0).
        clickItem(list, 1)
        tapCentre(page.findViewById(R.id.btn_apply))
        idle()
        assertEquals("Hi", text.body.content)
        assertEquals(fragment.editor.getFontManager().getExternalTypeface(0), text.body.typeface)
    }

    /**
     * Opens the colour picker page by the shown panel's picker button, picks the full colour of the
     * hue [down] the hue bar (the colour map's bottom right) and confirms it; gives that hue.
     */
    private fun CollageFragment.pickColour(down: Float): Float {
        tapCentre(requireView().findViewById(R.id.btn_color_picker))
        idle()
        val picker = subPage() as app.colorpicker.ColorPickerFragment
        val hueBar = picker.requireView().findViewById<com.fenleza.color.widget.HueSeekBarV0Kt>(R.id.hue_bar)
        val at = IntArray(2).also { hueBar.getLocationInWindow(it) }
        // The tap lands at the fraction down of the bar's height; for example, down = 1/3 on a 300
        // px bar taps 100 px from its top.
        tap(hueBar.rootView, at[0] + hueBar.width / 2f, at[1] + hueBar.height * down)
        val map = picker.requireView().findViewById<View>(R.id.sv_map)
        map.getLocationInWindow(at)
        // width - 1 and height - 1 hit the last pixel inside the map, at its bottom right, not one
        // past its edge.
        tap(map.rootView, at[0] + map.width - 1f, at[1] + map.height - 1f)
        tapCentre(picker.requireView().findViewById(R.id.btn_apply))
        idle()
        // Returns the bar's own hue, so callers compare against the hue that was set, not a fixed
        // number.
        return hueBar.hue
    }

    /**
     * colorToHSV fills [hue 0-360, saturation 0-1, value 0-1].
     */
    private fun hsv(colour: Int) = FloatArray(3).also { android.graphics.Color.colorToHSV(colour, it) }
    /**
     * The cast fails unless the colour background is a SolidColorShape.
     */
    private val CollageFragment.background get() = (bkgView.getColorBkg().mColor as ui.gradient.SolidColorShape).color

    @Test
    fun colourFromThePickerReachesTheBackground() {
        val fragment = startCollageEditor(3)
        fragment.tapFooter(3)
        val hue = fragment.pickColour(1 / 3f)
        val hsv = hsv(fragment.background)
        // A third of the way down the bar must land on a hue between 90 and 150 degrees.
        assertTrue(hue in 90f..150f)
        assertEquals(hue, hsv[0], 3f)
        // Saturation and value above 0.9 show that the bottom-right tap on the map took the full
        // colour.
        assertTrue(hsv[1] > 0.9f && hsv[2] > 0.9f)
    }

    @Test
    fun textsBodyAndBorderTakeTheColoursPickedOnThePickerPage() {
        val fragment = startCollageEditor(3)
        // The background is read first to check that picking text colours leaves it unchanged.
        val background = fragment.background
        addText(fragment, "Hello")
        idle()
        val text = fragment.sbItemsContainerView.sbItemsContainer.items.single() as TextSticker
        fragment.tapFooter(3)
        val body = fragment.pickColour(1 / 3f)
        // After the body pick, the Border label switches the panel, so the second pick goes to the
        // border.
        tapCentre(labelled(fragment, "Border"))
        val border = fragment.pickColour(2 / 3f)
        assertEquals(body, hsv(text.body.color)[0], 3f)
        assertEquals(border, hsv(text.border.color)[0], 3f)
        assertEquals(background, fragment.background)
    }

    @Test
    fun twoStickersPickedOnTheStickerScreenAppear() {
        val fragment = startCollageEditor(3)
        // From the second pick on, Back is tapped before the next sticker is picked.
        repeat(2) { n ->
            if (n > 0) tapCentre(labelled(fragment, "Back"))
            pickSticker(fragment, 1, n)
        }
        assertEquals(2, fragment.sbItemsContainerView.sbItemsContainer.items.size)
        drawView(fragment.requireActivity().window.decorView, "collage-pages.png")
    }

    @Test
    fun borderBarSetsMarginSpacingAndRoundness() {
        val fragment = startCollageEditor(3)
        val grids = fragment.gridsContainerView
        fragment.tapFooter(11)
        // One seek bar, the first shown, serves all three border buttons; each button is tapped
        // before the bar is dragged.
        val seekBar = fragment.requireView().allViews.filterIsInstance<SeekBar1DirIntKt>().first { it.isShown }
        fun slide(border: Int): Int {
            // Border buttons are told apart by Int tag 1, 2 or 3 together with a
            // BorderClickListener.
            tapCentre(fragment.requireView().allViews.first { it.tag == border && shadowOf(it).onClickListener is app.border.panel.BorderPanelController.BorderClickListener })
            idle()
            return slide(seekBar)
        }
        val margin = slide(1)
        assertTrue(margin > 0)
        // The margin value moves the grids area's left edge by the same amount.
        assertEquals(margin, grids.gridsArea.region.left)
        assertEquals(slide(2), grids.mHalfInnerBorderWidthValue)
        assertEquals(slide(3).toFloat(), grids.mGridCornerRadiusValue)
        // Checked again after the other two sliders, so spacing and roundness must leave the
        // margin alone.
        assertEquals(margin, grids.gridsArea.region.left)
    }

    /** Apply on the text page, for a new text and for an edited one, closes the page and shows the text. */
    @Test
    fun applyingATextClosesItsPageAndShowsTheText() {
        val fragment = startCollageEditor(3)
        fun apply(content: String) {
            val page = fragment.subPage()!!.requireView()
            page.findViewById<EditText>(R.id.edit_text_area).setText(content)
            tapCentre(page.findViewById(R.id.btn_apply))
            // No idle runs before this check, so the page must be gone right after the tap.
            assertNull(fragment.subPage())
        }
        tapAddPage(fragment, "Text")
        apply("Hello")
        val text = fragment.sbItemsContainerView.sbItemsContainer.items.single() as TextSticker
        tapFooterButton(fragment, "Edit")
        apply("Hi")
        assertEquals("Hi", text.body.content)
        val shot = drawView(fragment.requireActivity().window.decorView, "collage-text.png")
        val at = IntArray(2).also { fragment.sbItemsContainerView.getLocationInWindow(it) }
        // The text's bounds are moved by the items layer's window offset and the text's position,
        // and at least one pixel inside them in the drawn window must have the body colour.
        val bounds = android.graphics.RectF(text.getBounds()).apply { offset(at[0] + text.position.x, at[1] + text.position.y) }
        assertTrue((bounds.left.toInt() until bounds.right.toInt()).any { x ->
            (bounds.top.toInt() until bounds.bottom.toInt()).any { y -> shot.getPixel(x, y) == text.body.color }
        })
    }
}

