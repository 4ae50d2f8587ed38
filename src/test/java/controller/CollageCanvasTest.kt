package controller

import android.graphics.PointF
import android.graphics.Typeface
import android.os.Looper
import com.fenleza.square.ui.SquareCollageActivityKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageCanvasTest {
    /** The editor with three photos draws each photo in its cell (the grids view's vignette exists). */
    @Test
    fun threePhotosDrawInTheirCells() {
        val fragment = startCollageEditor(3)
        val grids = fragment.gridsContainerView
        val shot = drawView(grids)
        val cells = grids.gridsContainer.gridList
        assertEquals(3, cells.size)
        val drawn = cells.map { shot.getPixel(it.cropRect.centerX(), it.cropRect.centerY()) }
        assertEquals(photoColours.take(3).toSet(), drawn.toSet())
    }

    /** A text typed in the text panel and a sticker picked on the sticker screen are added to the canvas. */
    @Test
    fun textAndStickerAreAdded() {
        val fragment = startCollageEditor(3)
        val editor = fragment.requireActivity() as SquareCollageActivityKt
        editor.onFontSelected("Hello", 0xFF000000.toInt(), Typeface.DEFAULT, 201)
        val result = android.content.Intent().putExtra("Category", 0).putExtra("Index", 1)
        editor.onActivityResultReceived(200, androidx.activity.result.ActivityResult(-1, result))
        shadowOf(Looper.getMainLooper()).idle()
        val items = fragment.sbItemsContainerView.sbItemsContainer.items
        assertEquals(2, items.size)
        assertTrue(items.all { it.boundsTag == "BoundsView" })
    }
}
