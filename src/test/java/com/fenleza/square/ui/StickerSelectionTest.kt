/*
 * Robolectric tests of the sticker screen and of how a sticker reaches the collage. Each test
 * drives the UI only with taps dispatched through the window, and idles the main looper after each
 * tap so that posted clicks and page switches run before anything is read. The first test resolves
 * the editor's intent through the manifest, picks a category and then a sticker, and reads the
 * result the screen finishes with. The second steps back from the sticker page and opens a store
 * page from an app's tile. The third compares the picked sticker's cell on the sticker screen with
 * the pixels the collage canvas draws for it.
 */
package com.fenleza.square.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.widget.GridView
import app.sticker.ImageItem
import com.fenleza.square.R
import controller.drawView
import controller.tapCentre
import java.time.Duration
import org.junit.Assert.assertEquals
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
class StickerSelectionTest {
    /**
     * Category 1 and sticker 3 are picked by tapping the grid children at those positions, so the
     * result extras must repeat the same two positions.
     */
    @Test
    fun startsFromTheAppsIntentShowsCategoriesAndReturnsThePickedSticker() {
        // The intent as the square editor builds it (startStickerSelection), resolved through the manifest.
        val context = RuntimeEnvironment.getApplication()
        // The action string comes from resources, so the test follows whichever activity the
        // manifest binds to it; the three extras are the ones the tile count below depends on.
        val intent = Intent(context.getString(R.string.action_sticker_selection))
            .putExtra("INTENT_EXTRA__HAS_PHOTOFANCIE_INSTALLED", false)
            .putExtra("INTENT_EXTRA__HAS_PINSTAPHOTO_INSTALLED", true)
            .putExtra("INTENT_EXTRA__IS_PRO_VERSION", false)
        // resolveActivity returns null when no manifest entry matches the action, so the !! fails
        // here rather than at the assertion.
        val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(StickerSelectionActivity::class.java.name, info.name)

        // setup() takes the activity through create, start and resume and makes it visible, so the
        // grid is laid out and has children to tap.
        val activity = Robolectric.buildActivity(StickerSelectionActivity::class.java, intent).setup().get()
        val menus = activity.findViewById<GridView>(R.id.sticker_menus_grid)
        assertEquals(5, menus.adapter.count) // four categories and the one app not installed
        // childCount counts only laid-out children, so zero would mean the grid was never
        // measured.
        assertTrue(menus.childCount > 0)

        shadowOf(Looper.getMainLooper()).idle()
        drawView(activity.window.decorView, "sticker-menus.png")
        // Child 1 is the second tile; tapCentre throws if it is hidden or under 32 dp a side.
        tapCentre(menus.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a grid takes a tap once its pressed state has shown
        val stickers = activity.findViewById<GridView>(R.id.sticker_grid)
        drawView(activity.window.decorView, "sticker-items.png")
        // Child 3 is the fourth cell of the category just opened.
        tapCentre(stickers.getChildAt(3))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, result.getIntExtra("INTENT_EXTRA__STICKER_CATEGORY", -1))
        assertEquals(3, result.getIntExtra("INTENT_EXTRA__STICKER_INDEX", -1))
        // The screen finishes itself once it has set the result, so no back press is needed.
        assertTrue(activity.isFinishing)
    }

    /** The stickers page's back returns to the categories; the tile of an app not installed asks, and OK opens its store page. */
    @Test
    fun stickersBackReturnsToTheCategoriesAndAnAppsTileOpensItsStorePage() {
        // No action is set, because buildActivity starts the class directly; only one app extra is
        // given, and tile 4 is expected to be the tile that asks before opening a store page.
        val intent = Intent().putExtra("INTENT_EXTRA__HAS_PINSTAPHOTO_INSTALLED", true)
        val activity = Robolectric.buildActivity(StickerSelectionActivity::class.java, intent).setup().get()
        val menus = activity.findViewById<GridView>(R.id.sticker_menus_grid)
        shadowOf(Looper.getMainLooper()).idle()
        tapCentre(menus.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.findViewById<GridView>(R.id.sticker_grid).isShown)
        // Scoping the lookup to sticker_items_title_bar picks that page's own navigation button
        // rather than the first view in the window with the id title_navigation_button.
        tapCentre(activity.findViewById<android.view.View>(R.id.sticker_items_title_bar).findViewById(R.id.title_navigation_button))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(menus.isShown)
        tapCentre(menus.getChildAt(4))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The dialog fragment is found by its tag; dialog!! fails if the fragment has not created
        // its dialog yet.
        val ask = (activity.supportFragmentManager.findFragmentByTag("DialogTag") as StickerDialogFragment).dialog!!
        // button1 is the platform id of an alert dialog's positive button.
        tapCentre(ask.findViewById(android.R.id.button1))
        // nextStartedActivity takes the next intent the activity started, so this is the store
        // intent only if nothing else was started earlier.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.photofancie.lite", store.dataString)
    }

    /** A sticker picked on the screen for the collage shows on its canvas as the screen showed it: the same shape, in the same colour. */
    @Test
    fun aStickerPickedForTheCollageShowsOnTheCanvasAsOnTheScreen() {
        // Three photos are loaded, then sticker 0 of category 3 is picked; cell is the ImageView
        // that showed it on the sticker screen.
        val fragment = controller.startCollageEditor(3)
        val cell = controller.pickSticker(fragment, 3, 0)
        // single() fails unless the pick added exactly one item.
        val sticker = fragment.sbItemsContainerView.sbItemsContainer.items.single() as ImageItem
        controller.tapCanvas(fragment, 5, 5)
        controller.drawView(fragment.requireActivity().window.decorView, "collage-sticker.png")
        // The sticker's bounds are computed about its own origin, offset by its position into
        // canvas pixels and rounded to whole pixels; for example, bounds (-20, -20, 20, 20) at
        // position (100, 80) become (80, 60, 120, 100).
        val bounds = Rect().also { sticker.computeBounds().apply { offset(sticker.position.x, sticker.position.y) }.round(it) }
        // The whole canvas view is drawn and then cropped to those bounds, so pixel (x, y) of
        // canvas lines up with pixel (x, y) of shown; createBitmap throws if the bounds reach
        // outside the drawing.
        val canvas = controller.drawView(fragment.sbItemsContainerView).let { Bitmap.createBitmap(it, bounds.left, bounds.top, bounds.width(), bounds.height()) }
        val shown = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
        cell.drawable.setBounds(0, 0, bounds.width(), bounds.height())
        cell.drawable.draw(Canvas(shown))
        // The centre pixel of the screen cell's own rendering is taken as the sticker's colour.
        val colour = shown.getPixel(bounds.width() / 2, bounds.height() / 2)
        var same = 0
        var coloured = 0
        for (y in 0 until bounds.height()) for (x in 0 until bounds.width()) {
            // coloured counts the pixels of that colour in shown; same counts the pixels where
            // both images agree on whether a pixel has that colour.
            if (shown.getPixel(x, y) == colour) coloured++
            if ((shown.getPixel(x, y) == colour) == (canvas.getPixel(x, y) == colour)) same++
        }
        // The colour must cover at least one pixel but less than 90 % of the box, so a shape is
        // compared rather than a filled rectangle; for a 100×100 box, coloured must lie between 1
        // and 8999.
        assertTrue(coloured in 1 until bounds.width() * bounds.height() * 9 / 10)
        // More than 97 % of the pixels must agree, which allows a thin edge of pixels that the two
        // scalings round differently; for a 100×100 box, that means over 9700.
        assertTrue(same > bounds.width() * bounds.height() * 97 / 100)
    }
}
