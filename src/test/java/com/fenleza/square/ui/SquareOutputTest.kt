/*
 * Robolectric tests that drive the square editor the way a user would and check what it draws and
 * stores. openEditor writes a 300x200 PNG that is red on the left and blue on the right, routes an
 * intent through the manifest to the editor and waits until its views show. Each test then taps
 * footer buttons by label or page views by id, and compares pixels from picture (canvas
 * coordinates) or shot (window coordinates), or reads the editor's item and image state. Shared
 * preferences for pro or the trial counter are written before openEditor in every test that sets
 * them. freshProcess clears two static singletons around every test so no state leaks between
 * them.
 */
package com.fenleza.square.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.allViews
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.common.widget.ImgLabelBtnKt
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.square.R
import controller.drag
import controller.idleUntil
import controller.swipeIntoView
import controller.tapCentre
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SquareOutputTest {
    /**
     * Read on every use rather than stored, so it always returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs only the main looper tasks already due, without moving the clock; steps that wait on
     * delayed tasks use idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Pro is bought earlier and stored, as billing keeps it (a test's own call: the store is not reached here). */
    private fun setPro() = app.getSharedPreferences("ProIabPrefs", 0).edit().putString("PurchasedSku", "pro_version").commit()

    /**
     * Depth-first and pre-order: the root is checked before its children, and children in index
     * order, so the first match in drawing order wins. Returns null when no shown view of the type
     * passes test.
     */
    private fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        // The type and isShown checks come first, so test only ever sees a shown view of the right
        // type and its cast cannot fail.
        if (type.isInstance(root) && root.isShown && test(type.cast(root)!!)) return type.cast(root)
        // Children of a hidden parent are still visited but fail isShown, so nothing inside a
        // hidden subtree is ever returned.
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        return null
    }

    /** Taps the footer button with this label, as a user does: first swiping the footer until it shows whole. */
    private fun tap(editor: SquareOutputActivityKt, label: Int) {
        val text = app.getString(label)
        // Matches only shown buttons, so a button on a closed bar is never picked; the !! fails
        // the test when the label is not on screen.
        val button = find(editor.window.decorView, ImgLabelBtnKt::class.java) { it.label.text == text }!!
        // The footer can scroll, so the button is brought fully into view first; otherwise its
        // centre could lie off screen and the tap would miss.
        swipeIntoView(button)
        tapCentre(button)
    }

    /** Drags the option bar's seek bar from its left end to about value % of its width (all of it from 100 on). */
    private fun seekTo(editor: SquareOutputActivityKt, value: Int) {
        // Takes the first shown seek bar, which is the one on the open tool's bar.
        val bar = find(editor.window.decorView, SeekBar1DirIntKt::class.java)!!
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // The drag stays on the bar's vertical centre and starts at its left end in window
        // coordinates.
        val y = at[1] + bar.height / 2f
        // The end point is a percentage of the width, not a bar value. For a bar 400 px wide,
        // value 50 ends at 200 px, and value 255 is capped to 100, so it ends at the right end.
        drag(editor.window.decorView, at[0].toFloat(), y, at[0] + bar.width * minOf(value, 100) / 100f, y)
    }

    /** The square canvas as drawn on screen. */
    private fun picture(editor: SquareOutputActivityKt): Bitmap {
        // Everything the user sees over the canvas is captured: the photo and the added items are
        // drawn by the parent along with the background.
        val bkg = editor.mMainFragment.mBkgView
        return Bitmap.createBitmap(bkg.width, bkg.height, Bitmap.Config.ARGB_8888).also {
            // Shifting by the background view's left and top puts its corner at (0, 0). The
            // parent's drawing is therefore cut to the canvas square, and pixel coordinates read
            // from this bitmap are relative to the canvas.
            Canvas(it).apply { translate(-bkg.left.toFloat(), -bkg.top.toFloat()) }.let { c -> (bkg.parent as View).draw(c) }
        }
    }

    /** Does this on the editor and checks that the drawn canvas changed. */
    private fun changesPicture(editor: SquareOutputActivityKt, action: () -> Unit) {
        // Both renders come from picture, so the comparison covers only the canvas square and
        // ignores changes in the bars around it.
        val before = picture(editor)
        action()
        // Bitmap.sameAs compares size, config and every pixel, so any drawn difference passes;
        // assertions made inside action run before this check.
        assertFalse(before.sameAs(picture(editor)))
    }

    /** A tool whose footer button opens the option seek bar: sliding it changes the canvas. */
    private fun slidingToolChangesPicture(label: Int, value: Int) {
        // Each call opens its own editor, so the tool starts from the picked photo alone.
        val editor = openEditor()
        changesPicture(editor) {
            tap(editor, label)
            seekTo(editor, value)
        }
    }

    /** Opens the editor as the single picker does (PickImageFor 102) with a 300x200 photo: red left half, blue right. */
    private lateinit var editorController: org.robolectric.android.controller.ActivityController<SquareOutputActivityKt>

    /**
     * Each call builds a new activity and replaces editorController, which is what
     * freeClipCutsThePhotoAlongItsLine drives through pause and resume.
     */
    private fun openEditor(): SquareOutputActivityKt {
        val photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        // The clipRect set after the first fill limits the blue fill to x 150 to 299, so the left
        // half stays red.
        Canvas(photo).apply { drawColor(Color.RED); clipRect(150, 0, 300, 200); drawColor(Color.BLUE) }
        val file = File(app.filesDir, "photo.png")
        // PNG is lossless, so the halves decode as exactly Color.RED and Color.BLUE, which the
        // exact assertEquals checks rely on.
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app.getString(com.fenleza.square.R.string.action_square_output))
            .putExtra(Intent.EXTRA_STREAM, ImageInfoQueried(Uri.fromFile(file), 0)).setType("image/*")
        // Resolving through the package manager proves the manifest's filter sends this action and
        // type to the editor.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(SquareOutputActivityKt::class.java.name, target)
        // Granted before the activity is built, so the permission is already held when the editor
        // starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // setup carries the activity through create, start, resume and visible; window focus is
        // delivered separately because it is not part of that sequence.
        editorController = Robolectric.buildActivity(SquareOutputActivityKt::class.java, intent).setup().windowFocusChanged(true)
        val editor = editorController.get()
        idleUntil { editor.hasShownViews }
        // Checked again so an unmet condition becomes a test failure whatever idleUntil does when
        // it stops waiting.
        assertTrue(editor.hasShownViews)
        return editor
    }

    private fun shot(editor: SquareOutputActivityKt, name: String): Bitmap {
        val root = editor.window.decorView
        // Covers only the activity window: dialogs draw in their own windows and are absent from
        // this image.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The relative path resolves against the test's working directory; the image is kept for
        // looking at and is also returned for pixel checks.
        File("target/$name.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return shot
    }

    @Test
    fun pickedPhotoDrawsOnTheSquareCanvas() {
        val editor = openEditor()
        val canvas = editor.mMainFragment.mBkgView
        assertEquals(canvas.width, canvas.height)
        // shot is in window coordinates, so canvas points are offset by the canvas's window
        // position.
        val at = IntArray(2).also { canvas.getLocationInWindow(it) }
        val shot = shot(editor, "square_output")
        val side = canvas.width
        // The photo fits the square's width, its halves left and right, white background above it.
        assertEquals(Color.RED, shot.getPixel(at[0] + side / 4, at[1] + side / 2))
        assertEquals(Color.BLUE, shot.getPixel(at[0] + side * 3 / 4, at[1] + side / 2))
        assertEquals(Color.WHITE, shot.getPixel(at[0] + side / 2, at[1] + 5))
    }

    @Test
    fun rotateTurnsThePicture() {
        val editor = openEditor()
        changesPicture(editor) {
            // Rotation changes the drawing without a bar, so only a change is checked.
            tap(editor, R.string.rotate_p90)
        }
    }

    @Test
    fun vignetteDarkensThePictureEdges() = slidingToolChangesPicture(R.string.vignette, 255)

    @Test
    fun zoomShrinksThePicture() = setPro().let { slidingToolChangesPicture(R.string.zoom, 50) }

    @Test
    fun flipMirrorsThePicture() {
        setPro()
        val editor = openEditor()
        // picture is in canvas coordinates, so the canvas width alone places the sample points.
        val side = editor.mMainFragment.mBkgView.width
        tap(editor, R.string.flip)
        // Red is now on the right.
        assertEquals(Color.RED, picture(editor).getPixel(side * 3 / 4, side / 2))
    }

    @Test
    fun cornerRoundsThePicture() = setPro().let { slidingToolChangesPicture(R.string.corner, 30) }

    @Test
    fun backgroundColourFillsAroundThePhoto() {
        val editor = openEditor()
        changesPicture(editor) {
            tap(editor, R.string.background)
            // Taps the fourth swatch of the styles bar.
            tapCentre(editor.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.styles_bar).getChildAt(3))
            // Written inside the action, so it records the state after the change.
            shot(editor, "square_background")
        }
    }

    @Test
    fun blurFillsAroundThePhotoWithItsBlurredCopy() {
        setPro()
        val editor = openEditor()
        tap(editor, R.string.background)
        // Blur is a button on the background tool's bar, so it is found only after Background has
        // opened that bar.
        tap(editor, R.string.blur)
        seekTo(editor, 50)
        shot(editor, "square_blur")
        // Above the photo the canvas shows the blurred photo: red and blue meet there.
        val top = picture(editor).getPixel(editor.mMainFragment.mBkgView.width / 2, 5)
        // A pixel with both red and blue above zero can only come from the two halves mixing,
        // which the sharp photo never shows.
        assertTrue(Color.red(top) > 0 && Color.blue(top) > 0)
    }

    @Test
    fun saveWritesASquareJpeg() {
        val editor = openEditor()
        // Sets the output format only through the done page's defaults, so this checks the JPEG
        // path.
        val saved = save(editor, donePage(editor))
        val jpeg = android.graphics.BitmapFactory.decodeByteArray(saved, 0, saved.size)
        // 16 MB of pixels: a 320 px canvas is scaled by 6.5 (the root of 4194304 / 320², rounded up to a tenth).
        assertEquals(2080, jpeg.width)
        assertEquals(2080, jpeg.height)
        // 520 and 1040 are a quarter across and half way down the 2080 px image, inside the red
        // half; ranges are used instead of exact values because JPEG is lossy.
        assertTrue(Color.red(jpeg.getPixel(520, 1040)) > 200 && Color.blue(jpeg.getPixel(520, 1040)) < 50)
    }

    @Test
    fun shadowDropsAShadowUnderThePhoto() {
        setPro()
        val editor = openEditor()
        val image = editor.mMainFragment.mImageView.image
        // A lambda, so each call renders the canvas again. It samples a quarter across, one row
        // below the photo's clip bottom.
        val below = { picture(editor).getPixel(editor.mMainFragment.mBkgView.width / 4, image.clipRect.bottom.toInt() + 1) }
        // White before the tool runs, so the later drop in red is caused by the shadow.
        assertEquals(Color.WHITE, below())
        tap(editor, R.string.shadow)
        shot(editor, "square_shadow")
        assertTrue(Color.red(below()) < 250)
    }

    /** Taps Add on the footer, then the add page's category at this position. */
    private fun addItem(editor: SquareOutputActivityKt, position: Int) {
        tap(editor, R.string.add)
        // Grid positions pick the add page's categories: 0 text, 1 sticker, 2 and 3 the picker
        // pages, 4 group, as the tests below use them.
        tapCentre(editor.findViewById<android.widget.GridView>(R.id.grid).getChildAt(position))
        // A grid takes the tap once the pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    }

    /** Adds a text "Hi" through the add page's Text and its page's apply button. */
    private fun addText(editor: SquareOutputActivityKt) {
        addItem(editor, 0)
        // The page is looked up again for each step, because it is the fragment tagged SubFragment
        // at that moment.
        page(editor).findViewById<android.widget.EditText>(R.id.edit_text_area).setText("Hi")
        tapCentre(page(editor).findViewById(R.id.btn_apply))
    }

    @Test
    fun typedTextIsAddedToTheCanvas() {
        val editor = openEditor()
        changesPicture(editor) {
            addText(editor)
            // One item proves the text was added as an item and not drawn into the photo.
            assertEquals(1, editor.mMainFragment.mSbItemsContainerView.sbItems.items.size)
        }
    }

    @Test
    fun pickedStickerIsAddedToTheCanvas() {
        setPro()
        val editor = openEditor()
        changesPicture(editor) {
            addItem(editor, 1)
            // The sticker category starts a picker activity for a result; the action check shows
            // it is the sticker picker.
            val picker = shadowOf(editor).nextStartedActivityForResult
            assertEquals("com.fenleza.square.ui.sticker_selection", picker.intent.action)
            // The result names category 0, index 0 and is delivered back to the editor as the
            // picker would send it.
            shadowOf(editor).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                Intent().putExtra("Category", 0).putExtra("Index", 0))
            // Runs work the result handling posted, so the item exists before it is counted.
            idle()
            assertEquals(1, editor.mMainFragment.mSbItemsContainerView.sbItems.items.size)
        }
    }

    @Test
    fun geometricShapeAndDecorationAreAddedFromTheirPickerPages() {
        setPro()
        for (position in intArrayOf(2, 3)) {
            // A new editor for each position, so single() sees only the item added in this pass.
            val editor = openEditor()
            changesPicture(editor) {
                addItem(editor, position)
                tapCentre(page(editor).findViewById<android.widget.GridView>(R.id.grid).getChildAt(1))
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
                shot(editor, "square_add_$position")
            }
            val item = editor.mMainFragment.mSbItemsContainerView.sbItems.items.single()
            // Together with the next line: position 2 must give a DashSpec, and position 3, being
            // no DashSpec, must give a BaseShape.
            assertEquals(position == 2, item is app.sticker.DashSpec)
            assertTrue(item is app.sticker.BaseShape || item is app.sticker.DashSpec)
        }
    }

    @Test
    fun groupJoinsTheItemsInTheRegion() {
        setPro()
        val editor = openEditor()
        for (position in intArrayOf(2, 3)) {
            // Both items go into the same editor; back closes each item's bar so Add is on the
            // footer again for the next pass.
            addItem(editor, position)
            tapCentre(page(editor).findViewById<android.widget.GridView>(R.id.grid).getChildAt(1))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            tap(editor, R.string.back)
        }
        val items = editor.mMainFragment.mSbItemsContainerView.sbItems.items
        // Copied, because items is the live list that grouping empties and refills.
        val added = items.toList()
        addItem(editor, 4)
        shot(editor, "square_group")
        tap(editor, R.string.ok)
        // The group holds the two items in the order they were added, and nothing else remains on
        // the canvas.
        assertEquals(added, (items.single() as app.sticker.GroupItem).mItemList.toList())
        assertTrue(hasTool(editor, R.string.ungroup))
    }

    @Test
    fun aPressOffEveryItemClosesTheItemsBarAndAPressOnAnItemOpensIt() {
        setPro()
        val editor = openEditor()
        addItem(editor, 2)
        tapCentre(page(editor).findViewById<android.widget.GridView>(R.id.grid).getChildAt(1))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        // Adding an item selects it and its bar replaces the footer that has Add.
        assertFalse(hasTool(editor, R.string.add))
        val canvas = editor.mMainFragment.mSbItemsContainerView
        val at = IntArray(2).also { canvas.getLocationInWindow(it) }
        // 5 px inside the container's top-left corner, away from the item, which is found at the
        // centre below.
        controller.tap(editor.window.decorView, at[0] + 5f, at[1] + 5f)
        assertTrue(hasTool(editor, R.string.add))
        assertEquals(null, canvas.sbItems.selectedItem)
        controller.tap(editor.window.decorView, at[0] + canvas.width / 2f, at[1] + canvas.height / 2f)
        assertFalse(hasTool(editor, R.string.add))
        // The centre press selects the dash item again and hides Add once more.
        assertTrue(canvas.sbItems.selectedItem is app.sticker.DashSpec)
    }

    /**
     * The !! and requireView fail the test when no page is open or it has no view yet.
     */
    private fun page(editor: SquareOutputActivityKt) = editor.supportFragmentManager.findFragmentByTag("SubFragment")!!.requireView()

    /** Taps a view of the open page. */
    private fun tapOnPage(editor: SquareOutputActivityKt, id: Int) {
        tapCentre(page(editor).findViewById<View>(id))
    }

    @Test
    fun rectClipCropsThePhotoToTheSquare() {
        val editor = openEditor()
        tap(editor, R.string.clip)
        // With the fixed crop and apply, the photo is cropped square, so it fills the canvas with
        // no white band.
        tapOnPage(editor, R.id.btn_fixed)
        tapOnPage(editor, R.id.btn_apply)
        // The square crop of the photo fills the canvas: red and blue up to its top.
        val side = editor.mMainFragment.mBkgView.width
        // Row 2 lies inside the band that was white before the crop.
        assertEquals(Color.RED, picture(editor).getPixel(side / 4, 2))
        assertEquals(Color.BLUE, picture(editor).getPixel(side * 3 / 4, 2))
    }

    @Test
    fun shapeClipCutsThePhotoToAShape() {
        val editor = openEditor()
        tap(editor, R.string.clip)
        tapOnPage(editor, R.id.btn_picker)
        tapOnPage(editor, R.id.btn_apply)
        // clipType 1 after the picker button is the shape clip; the free clip below gives 2.
        assertEquals(1, editor.mMainFragment.mImageView.image.clipType)
        shot(editor, "square_shape_clip")
        // A circle: the photo's corner is cut away.
        val image = editor.mMainFragment.mImageView.image
        // Two pixels inside the photo's clip box at its top-left: a circle leaves that corner
        // white.
        assertEquals(Color.WHITE, picture(editor).getPixel(image.clipRect.left.toInt() + 2, image.clipRect.top.toInt() + 2))
    }

    @Test
    fun freeClipCutsThePhotoAlongItsLine() {
        val editor = openEditor()
        changesPicture(editor) {
            tap(editor, R.string.clip)
            tapOnPage(editor, R.id.btn_picker)
            // A second tap on the picker button moves from the shape clip to the free clip, as
            // clipType 2 below shows.
            tapOnPage(editor, R.id.btn_picker)
            // Leaving the app and coming back keeps the photo on the page.
            editorController.pause().stop().restart().start().resume()
            val clipView = page(editor).allViews.filterIsInstance<app.crop3.ClipEditorView>().single()
            val drawn = Bitmap.createBitmap(clipView.width, clipView.height, Bitmap.Config.ARGB_8888).also { clipView.draw(Canvas(it)) }
            // 0 is fully transparent, so any other value at the centre means the photo is still
            // drawn after the return.
            assertNotEquals(0, drawn.getPixel(clipView.width / 2, clipView.height / 2))
            tapOnPage(editor, R.id.btn_apply)
            shot(editor, "square_free_clip")
            assertEquals(2, editor.mMainFragment.mImageView.image.clipType)
        }
    }

    @Test
    fun filterPageRecoloursThePhoto() {
        val editor = openEditor()
        changesPicture(editor) {
            tap(editor, R.string.filters)
            tapCentre(page(editor).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filter_list).getChildAt(2))
            // Read after the tap, from the same child, so index is the tag of the filter applied.
            val index = page(editor).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filter_list).getChildAt(2).tag
            tapOnPage(editor, R.id.main_title_bar_btn_apply)
            // The filter's tag is stored as the image's saturation.
            assertEquals(index, editor.mMainFragment.mImageView.image.baseInfo.saturation)
        }
    }

    private fun hasTool(editor: SquareOutputActivityKt, label: Int) =
        find(editor.window.decorView, ImgLabelBtnKt::class.java) { it.label.text == app.getString(label) } != null

    /** Robolectric keeps static fields from test to test: the trial counter and save folder start afresh, as on a new install. */
    @org.junit.Before
    @org.junit.After
    fun freshProcess() {
        // The field is private, so it is made accessible and set to null on the class, as it is
        // static.
        SaveDirs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Runs both before and after each test, so an earlier failure cannot leave either
        // singleton behind.
        manager.TryOutManager.sInstance = null
    }

    @Test
    fun selectedStickersDeleteAsksAndRemovesIt() {
        val editor = openEditor()
        addItem(editor, 1)
        val picker = shadowOf(editor).nextStartedActivityForResult
        // Adds a sticker as pickedStickerIsAddedToTheCanvas does, but without pro.
        shadowOf(editor).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().putExtra("Category", 0).putExtra("Index", 0))
        idle()
        val items = editor.mMainFragment.mSbItemsContainerView.sbItems.items
        assertEquals(1, items.size)
        tap(editor, R.string.delete)
        val dialog = (editor.supportFragmentManager.findFragmentByTag("DialogTag") as androidx.fragment.app.DialogFragment).dialog!!
        // button1 is the dialog's positive button, the one that confirms the delete.
        tapCentre(dialog.findViewById(android.R.id.button1))
        // items is the live list, so the removal shows in the value taken before the delete.
        assertEquals(0, items.size)
    }

    @Test
    fun selectedTextsEditOpensItsTextAndTheChangeShows() {
        val editor = openEditor()
        addText(editor)
        changesPicture(editor) {
            tap(editor, R.string.edit)
            val text = page(editor).findViewById<android.widget.EditText>(R.id.edit_text_area)
            // The edit page opens with the selected text's current content.
            assertEquals("Hi", text.text.toString())
            text.setText("Hello")
            tapCentre(page(editor).findViewById(R.id.btn_apply))
        }
        // The text item itself changed, not only its drawing.
        assertEquals("Hello", editor.mMainFragment.mSbItemsContainerView.sbItems.selectedText!!.body.content)
    }

    @Test
    fun backgroundBarsColourPickerFillsTheBackground() {
        val editor = openEditor()
        tap(editor, R.string.background)
        pickColour(editor, "square_colour_picker")
        val side = editor.mMainFragment.mBkgView.width
        // Row 5 is in the white band above the photo, where the background shows.
        val colour = picture(editor).getPixel(side / 2, 5)
        // Opaque and not white rules out the old background and any blending.
        assertTrue(colour != Color.WHITE && Color.alpha(colour) == 255)
        // The drawn pixel equals the colour held by the background's solid shape.
        assertEquals((editor.mMainFragment.mBkgView.getColorBkg().mColor as ui.gradient.SolidColorShape).color, colour)
    }

    @Test
    fun textsColourFromThePickerColoursTheTextNotTheBackground() {
        val editor = openEditor()
        addText(editor)
        // The background colour is read before the picker, to show afterwards that it did not
        // change.
        val background = (editor.mMainFragment.mBkgView.getColorBkg().mColor as ui.gradient.SolidColorShape).color
        tap(editor, R.string.color)
        val colour = pickColour(editor)
        // The colour goes to the selected text's body.
        assertEquals(colour, editor.mMainFragment.mSbItemsContainerView.sbItems.selectedText!!.body.color)
        assertEquals(background, (editor.mMainFragment.mBkgView.getColorBkg().mColor as ui.gradient.SolidColorShape).color)
    }

    @Test
    fun textsColourPanelsBorderTabColoursItsBorder() {
        val editor = openEditor()
        addText(editor)
        val text = editor.mMainFragment.mSbItemsContainerView.sbItems.selectedText!!
        val border = text.border.color
        tap(editor, R.string.color)
        // The parent check skips a footer button with the same label, so this is the tab on the
        // colour panel.
        val tab = find(editor.window.decorView, android.widget.TextView::class.java) { it.text == app.getString(R.string.border) && it.parent !is ImgLabelBtnKt }!!
        tapCentre(tab.parent as View)
        // The fourth shown style toggle on the border tab.
        tapCentre(editor.window.decorView.allViews.filter { it is app.crop2.StyleToggleView && it.isShown }.elementAt(3))
        shot(editor, "square_text_border_tab")
        // The border colour is read from the same text object before and after.
        assertNotEquals(border, text.border.color)
    }

    /**
     * Opens the shown bar's colour picker page, touches its colour map near the right edge half way
     * down (a strong colour of the hue shown) and confirms; returns the colour picked.
     */
    private fun pickColour(editor: SquareOutputActivityKt, png: String? = null): Int {
        tapCentre(editor.findViewById(R.id.btn_color_picker))
        // The cast fails the test when the page opened is not the colour picker.
        val picker = editor.supportFragmentManager.findFragmentByTag("SubFragment") as ColourPicker
        png?.let { shot(editor, it) }
        val map = picker.requireView().findViewById<View>(R.id.sv_map)
        val at = IntArray(2).also { map.getLocationInWindow(it) }
        // 3 px in from the map's right edge, half way down.
        controller.tap(editor.window.decorView, at[0] + map.width - 3f, at[1] + map.height / 2f)
        // Read before confirming, so the returned colour is the one the map touch set.
        val colour = picker.hsvColorPicker!!.currentColor
        // The confirm view is found by the class of its click listener, which any view may carry,
        // rather than by an id.
        tapCentre(find(picker.requireView(), View::class.java) { shadowOf(it).onClickListener is ColourApply }!!)
        return colour
    }

    /** Taps the done page's Save, with memory enough to save at full size, and returns the bytes the editor writes. */
    private fun save(editor: SquareOutputActivityKt, page: View): ByteArray {
        // 200 MB of free memory, which save's own comment says is enough to save at full size.
        shadowOf(editor.getSystemService(android.app.ActivityManager::class.java)).setMemoryInfo(
            android.app.ActivityManager.MemoryInfo().apply { availMem = 200L * 1048576 })
        val saved = java.io.ByteArrayOutputStream()
        // Writes the editor makes to this uri land in saved, so the test can read the bytes.
        shadowOf(editor.contentResolver).registerOutputStreamSupplier(Uri.parse("content://media/external/images/media/1")) { saved }
        tapCentre(page.findViewById(R.id.btn_save))
        // Waits for both the bytes and the editor's bitmap to be cleared, so the save has finished
        // before the bytes are read.
        idleUntil { saved.size() > 0 && editor.bitmap == null }
        return saved.toByteArray()
    }

    /** Opens the done page by the title bar's Done. */
    private fun donePage(editor: SquareOutputActivityKt): View {
        // The done page is part of the activity layout, so it is found with findViewById after the
        // tap.
        tapCentre(editor.findViewById<View>(R.id.img_done))
        return editor.findViewById(R.id.done_options_view)
    }

    @Test
    fun donePageShowsSizeFormatAndFolderAndSavesAPng() {
        val editor = openEditor()
        val page = donePage(editor)
        // All three rows are shown before any change.
        for (row in intArrayOf(R.id.btn_img_size, R.id.btn_compress_format, R.id.btn_save_dir)) assertTrue(page.findViewById<View>(row).isShown)
        shot(editor, "square_done")
        tapCentre(page.findViewById(R.id.btn_compress_format))
        val list = (editor.supportFragmentManager.findFragmentByTag("DialogTag") as androidx.fragment.app.DialogFragment).dialog!!
            .window!!.decorView.touchables.firstNotNullOf { it.parent as? android.widget.ListView }
        tapCentre(list.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a list takes a tap once its pressed state has shown
        // The row's label shows the chosen format.
        assertEquals(".png", page.findViewById<View>(R.id.btn_compress_format).findViewById<android.widget.TextView>(R.id.label).text)
        // A PNG file starts with byte 0x89, which is -119 as a signed Kotlin Byte, then the
        // letters P, N and G.
        assertEquals(listOf<Byte>(-119, 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), save(editor, page).take(4))
    }

    @Test
    fun folderRowOpensTheFolderPicker() {
        val editor = openEditor()
        tapCentre(donePage(editor).findViewById(R.id.btn_save_dir))
        // The folder row starts the system's document-tree picker for a result.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(editor).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun theTrialOffersTheProToolsUntilItEnds() {
        // Without pro the zoom tool is still offered while the trial runs.
        assertTrue(hasTool(openEditor(), R.string.zoom))
        // Nine saves were made earlier in the trial; the tenth ends it.
        app.getSharedPreferences("SquarePhotoTryOutPrefs", 0).edit().putInt("TryTimes", 9).commit()
        val editor = openEditor()
        assertTrue(hasTool(editor, R.string.zoom))
        // Writes to the media uri are given a stream that is discarded, since only the trial's end
        // is checked.
        shadowOf(editor.contentResolver).registerOutputStreamSupplier(Uri.parse("content://media/external/images/media/1")) { java.io.ByteArrayOutputStream() }
        tapCentre(donePage(editor).findViewById(R.id.btn_save))
        idleUntil { editor.supportFragmentManager.findFragmentByTag("DialogTag") is TrialEnd }
        assertTrue(editor.supportFragmentManager.findFragmentByTag("DialogTag") is TrialEnd)
        // Pro tools leave the footer once the trial has ended, while free tools like rotate stay.
        assertFalse(hasTool(editor, R.string.zoom))
        assertTrue(hasTool(editor, R.string.rotate_p90))
    }

    /** Share saves the picture and lists the installed share targets; the one tapped gets it. Closing the page ends the save. */
    @Test
    fun sharesTheSavedPictureWithTheTappedTarget() {
        // Stands for an installed app that accepts shared images; the component returned is the
        // one the send must name.
        val album = installShareTarget("com.example.album", "Album")
        // Nine saves were made earlier in the trial; this share is the tenth.
        app.getSharedPreferences("SquarePhotoTryOutPrefs", 0).edit().putInt("TryTimes", 9).commit()
        val editor = openEditor()
        val saved = java.io.ByteArrayOutputStream()
        shadowOf(editor.contentResolver).registerOutputStreamSupplier(Uri.parse("content://media/external/images/media/1")) { saved }
        tapCentre(donePage(editor).findViewById(R.id.btn_share))
        // The share page opens once the save behind it has been written.
        idleUntil { editor.supportFragmentManager.findFragmentByTag("SubFragment") is app.ui.listeners.ShareFragment }
        idle()
        val grid = page(editor).findViewById<android.widget.GridView>(R.id.share_item_grid)
        assertEquals("Album", grid.getChildAt(0).findViewById<android.widget.TextView>(R.id.label).text)
        shot(editor, "square_share")
        tapCentre(grid.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a grid takes a tap once its pressed state has shown
        val sent = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(album, sent.component)
        // The image is sent as the uri the save wrote to.
        assertEquals(Uri.parse("content://media/external/images/media/1"), sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(saved.size() > 0)
        // The share page's back ends the save as Save does: that tenth save ends the trial and its pro tools.
        tapCentre(page(editor).findViewById(R.id.btn_back))
        // Closing the share page counts as the tenth save, the same as Save.
        assertTrue(editor.supportFragmentManager.findFragmentByTag("DialogTag") is TrialEnd)
        assertFalse(hasTool(editor, R.string.zoom))
    }

    @Test
    fun titleBarsCloseAsksAndYesLeavesTheEditor() {
        val editor = openEditor()
        tapCentre(editor.findViewById(R.id.btn_back))
        // The cast fails the test when the close tap shows any other dialog.
        val ask = (editor.supportFragmentManager.findFragmentByTag("DialogTag") as app.dialog.CancelConfirmDialog).dialog!!
        tapCentre(ask.findViewById(android.R.id.button1))
        // Yes ends the activity, so it is finishing.
        assertTrue(editor.isFinishing)
    }

    /** A tool's bar titles the title bar; the title bar's button there, or the back key, closes the tool's bar. */
    @Test
    fun titleBarsButtonClosesTheToolsBar() {
        val editor = openEditor()
        // Each pass runs the same checks with one way of closing: the title bar's apply button,
        // then the back key.
        for (close in listOf({ tapCentre(editor.findViewById<View>(R.id.title_bar).findViewById(R.id.btn_apply)) }, { editor.onBackPressed() })) {
            tap(editor, R.string.vignette)
            assertTrue(find(editor.window.decorView, SeekBar1DirIntKt::class.java) != null)
            close()
            idle()
            // No seek bar shown means the vignette bar has closed.
            assertEquals(null, find(editor.window.decorView, SeekBar1DirIntKt::class.java))
            assertTrue(editor.findViewById<View>(R.id.btn_back).isShown)
            // Closing a tool's bar asks nothing, unlike the title bar's close button in the test
            // above.
            assertEquals(null, editor.supportFragmentManager.findFragmentByTag("DialogTag"))
        }
    }
}

// The test's own `app` property hides the package of that name inside the class.
private typealias SaveDirs = app.imagecache.SaveDirManager
/**
 * Used to cast the page that the colour button opens.
 */
private typealias ColourPicker = app.colorpicker.ColorPickerFragment
/**
 * pickColour finds the picker's confirm view by this listener class.
 */
private typealias ColourApply = app.colorpicker.HsvPickerClickListener
private typealias TrialEnd = app.dialog.TrialLimitDialog
