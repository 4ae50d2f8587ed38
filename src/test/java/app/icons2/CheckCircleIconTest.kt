/*
 * Draws a red check-circle icon into a 100 px bitmap and samples pixels on the mark, on the ring,
 * between them and outside, after first confirming the app's string resources load.
 */
package app.icons2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.fenleza.square.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckCircleIconTest {
    @Test
    fun drawsCheckMarkAndRingInItsColourWithTheAppResourcesLoaded() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Square Photo", context.getString(R.string.app_name))

        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        CheckCircleIcon(Color.RED).apply { setBounds(0, 0, 100, 100) }.draw(Canvas(bitmap))

        assertEquals(Color.RED, bitmap.getPixel(42, 62)) // inside the check mark
        // 0.425 x 100 = 42.5 px above the centre at 50 puts the ring near row 7.5, so row 8 falls
        // on it.
        assertEquals(Color.RED, bitmap.getPixel(50, 8)) // on the ring, 0.425 x size above the centre
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 30)) // between the mark and the ring
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2)) // outside the ring
    }
}
