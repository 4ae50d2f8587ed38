/*
 * Drives the collage editor's done page through Robolectric. Two in-process content providers
 * stand in for the device's media store and its document storage, so every save ends as a real
 * file under external storage that the test can decode and measure. mediaStore() has to run before
 * the editor starts, and freshProcess resets the app-wide singletons around each test. The first
 * test tries size and format choices, a folder change, and saves up to the trial limit. The second
 * installs share targets with installShareTarget and checks the intent sent to the one picked.
 */
package com.fenleza.square.ui

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.MediaStore
import android.view.View
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.TrialLimitDialog
import app.imagecache.SaveDirManager
import app.ui.listeners.ActionDonePromptFragment
import app.ui.listeners.ShareFragment
import com.fenleza.square.R
import controller.drawView
import controller.idleUntil
import controller.startCollageEditor
import controller.tapCentre
import java.io.File
import manager.TryOutManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import upgrade.UpgradeFragment

/** The collage editor's done page: its rows' choices, save into Pictures/SquareOutput or a picked folder, the trial's end, and share. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageSaveTest {
    /** The device's media store: each inserted picture is a file under its RELATIVE_PATH in external storage. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Files in insert order. A row's id is its index plus one, so the first picture inserted
         * gets id 1, and openFile maps an id back with id - 1.
         */
        val files = ArrayList<File>()
        override fun onCreate() = true
        /**
         * The path is RELATIVE_PATH/DISPLAY_NAME.ext, with ext taken from the MIME subtype. For
         * example, image/jpeg with path Pictures/SquareOutput and name x gives
         * Pictures/SquareOutput/x.jpeg under external storage. The !! throws when no values are
         * passed.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val ext = values!!.getAsString(MediaStore.Images.Media.MIME_TYPE).substringAfter('/')
            files += File(Environment.getExternalStorageDirectory(),
                values.getAsString(MediaStore.Images.Media.RELATIVE_PATH) + "/" + values.getAsString(MediaStore.Images.Media.DISPLAY_NAME) + "." + ext)
            // Returns the given uri with the new list size appended, which is why the share test
            // can expect id 1 for its single save.
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // Parent folders are created here, when the picture is opened, not at insert.
            val file = files[ContentUris.parseId(uri).toInt() - 1].apply { parentFile!!.mkdirs() }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        }
        /**
         * The test never reads rows back from the store, so queries, types, deletes and updates do
         * nothing.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** The device's storage as the folder picker serves it: documents "primary:<path>" are files under external storage. */
    class StorageProvider : ContentProvider() {
        /**
         * Documents created through call, in order. save() compares this list's size before and
         * after a save and returns its last entry.
         */
        val files = ArrayList<File>()
        /**
         * A document id is taken as volume:path and everything up to the first colon is dropped,
         * so primary:DCIM/Out maps to DCIM/Out under external storage.
         */
        private fun file(id: String) = File(Environment.getExternalStorageDirectory(), id.substringAfter(':'))
        override fun onCreate() = true
        /**
         * Answers metadata lookups with a single row for the document. Only the columns named in
         * the projection are filled, in its order, and unknown columns are null. A projection is
         * required because of the !!. The flags let every document accept new children and writes.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            val file = file(DocumentsContract.getDocumentId(uri))
            val row = mapOf(Document.COLUMN_DISPLAY_NAME to file.name,
                Document.COLUMN_MIME_TYPE to if (file.isDirectory) Document.MIME_TYPE_DIR else "image/*",
                Document.COLUMN_FLAGS to (Document.FLAG_DIR_SUPPORTS_CREATE or Document.FLAG_SUPPORTS_WRITE))
            return MatrixCursor(p!!).apply { addRow(p.map { row[it] }) }
        }
        /** DocumentsContract.createDocument: a new file in the folder, named with its type's extension. */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            // The parent folder's uri arrives in extras under the key uri, together with the new
            // document's name and MIME type.
            val folder = extras!!.getParcelable<Uri>("uri")!!
            // For folder primary:DCIM/Out, name x and type image/png, the new id is
            // primary:DCIM/Out/x.png.
            val id = DocumentsContract.getDocumentId(folder) + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME) +
                "." + extras.getString(Document.COLUMN_MIME_TYPE)!!.substringAfter('/')
            files += file(id)
            // The new document's uri is built under the same tree as the folder and is returned
            // under the key uri.
            return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(folder, id)) }
        }
        /**
         * Opens the mapped file in the caller's mode. This provider creates no folders, so the
         * test makes DCIM/Out before saving there.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * The Robolectric application. The shadows below act on its activity manager, package manager
     * and shared preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The device's part: its media store and its free memory, which sets the output's pixel budget. */
    private fun mediaStore(): MediaStoreProvider {
        // Reports 512 MiB (512 shl 20 bytes) as available memory.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 512L shl 20 })
        // Registered under the media store's own authority, so the app's MediaStore inserts reach
        // this instance. The returned instance lets the test read its files list.
        return Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /**
     * Robolectric keeps static fields from test to test where a device would start a fresh process:
     * the app-wide save folder and trial counter are let go before and after each test here.
     */
    @Before
    @After
    fun freshProcess() {
        // The save-folder singleton's field is private, so it is nulled through reflection.
        // Running the reset both before and after each test keeps one test's folder choice out of
        // the next.
        SaveDirManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The trial counter's singleton is cleared directly through its public field.
        TryOutManager.sInstance = null
    }

    @Test
    fun savesTheChosenSizeAndFormatIntoPicturesUntilTheTrialEnds() {
        val mediaStore = mediaStore()
        val fragment = startCollageEditor(3)
        val editor = fragment.requireActivity()
        // The editor starts without asking for a folder.
        assertNull(shadowOf(editor).nextStartedActivity)

        fun donePage(): View {
            // The title bar's right button is tapped only when the done page is not already
            // showing, so repeated calls reuse the open page.
            if (editor.findViewById<View>(R.id.done_options_view) == null) tapCentre(fragment.titleBar.mMainBar.binding.btnRight)
            shadowOf(Looper.getMainLooper()).idle()
            return editor.findViewById(R.id.done_options_view)
        }
        fun View.row(id: Int) = findViewById<View>(id).findViewById<TextView>(R.id.label)
        // Taps a row, waits for its choice dialog, taps the list entry at position, and returns
        // the label the row shows afterwards.
        fun pick(row: Int, position: Int): String {
            val page = donePage()
            tapCentre(page.findViewById(row))
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog's list is found through the touchable views of its window, by taking the
            // first one whose parent is a ListView.
            val list = (editor.supportFragmentManager.findFragmentByTag("DialogTag") as DialogFragment).dialog!!
                .window!!.decorView.touchables.firstNotNullOf { it.parent as? ListView }
            tapCentre(list.getChildAt(position))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a list takes a tap once its pressed state has shown
            return page.row(row).text.toString()
        }
        // The trial count lives in these prefs under TryTimes. save() checks that it rises by
        // exactly one per save.
        val tries = app.getSharedPreferences("SquarePhotoTryOutPrefs", Context.MODE_PRIVATE)
        // Each save writes one picture, shows the "image saved" prompt and counts one trial save.
        fun save(written: ArrayList<File> = mediaStore.files): File {
            val before = written.size
            val tried = tries.getInt("TryTimes", 0)
            tapCentre(donePage().findViewById(R.id.btn_save))
            // idleUntil keeps idling until the prompt fragment is shown under SubFragment. A
            // single idle is not relied on here.
            idleUntil { editor.supportFragmentManager.findFragmentByTag("SubFragment") is ActionDonePromptFragment }
            assertEquals(before + 1, written.size)
            assertEquals(tried + 1, tries.getInt("TryTimes", 0))
            val prompt = editor.supportFragmentManager.findFragmentByTag("SubFragment")!!.requireView()
            assertEquals(app.getString(R.string.prompt_toast__image_saved), prompt.findViewById<TextView>(R.id.main_info_label).text)
            tapCentre(prompt.findViewById(R.id.btn_close))
            shadowOf(Looper.getMainLooper()).idle()
            // Closing the prompt offers the upgrade page; its Close goes back to the editor.
            (editor.supportFragmentManager.findFragmentByTag("SubFragment") as? UpgradeFragment)?.let { tapCentre(it.requireView().findViewById(R.id.btn_close)) }
            return written.last()
        }

        // Small is saved first, in the format the row starts with, which the check below shows is
        // JPEG.
        assertEquals("Small", pick(R.id.btn_img_size, 2))
        val small = save()
        assertEquals(File(Environment.getExternalStorageDirectory(), "Pictures/SquareOutput"), small.parentFile)
        assertTrue(small.name.endsWith(".jpeg"))
        assertEquals("Medium", pick(R.id.btn_img_size, 1))
        assertEquals(".png", pick(R.id.btn_compress_format, 1))
        val medium = save()
        assertTrue(medium.name.endsWith(".png"))
        val smallSize = small.inputStream().use { BitmapFactory.decodeStream(it) }
        val mediumSize = medium.inputStream().use { BitmapFactory.decodeStream(it) }
        // Only the decoded widths are compared: the Medium picture has to come out wider than the
        // Small one.
        assertTrue(mediumSize.width > smallSize.width)

        donePage()
        // These two renderings are written out for viewing and are not checked.
        drawView(editor.window.decorView, "collage-done.png")
        File("target/collage-saved.png").outputStream().use { mediumSize.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The folder row opens the device's folder picker; the folder picked shows on the row and takes the next saves.
        val storage = Robolectric.setupContentProvider(StorageProvider::class.java, "com.android.externalstorage.documents")
        // The target folder has to exist before saving, because StorageProvider.openFile creates
        // no parent folders.
        File(Environment.getExternalStorageDirectory(), "DCIM/Out").mkdirs()
        tapCentre(donePage().findViewById(R.id.btn_save_dir))
        // The folder row starts an activity for a result, and that activity has to be an
        // ACTION_OPEN_DOCUMENT_TREE request.
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // Answers the request as the system picker would, with a tree uri for primary:DCIM/Out.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:DCIM/Out")))
        shadowOf(Looper.getMainLooper()).idle()
        // The row shows the picked folder as Primary: DCIM/Out, with the volume capitalised and a
        // space after the colon.
        assertEquals("Primary: DCIM/Out", editor.findViewById<View>(R.id.done_options_view).row(R.id.btn_save_dir).text)
        // From here on, saves go through StorageProvider.call, so storage.files grows while the
        // media store's list stays unchanged.
        assertEquals(File(Environment.getExternalStorageDirectory(), "DCIM/Out"), save(storage.files).parentFile)

        // The counter already stands at 3 (Small, Medium and the first folder save), and saves 4
        // through 10 bring it to 10.
        for (i in 4..10) save(storage.files)
        assertEquals(10, tries.getInt("TryTimes", 0))
        // After the tenth trial save, the trial-limit dialog is the fragment shown under
        // DialogTag.
        assertTrue(editor.supportFragmentManager.findFragmentByTag("DialogTag") is TrialLimitDialog)
    }

    /** Two installed share targets are listed, the preferred package first; the one picked gets the saved picture's uri. */
    @Test
    fun sharesTheSavedPictureWithThePickedTarget() {
        // The store is registered before the editor opens, so the picture saved for sharing
        // becomes its first insert, id 1.
        val mediaStore = mediaStore()
        // "Album" sorts before "Twitter" by label, but com.twitter.android is a preferred package.
        for ((pkg, label) in listOf("com.example.album" to "Album", "com.twitter.android" to "Twitter")) installShareTarget(pkg, label)
        val fragment = startCollageEditor(3)
        val editor = fragment.requireActivity()
        // Opens the done page. Its share button saves the picture and then opens the share page.
        tapCentre(fragment.titleBar.mMainBar.binding.btnRight)
        shadowOf(Looper.getMainLooper()).idle()
        tapCentre(editor.findViewById(R.id.btn_share))
        idleUntil { editor.supportFragmentManager.findFragmentByTag("SubFragment") is ShareFragment }
        shadowOf(Looper.getMainLooper()).idle()

        val grid = editor.findViewById<GridView>(R.id.share_item_grid)
        // Labels are read from the grid's laid-out children in position order.
        val labels = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.label).text.toString() }
        assertEquals(listOf("Twitter", "Album"), labels)
        drawView(editor.window.decorView, "collage-share.png")
        // Taps the second tile, Album.
        tapCentre(grid.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val sent = shadowOf(editor).nextStartedActivity
        // The intent names the picked component directly.
        assertEquals(ComponentName("com.example.album", "com.example.album.Share"), sent.component)
        // The stream extra is the media store uri with id 1, the provider's only insert in this
        // test.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
            sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Sharing wrote exactly one picture, and that picture is not empty.
        assertTrue(mediaStore.files.single().length() > 0)
    }
}

/** Installs app [pkg], labelled [label], whose activity `<pkg>.Share` takes ACTION_SEND of images; returns that activity. */
fun installShareTarget(pkg: String, label: String): ComponentName {
    // The label is set on both the activity and its application info.
    val info = ActivityInfo().apply {
        packageName = pkg; name = "$pkg.Share"; nonLocalizedLabel = label; exported = true
        applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
    }
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info.applicationInfo })
    pm.addOrUpdateActivity(info)
    pm.addIntentFilterForActivity(ComponentName(pkg, info.name),
        IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
    return ComponentName(pkg, info.name)
}
