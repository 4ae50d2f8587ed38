package controller

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import app.style.CollageFragment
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
    /** Two photos open in the two-cell layout; picking another preset re-lays the same two cells. */
    @Test
    fun collageOfTwoPhotosTakesAnotherLayoutPreset() {
        val app = RuntimeEnvironment.getApplication()
        val uris = (1..2).mapTo(ArrayList()) { i ->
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
}
