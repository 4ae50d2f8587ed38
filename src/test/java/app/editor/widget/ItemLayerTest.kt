/*
 * Adds one sticker to a bitmap item layer in the same steps the editor uses and checks touch
 * selection. A point inside the sticker's frame, within the tolerance, makes it both the selected
 * item and the selected image. A point far outside clears the selection again.
 */
package app.editor.widget

import android.graphics.PointF
import android.graphics.Rect
import app.crop2.ImageState
import app.crop2.IntSize
import app.crop3.CropSpec
import app.sticker.StickerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemLayerTest {
    @Test
    fun stickerAddedAsTheEditorDoesIsSelectedByTouch() {
        val layer = BitmapItemLayer(RuntimeEnvironment.getApplication().resources, 200f)
        // Registering bounds under a tag creates the boundsMap entry that is read next and that
        // the sticker's boundsTag names later.
        layer.setItemBounds("BoundsView", Rect(0, 0, 400, 400))
        val bounds = layer.boundsMap["BoundsView"]!!
        // As SbEditView.addImageItem: container size 400x400 (scale 400), base 200, centred, user scale 0.8.
        val item = StickerItem(bounds.size, bounds.scale, layer.density, PointF(0.5f, 0.5f), 0.8f, 0)
        item.mBaseInfo = ImageState("photo", IntSize(100, 100))
        item.mManager = layer
        item.setClip(CropSpec(0, Rect(0, 0, 100, 100)))
        item.boundsTag = "BoundsView"
        layer.items.add(item)

        // The 100x100 frame at scale 2 * 0.8 spans 120..280 around the centre (200, 200).
        assertTrue(layer.findItemAt(PointF(270f, 210f), 10f))
        assertEquals(item, layer.selectedItem)
        assertEquals(item, layer.selectedImage)
        // (20, 20) lies 100 px left of and above the frame's 120 edge, so it is out of reach even
        // with the 10 px tolerance.
        assertFalse(layer.findItemAt(PointF(20f, 20f), 10f))
        // A miss also clears the earlier selection rather than keeping it.
        assertNull(layer.selectedItem)
    }
}
