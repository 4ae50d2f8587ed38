package controller

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import app.dialog.CancelConfirmDialog
import app.style.CollageFragment
import app.ui.listeners.DoneFragment
import com.fenleza.square.ui.SquareCollageActivityKt
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollageLayoutTest {
    /** The collage editor started with count photos, as the picker starts it, once its grids have loaded. */
    private fun startEditor(count: Int): Pair<SquareCollageActivityKt, CollageFragment> {
        val app = RuntimeEnvironment.getApplication()
        val uris = (1..count).mapTo(ArrayList()) { i ->
            val image = File(app.filesDir, "p$i.png")
            image.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(image)
        }
        val intent = Intent(app, SquareCollageActivityKt::class.java).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val editor = Robolectric.buildActivity(SquareCollageActivityKt::class.java, intent).setup().windowFocusChanged(true).get()
        val fragment = editor.supportFragmentManager.fragments.filterIsInstance<CollageFragment>().single()
        // The photos load on a worker thread, which hands the layout back to the UI thread.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.hasLoadedGrids) break
            Thread.sleep(50)
        }
        return editor to fragment
    }

    /** Two photos open in the two-cell layout; picking another preset re-lays the same two cells. */
    @Test
    fun collageOfTwoPhotosTakesAnotherLayoutPreset() {
        val fragment = startEditor(2).second
        val controller = fragment.clgController
        val grids = controller.gridsView.gridsContainer
        assertEquals(2, grids.itemCount)
        assertTrue(grids.gridList.all { it.clip != null })
        val before = grids.gridList.map { Rect(it.cropRect) }

        controller.onStyleSelected(2)
        assertEquals(2, controller.layoutItemIndex)
        assertEquals(2, grids.itemCount)
        assertNotEquals(before, grids.gridList.map { Rect(it.cropRect) })
        assertTrue(grids.gridList.all { it.clip != null })
    }

    /** The title bar's close asks to confirm (FileListClickListener case 3); done opens the done page (ListVisibilityClickListener case 4). */
    @Test
    fun titleBarCloseAsksToConfirmAndDoneOpensTheDonePage() {
        val (editor, fragment) = startEditor(1)
        val bar = fragment.titleBar.mMainBar.binding

        bar.btnLeft.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.supportFragmentManager.findFragmentByTag("DialogTag") is CancelConfirmDialog)

        bar.btnRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.supportFragmentManager.findFragmentByTag("SubFragment") is DoneFragment)
    }
}
