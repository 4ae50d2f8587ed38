/*
 * Renders each sample drawable into a 100x100 ARGB_8888 bitmap with bounds covering the whole
 * bitmap, then checks its pixels. More than 200 pixels must equal the paired ARGB int exactly, and
 * the top-left pixel must stay transparent.
 */
package icons

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import app.icons.StarBurstIcon
import app.icons.TintedShapeDrawable
import app.icons2.CheckIcon
import app.icons2.PlayIcon
import app.icons3.RectIcon
import app.icons2.SaveIcon
import app.icons2.ShareIcon
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolIconsTest {
    @Test
    fun eachIconDrawsInItsOwnColour() {
        val samples = listOf<Pair<Drawable, Int>>(
            BtnIcon(AddIcon(), AddIcon(), AddIcon(), 1.0f, 0.85f, 1.0f) to Color.WHITE,
            ZoomIcon(0) to Color.WHITE,
            SaveIcon(0xFF285A96) to 0xFF285A96.toInt(),
            ShareIcon(0xFF378035) to 0xFF378035.toInt(),
            TintedShapeDrawable(0xFFFF0000) to Color.RED,
            CheckIcon() to Color.WHITE, // a first-commit icon drawn through onDrawIcon
            StarBurstIcon() to 0xFFF2C600.toInt(), // first-commit icons of app/icons, icons2, icons3
            PlayIcon() to Color.WHITE,
            RectIcon(0, Color.BLUE) to Color.BLUE,
        )
        for ((icon, colour) in samples) {
            val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            icon.setBounds(0, 0, 100, 100)
            icon.draw(Canvas(bitmap))
            val pixels = IntArray(100 * 100).also { bitmap.getPixels(it, 0, 100, 0, 0, 100, 100) }
            assertTrue("${icon.javaClass.simpleName} drew in its colour", pixels.count { it == colour } > 200)
            assertTrue("${icon.javaClass.simpleName} left the corner empty", pixels[0] == Color.TRANSPARENT)
        }
    }
}
