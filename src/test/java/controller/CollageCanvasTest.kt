package controller

import android.graphics.PointF
import app.sticker.EditableItem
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
    /**
     * The editor with three and with five photos draws on screen: the title bar on top, each photo
     * in its cell of the canvas, and the footer bar at the bottom of the window.
     */
    @Test
    fun photosDrawInTheirCellsBetweenTheBars() {
        for (count in listOf(3, 5)) {
            val fragment = startCollageEditor(count)
            val window = fragment.requireActivity().window.decorView
            val shot = drawView(window, "collage$count.png")
            val grids = fragment.gridsContainerView
            val at = IntArray(2).also { grids.getLocationInWindow(it) }
            val cells = grids.gridsContainer.gridList
            assertEquals(count, cells.size)
            val drawn = cells.map { shot.getPixel(at[0] + it.cropRect.centerX(), at[1] + it.cropRect.centerY()) }
            assertEquals(photoColours.take(count).toSet(), drawn.toSet())
            val binding = fragment.viewBinding!!
            val title = binding.titleBar.a as android.view.View
            val footer = IntArray(2).also { binding.footerBar.getLocationInWindow(it) }
            assertTrue(title.height > 0 && at[1] >= title.height)
            assertTrue(binding.footerBar.height > 0 && at[1] + grids.height <= footer[1])
            assertTrue(footer[1] + binding.footerBar.height <= window.height)
        }
    }

    /**
     * A text typed in the text panel and a sticker picked on the sticker screen are added at the
     * canvas centre; a drag on the canvas moves the item on top (the sticker), and then the text.
     */
    @Test
    fun textAndStickerAreAddedAndDragged() {
        val fragment = startCollageEditor(3)
        val editor = fragment.requireActivity() as SquareCollageActivityKt
        editor.onFontSelected("Hello", 0xFF000000.toInt(), Typeface.DEFAULT, 201)
        val result = android.content.Intent().putExtra("Category", 0).putExtra("Index", 1)
        editor.onActivityResultReceived(200, androidx.activity.result.ActivityResult(-1, result))
        shadowOf(Looper.getMainLooper()).idle()
        val items = fragment.sbItemsContainerView.sbItemsContainer.items
        assertEquals(2, items.size)
        assertTrue(items.all { it.boundsTag == "BoundsView" })
        val (text, sticker) = items.map { it as EditableItem }
        val centre = PointF(text.position.x, text.position.y)
        val at = IntArray(2).also { fragment.sbItemsContainerView.getLocationInWindow(it) }
        val window = fragment.requireActivity().window.decorView
        fun dragFromCentre(dx: Float, dy: Float) =
                drag(window, at[0] + centre.x, at[1] + centre.y, at[0] + centre.x + dx, at[1] + centre.y + dy)
        dragFromCentre(100f, 100f)
        assertEquals(PointF(centre.x + 100, centre.y + 100), sticker.position)
        assertEquals(centre, text.position)
        assertEquals(7, fragment.clgController.mCollageMode)
        dragFromCentre(-50f, -40f)
        assertEquals(PointF(centre.x - 50, centre.y - 40), text.position)
    }
}
