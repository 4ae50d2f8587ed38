package com.fenleza.square.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import com.fenleza.common.widget.ImageInfoQueried
import java.io.File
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
class SquareOutputTest {
    /** Opens the editor as the single picker does (PickImageFor 102) with a 300x200 photo: red left half, blue right. */
    private fun openEditor(): SquareOutputActivityKt {
        val app = RuntimeEnvironment.getApplication()
        val photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply { drawColor(Color.RED); clipRect(150, 0, 300, 200); drawColor(Color.BLUE) }
        val file = File(app.filesDir, "photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app.getString(com.fenleza.square.R.string.action_square_output))
            .putExtra(Intent.EXTRA_STREAM, ImageInfoQueried(Uri.fromFile(file), 0)).setType("image/*")
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(SquareOutputActivityKt::class.java.name, target)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val editor = Robolectric.buildActivity(SquareOutputActivityKt::class.java, intent).setup().windowFocusChanged(true).get()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (editor.hasShownViews) break
            Thread.sleep(50)
        }
        assertTrue(editor.hasShownViews)
        return editor
    }

    private fun shot(editor: SquareOutputActivityKt, name: String): Bitmap {
        val root = editor.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/$name.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return shot
    }

    @Test
    fun pickedPhotoDrawsOnTheSquareCanvas() {
        val editor = openEditor()
        val canvas = editor.mMainFragment.mBkgView
        assertEquals(canvas.width, canvas.height)
        val at = IntArray(2).also { canvas.getLocationInWindow(it) }
        val shot = shot(editor, "square_output")
        val side = canvas.width
        // The photo fits the square's width, its halves left and right, white background above it.
        assertEquals(Color.RED, shot.getPixel(at[0] + side / 4, at[1] + side / 2))
        assertEquals(Color.BLUE, shot.getPixel(at[0] + side * 3 / 4, at[1] + side / 2))
        assertEquals(Color.WHITE, shot.getPixel(at[0] + side / 2, at[1] + 5))
    }
}
