package app.ui.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.dialog.CancelConfirmDialog
import app.style.CollageFragment
import com.fenleza.square.ui.SquareCollageActivityKt
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The collage title bar's buttons run FileListClickListener case 3 (close) and ListVisibilityClickListener case 4 (done). */
@RunWith(RobolectricTestRunner::class)
class CollageTitleBarTest {
    @Test
    fun closeAsksToConfirmAndDoneOpensTheDonePage() {
        val app = RuntimeEnvironment.getApplication()
        val image = File(app.filesDir, "t.png")
        image.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, SquareCollageActivityKt::class.java)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(Uri.fromFile(image)))
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val editor = Robolectric.buildActivity(SquareCollageActivityKt::class.java, intent).setup().windowFocusChanged(true).get()
        val fragment = editor.supportFragmentManager.fragments.filterIsInstance<CollageFragment>().single()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.hasLoadedGrids) break
            Thread.sleep(50)
        }
        val bar = fragment.titleBar.mMainBar.binding

        bar.btnLeft.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.supportFragmentManager.findFragmentByTag("DialogTag") is CancelConfirmDialog)

        bar.btnRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.supportFragmentManager.findFragmentByTag("SubFragment") is DoneFragment)
    }
}
