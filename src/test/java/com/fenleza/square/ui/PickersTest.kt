/*
 * Tests the photo pickers from the home screen tiles through to the editors, backed by
 * TestMediaStore. That provider serves three real PNG files in two folders and is registered under
 * the media authority before each test. goFromHomeTile hosts a tile on the home activity and
 * returns the intent its Go button starts. That intent builds the picker activity, and
 * pickFromFolder then opens a folder and taps photos in it. The single picker sends one photo on.
 * The collage picker gathers photos in a bar, hands them to the collage editor, takes them back
 * when the editor is cancelled, and clears them only after Yes.
 */
package com.fenleza.square.ui

import android.Manifest
import app.square.SquarePrefs
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.billing3.ImagePickerActivity
import app.dialog.CancelConfirmDialog
import app.style.CollageCategory
import app.style.CollageFragment
import app.style.ImageCategory
import app.ui.listeners.RemoveAllDialogFragment
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.square.R
import controller.drawView
import controller.idleUntil
import controller.tapCentre
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device's media store as the tests fill it: real image files in folders (buckets, keyed by folder name). */
class TestMediaStore : ContentProvider() {
    /**
     * Row ids are list index plus one in both query and openFile, so the first file added is id 1.
     */
    val images = ArrayList<File>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        images.forEachIndexed { i, file ->
            val bucketId = file.parentFile!!.name.hashCode().toString()
            // Only a null selection or an exact bucket_id=<id> is matched. Any other selection
            // gives an empty cursor.
            if (selection == null || selection == "bucket_id=$bucketId") {
                // Columns other than the four named ones read 0. The projection must be non-null
                // whenever a row is added.
                cursor.addRow(projection!!.map {
                    when (it) {
                        "_id" -> i + 1
                        "_data" -> file.path
                        "bucket_id" -> bucketId
                        "bucket_display_name" -> file.parentFile!!.name
                        else -> 0
                    }
                })
            }
        }
        return cursor
    }

    /**
     * Files are always opened read-only, whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(images[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Every uri reports image/png.
     */
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PickersTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Folder "Camera" holds photos 1 and 2 (red, green), folder "Trips" photo 3 (blue). */
    @Before
    fun fillTheMediaStore() {
        // Created under the media authority, which MediaStore uris use, so the app's image queries
        // and opens reach this instance.
        val store = Robolectric.buildContentProvider(TestMediaStore::class.java).create("media").get()
        listOf("Camera/a.png" to Color.RED, "Camera/b.png" to Color.GREEN, "Trips/c.png" to Color.BLUE).forEach { (name, color) ->
            val file = File(app.filesDir, name).apply { parentFile!!.mkdirs() }
            // Every bitmap is 40 by 30 and filled with one colour, so only the colour tells the
            // photos apart.
            val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            store.images.add(file)
        }
        // With the permission granted, the picker reads the store without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * The store uri for the given row id, matching the _id that query reports.
     */
    private fun photo(id: Int) = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")

    /** The home (its licence check refuses) with a tile hosted as its licensed branch hosts it; Go is tapped. */
    private fun goFromHomeTile(tile: app.ui.listeners.DiagramFragment): Intent {
        // The home activity is built, started and resumed in full before the tile is added to it.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.addFragment(R.id.image_category_container, tile, "tile")
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the tile's Go is expected to start one activity, whose intent is returned.
        tapCentre(tile.requireView().findViewById(R.id.btn_go))
        return shadowOf(home).nextStartedActivity
    }

    /** Opens the picker's folder [folder] (list position) and taps the grid's photos at [positions]. */
    private fun pickFromFolder(picker: FragmentActivity, folder: Int, vararg positions: Int) {
        val folders = picker.findViewById<AdapterView<*>>(R.id.folder_list_view)
        // Waits until both buckets are listed. Callers rely on Camera at position 0 and Trips at
        // 1.
        idleUntil { folders.childCount == 2 }
        tapCentre(folders.getChildAt(folder))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a list takes a tap once its pressed state has shown
        // The grid is looked up again on every pass because it exists only once the folder opens.
        idleUntil { picker.findViewById<AdapterView<*>>(R.id.image_grid_view)?.childCount ?: 0 > 0 }
        val grid = picker.findViewById<AdapterView<*>>(R.id.image_grid_view)
        // Each tap is followed by a second of idle so that the next tap is taken.
        positions.forEach { tapCentre(grid.getChildAt(it)); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    @Test
    fun imageTileGoPicksOnePhotoForTheSquareEditor() {
        val intent = goFromHomeTile(ImageCategory())
        assertEquals("com.fenleza.square.ui.single_image_picker", intent.action)

        // windowFocusChanged(true) gives the picker's window focus, as a shown window would have.
        val controller = Robolectric.buildActivity(SingleImagePickerActivityKt::class.java, intent).setup().windowFocusChanged(true)
        val picker = controller.get()
        pickFromFolder(picker, 1, 0) // Trips, its only photo

        val sent = shadowOf(picker).nextStartedActivity
        assertEquals(app.getString(R.string.action_square_output), sent.action)
        // The photo travels as an ImageInfoQueried extra whose uri must be store id 3.
        assertEquals(photo(3), sent.getParcelableExtra(Intent.EXTRA_STREAM, ImageInfoQueried::class.java)!!.uri)
        controller.destroy()
    }

    @Test
    fun collageTilePicksPhotosFromTwoFoldersIntoTheCollageEditorAndBack() {
        val intent = goFromHomeTile(CollageCategory())
        // The collage tile starts ImagePickerActivity by its component, not by an action.
        assertEquals(ImagePickerActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().windowFocusChanged(true)
        val picker = controller.get()
        pickFromFolder(picker, 0, 0, 1) // Camera: 1 and 2 (newest first as the store lists them)
        // The grid's back arrow returns to the folder list.
        tapCentre(picker.supportFragmentManager.findFragmentByTag("TagImageGrid")!!.requireView().findViewById(R.id.btn_back))
        // Back removes the grid fragment but leaves the picker running.
        idleUntil { picker.supportFragmentManager.findFragmentByTag("TagImageGrid") == null }
        assertFalse(picker.isFinishing)
        pickFromFolder(picker, 1, 0) // Trips: 3
        val bar = picker.findViewById<LinearLayout>(R.id.selected_images_container)
        val prompt = picker.findViewById<TextView>(R.id.imgs_number_prompt)
        // The bar holds one view per picked photo, and the prompt ends with the count in
        // parentheses.
        idleUntil { bar.childCount == 3 && prompt.text.endsWith("(3)") }

        // The bar scrolls to its tail as it grows; a tap while it scrolls only stops it. Frames drawn after the scroll's time end it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawView(picker.window.decorView, "picker-bar.png")
        tapCentre(bar.getChildAt(1)) // removes photo 2
        idleUntil { bar.childCount == 2 }
        tapCentre(picker.findViewById(R.id.btn_edit))
        val edit = shadowOf(picker).nextStartedActivity
        assertEquals(SquareCollageActivityKt::class.java.name, edit.component!!.className)
        // The photos still picked, 1 and 3 in the order picked, go to the editor as a parcelable
        // list extra.
        val sent = edit.getParcelableArrayListExtra(Intent.EXTRA_STREAM, ImageInfoQueried::class.java)!!
        assertEquals(listOf(photo(1), photo(3)), sent.map { it.uri })

        // The editor opens with the two photos; cancelling it hands them back to the bar.
        // A first start, as on a fresh install: Robolectric keeps the app-wide prefs holder of an earlier test.
        SquarePrefs.instance = null
        val editorController = Robolectric.buildActivity(SquareCollageActivityKt::class.java, edit).setup().windowFocusChanged(true)
        val editor = editorController.get()
        val collage = editor.supportFragmentManager.fragments.filterIsInstance<CollageFragment>().single()
        // hasLoadedGrids turns true once the grids are loaded. The container then holds one item
        // per photo.
        idleUntil { collage.hasLoadedGrids }
        assertEquals(2, collage.clgController.gridsView.gridsContainer.itemCount)
        // The first start shows the trial prompt; OK closes it.
        shadowOf(Looper.getMainLooper()).idle()
        val prompt0 = (editor.supportFragmentManager.findFragmentByTag("DialogTag") as DialogFragment).requireDialog() as AlertDialog
        tapCentre(prompt0.getButton(AlertDialog.BUTTON_NEGATIVE)) // its one button, Close
        shadowOf(Looper.getMainLooper()).idle()
        // Back closes what the editor has open, then asks whether to cancel.
        idleUntil {
            editor.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            editor.supportFragmentManager.findFragmentByTag("DialogTag") is CancelConfirmDialog
        }
        val cancel = editor.supportFragmentManager.findFragmentByTag("DialogTag") as CancelConfirmDialog
        // Positive confirms the cancel, after which the editor has finished with a result.
        tapCentre((cancel.requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.isFinishing)
        editorController.destroy() // lets go of the shared folder data
        // The editor's result code and intent are delivered to the picker as the answer to its
        // edit request.
        shadowOf(picker).receiveResult(edit, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // The returned photos' thumbnails load on the picker's background thread, which then dismisses its dialog.
        shadowOf(Looper.getMainLooper()).idle()
        // The picker's background looper is idled on its own, because idling the main looper does
        // not run it.
        shadowOf(picker.nonUiHandler!!.looper).idle()
        idleUntil { bar.childCount == 2 && prompt.text.endsWith("(2)") }
        // selectedImages holds the returned photos in their original order.
        assertEquals(listOf(photo(1), photo(3)), picker.selectedImages.map { it.uri })

        // Clear all asks first; only Yes empties the bar.
        tapCentre(picker.findViewById(R.id.btn_clear))
        idleUntil { picker.supportFragmentManager.findFragmentByTag("DialogTag") is RemoveAllDialogFragment }
        // While the question is open, the bar still has both photos.
        assertEquals(2, bar.childCount)
        val ask = (picker.supportFragmentManager.findFragmentByTag("DialogTag") as DialogFragment).requireDialog() as AlertDialog
        tapCentre(ask.getButton(AlertDialog.BUTTON_POSITIVE))
        idleUntil { bar.childCount == 0 && prompt.text.endsWith("(0)") }
        assertTrue(picker.selectedImages.isEmpty())
        controller.destroy()
    }

    @Test
    fun collageBarEditWaitsForAPhotoTakesNineAtMostAndNoKeepsThem() {
        val controller = Robolectric.buildActivity(ImagePickerActivity::class.java, goFromHomeTile(CollageCategory())).setup().windowFocusChanged(true)
        val picker = controller.get()
        // Only the folder is opened here, and no photo is tapped.
        pickFromFolder(picker, 0) // Camera, nothing picked yet
        val bar = picker.findViewById<LinearLayout>(R.id.selected_images_container)
        val prompt = picker.findViewById<TextView>(R.id.imgs_number_prompt)
        idleUntil { prompt.text.endsWith("(0)") }
        // Edit with no photos opens nothing.
        tapCentre(picker.findViewById(R.id.btn_edit))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(picker).nextStartedActivity)

        // Ten taps (a photo may be picked again): the tenth is refused.
        val grid = picker.findViewById<AdapterView<*>>(R.id.image_grid_view)
        // Positions alternate 0, 1, 0, and so on, so each photo is tapped five times. The bar
        // keeps duplicates up to nine.
        repeat(10) { tapCentre(grid.getChildAt(it % 2)); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        idleUntil { bar.childCount == 9 && prompt.text.endsWith("(9)") }
        assertEquals(9, picker.selectedImages.size)

        // Clear all's No keeps them.
        tapCentre(picker.findViewById(R.id.btn_clear))
        idleUntil { picker.supportFragmentManager.findFragmentByTag("DialogTag") is RemoveAllDialogFragment }
        val ask = (picker.supportFragmentManager.findFragmentByTag("DialogTag") as DialogFragment).requireDialog() as AlertDialog
        tapCentre(ask.getButton(AlertDialog.BUTTON_NEGATIVE))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No closes the question and leaves all nine photos in the bar and the list.
        assertFalse(ask.isShowing)
        assertEquals(9, bar.childCount)
        assertEquals(9, picker.selectedImages.size)
        controller.destroy()
    }
}
