/*
 * Checks hit testing, dragging and drawing for shapes placed as the edit view places them. hitTest
 * returns 3 on a stroke and 0 off it. Slop is passed as a squared distance, here 20 px squared.
 * The line test also moves the shape through touch events and then checks where it draws.
 */
package app.shape

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.view.MotionEvent
import app.crop2.IntSize
import app.sticker.ItemBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LineShapeTest {
    @Test
    fun lineIsHitOnItsSegmentsDraggedAndDrawnInBlack() {
        // As the edit view adds it: a 1080 px container, base size 540 (drawing scale 2), centred.
        // The two segments then run 237.6..388.8 and 691.2..842.4 px on y 540.
        val line = LineShape(IntSize(1080, 1080), 1080f, 540f, PointF(0.5f, 0.5f))
        val slop = 20f * 20f
        assertEquals(3, line.hitTest(PointF(300f, 545f), slop))
        assertEquals(0, line.hitTest(PointF(300f, 700f), slop))
        assertFalse(line.containsPoint(PointF(540f, 540f), slop)) // the open middle

        val outside = object : ItemBase.OutOfBoundsListener { override fun onOutOfBounds() = Unit }
        // touchState 3 and the press point (300, 545) are set directly, so the move below is
        // measured from that point.
        line.touchState = 3
        line.updatePoint(PointF(300f, 545f))
        // The move to (350, 605) is 50 px right of and 60 px below the press point.
        line.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 350f, 605f, 0), outside)
        assertFalse(line.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 350f, 605f, 0), outside))
        // The centre moves by the same amount: (540, 540) plus (50, 60) gives (590, 600).
        assertEquals(PointF(590f, 600f), line.position)
        assertEquals(1, line.touchState)

        val bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)
        line.draw(Canvas(bitmap), false)
        // After the 50 px shift the left segment spans 287.6..438.8 and the right one
        // 741.2..892.4, so x 350 and x 850 both hit.
        assertEquals(Color.BLACK, bitmap.getPixel(350, 600)) // on the left segment, 15 px wide
        assertEquals(Color.BLACK, bitmap.getPixel(850, 600)) // on the right one
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(590, 600)) // the open middle
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(350, 540)) // where it was before the drag
    }

    @Test
    fun barIsHitOnItsLinesAndInStyleTwoAnywhereInItsBox() {
        // Base size 540 at drawing scale 2: rows of 75.6, so lines at y 464.4 and 615.6, x 388.8..691.2.
        val bar = BarTool(IntSize(1080, 1080), 1080f, 540f, PointF(0.5f, 0.5f))
        val slop = 20f * 20f
        assertEquals(3, bar.hitTest(PointF(420f, 465f), slop)) // the top line, off its mid handle
        assertEquals(0, bar.hitTest(PointF(540f, 540f), slop)) // between the lines
        // Style mode 2 makes the whole box count as a hit, so the point between the lines now
        // returns 3.
        bar.setStyleMode(2)
        assertEquals(3, bar.hitTest(PointF(540f, 540f), slop))
    }
}
